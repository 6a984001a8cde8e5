/*
 * Zero-argument callback that toggles the flash on the given camera screen and returns Unit, so it
 * can be passed where a Kotlin Function0 is expected.
 */
package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.ui.CameraScreen;

/**
 * Lambda that calls toggleFlash on the camera screen.
 */
public final class CameraRefreshAction extends Lambda<Unit> implements Function0<Unit> {

    public final CameraScreen screen;

    @Override
    public Unit invoke() {
        this.screen.toggleFlash();
        return Unit.INSTANCE;
    }

    public CameraRefreshAction(CameraScreen cameraScreen) {
        super(0);
        this.screen = cameraScreen;
    }
}
