package app.batch.tasks;

import lite.fast.scanner.pdf.reader.ui.CameraScreen;

/**
 * Lambda that calls toggleFlash on the camera screen.
 */
public final class CameraRestartAction extends mb.j_2 implements lb.a_2 {

    public final CameraScreen screen;

    /**
     * Each call flips the flash state once, then returns the unit marker.
     */
    @Override
    public Object d() {
        this.screen.toggleFlash();
        return db.i_2.a;
    }

    public CameraRestartAction(CameraScreen cameraScreen) {
        super(0);
        this.screen = cameraScreen;
    }
}
