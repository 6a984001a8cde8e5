/*
 * Zero-argument callback that reruns setupCamera on its CameraScreen every time it is invoked,
 * then returns Unit.
 */
package lite.fast.scanner.pdf.reader.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CameraResumeAction extends Lambda<Unit> implements Function0<Unit> {
    public final CameraScreen this$0;

    public CameraResumeAction(CameraScreen cameraScreen) {
        super(0);
        this.this$0 = cameraScreen;
    }

    @Override
    public Unit invoke() {
        CameraScreen cameraScreen = this.this$0;
        boolean capturing = CameraScreen.capturing;
        cameraScreen.setupCamera();
        return Unit.INSTANCE;
    }
}
