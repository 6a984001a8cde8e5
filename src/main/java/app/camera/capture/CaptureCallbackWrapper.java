/*
 * Holds a Camera2 CaptureCallback as an x.j_2, rejecting a null callback at construction with a
 * NullPointerException.
 */
package app.camera.capture;

import android.hardware.camera2.CameraCaptureSession;

import java.util.Objects;

public final class CaptureCallbackWrapper extends x.j_2 {

    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        Objects.requireNonNull(captureCallback, "captureCallback is null");
        this.captureCallback = captureCallback;
    }
}
