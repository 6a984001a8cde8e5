/*
 * Receives the result of an in-memory CameraX capture for a camera screen. On success it logs the
 * image format and launches CaptureImageTask on the IO dispatcher in the screen's coroutine scope,
 * passing it the image proxy and the target file. On error it only prints the stack trace. The
 * screen and file are fixed at construction.
 */
package app.batch.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import java.io.File;

import lite.fast.scanner.pdf.reader.ui.CameraScreen;

/**
 * Handles camera capture result callbacks, passing the captured image
 * to CaptureImageTask for decoding and saving to the given file.
 */
public final class CameraCaptureCallback extends ImageCapture.OnImageCapturedCallback {

    public final CameraScreen screen;
    public final File file;

    @Override
    public void onCaptureSuccess(ImageProxy image) {
        Intrinsics.checkNotNullParameter(image, "image");

        Timber.Forest logger = Timber.Forest;
        int format = image.getFormat();
        logger.d(new StringBuilder("Capture Camera Timer 1 Format ").append(format).toString());

        CameraScreen cameraScreen = screen;
        // The proxy is not closed here, because CaptureImageTask closes it once it has copied the
        // bytes, so it must stay open until that task runs.
        BuildersKt.launch(cameraScreen, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CaptureImageTask(image, cameraScreen, file, null));
    }

    public CameraCaptureCallback(CameraScreen cameraScreen, File file) {
        this.screen = cameraScreen;
        this.file = file;
    }

    @Override
    public void onError(ImageCaptureException captureException) {
        // The screen is not told of the failure, so no file is written and no follow-up task runs.
        captureException.printStackTrace();
    }
}
