/*
 * Serves as a CameraController result listener that completes one holder when a capture result for
 * its stored frame number arrives.
 */
package app.camera.capture;

import android.hardware.camera2.TotalCaptureResult;

import bridge.FutureBridge;

/** Completes the callback once a capture result for the frame number arrives. */
public final class CaptureMatcher implements CameraController.ResultListener {
    public final long frameNumber;
    public final FutureBridge.ResultHolder callback;

    public CaptureMatcher(long frameNumber, FutureBridge.ResultHolder callback) {
        this.frameNumber = frameNumber;
        this.callback = callback;
    }

    /**
     * Matching is decided by CameraController.isResultFor. On a match, the holder is set to null,
     * which only signals completion, and true is returned. Any other result leaves the holder
     * untouched and returns false.
     */
    @Override
    public final boolean matches(TotalCaptureResult result) {
        boolean completed;
        long frameNumber = this.frameNumber;
        FutureBridge.ResultHolder cb = callback;

        completed = CameraController.isResultFor(result, frameNumber);
        if (completed) {
            cb.set(null);
        }
        return completed;
    }
}
