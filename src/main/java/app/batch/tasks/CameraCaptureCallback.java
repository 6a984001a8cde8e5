package app.batch.tasks;

import java.io.File;

import lite.fast.scanner.pdf.reader.ui.CameraScreen;

/**
 * Handles camera capture result callbacks, passing the captured image
 * to CaptureImageTask for decoding and saving to the given file.
 */
public final class CameraCaptureCallback extends w.m0_2.h_2 {

    public final CameraScreen screen;
    public final File file;

    /**
     * The image is passed on still open; CaptureImageTask decodes and writes it to the file in a
     * new coroutine and closes it there.
     */
    @Override
    public void a(w.r0_2 image) {
        p4.d_2.i(image, "image");

        pf.a_2.a_3 logger = pf.a_2.a;
        int format = image.getFormat();
        logger.a(android.support.v4.media.c_2.d("Capture Camera Timer 1 Format ").append(format).toString());

        CameraScreen cameraScreen = screen;
        a8.x0_2.f(cameraScreen, vb.m0_2.b, 0, new CaptureImageTask(image, cameraScreen, file, null), 2, null);
    }

    public CameraCaptureCallback(CameraScreen cameraScreen, File file) {
        this.screen = cameraScreen;
        this.file = file;
    }

    /**
     * A failed capture is only printed; no file is written and no follow-up task starts.
     */
    @Override
    public void b(w.p0_2 captureException) {
        captureException.printStackTrace();
    }
}
