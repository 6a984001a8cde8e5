/*
 * Forwards Camera2 capture events to an x.j_2 callback. A completed capture is wrapped in a q.e_2
 * together with its tag bundle and total result and passed to b. A failed capture passes a new
 * CommonUtils(1) to c.
 */
package app.camera.capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Objects;

import app.compat.ActivityIntentKt;
import app.compat.CommonUtils;

public final class CaptureResultCallback extends CameraCaptureSession.CaptureCallback {

    public final x.j_2 cameraCallback;

    public CaptureResultCallback(x.j_2 cameraCallback) {
        Objects.requireNonNull(cameraCallback, "cameraCaptureCallback is null");
        this.cameraCallback = cameraCallback;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        // A request without a tag falls back to x.x1.b. A tag of any other type fails checkState
        // with the message below before anything is forwarded.
        Object object = request.getTag();
        x.x1 tagBundle = x.x1.b;
        if (object != null) {
            ActivityIntentKt.checkState(object instanceof x.x1, "The tagBundle object from the CaptureResult is not a TagBundle object.");
            tagBundle = (x.x1) object;
        }
        cameraCallback.b(new q.e_2(tagBundle, result));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        super.onCaptureFailed(session, request, failure);
        CommonUtils captureFailed = new CommonUtils(1);
        cameraCallback.c(captureFailed);
    }
}
