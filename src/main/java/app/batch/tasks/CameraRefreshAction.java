package app.batch.tasks;

import lite.fast.scanner.pdf.reader.ui.CameraScreen;

/**
 * Lambda that calls toggleFlash on the camera screen.
 */
public final class CameraRefreshAction extends mb.j_2 implements lb.a_2 {

    public final CameraScreen screen;

    /**
     * Takes no arguments, toggles the flash and returns the unit marker.
     */
    @Override
    public Object d() {
        this.screen.toggleFlash();
        return db.i_2.a;
    }

    public CameraRefreshAction(CameraScreen cameraScreen) {
        super(0);
        this.screen = cameraScreen;
    }
}
