/*
 * No-argument callback that calls takePicture on its CameraScreen and returns Unit, with the same
 * body as CameraResumeAction.
 */
package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.ui.CameraScreen;

public final class CameraStartAction extends Lambda<Unit> implements Function0<Unit> {
    public CameraStartAction(CameraScreen cameraScreen) {
        super(0);
        this.screen=cameraScreen;
    }

    public final CameraScreen screen;

    @Override
    public final Unit invoke() {

        screen.takePicture();
        return Unit.INSTANCE;
    }
}
