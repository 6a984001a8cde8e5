/*
 * No-argument callback that asks the stored CameraScreen to take a picture when invoked; it
 * returns Unit and keeps no other state.
 */
package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.ui.CameraScreen;

public final class CameraResumeAction extends Lambda<Unit> implements Function0<Unit> {
    public CameraResumeAction(CameraScreen cameraScreen) {
        super(0);
        screen=cameraScreen;
    }
    public final CameraScreen screen;

    @Override
    public Unit invoke() {
        screen.takePicture();
        return Unit.INSTANCE;
    }
}
