/*
 * Touch listener for the camera preview. It first passes every event to a scale gesture detector,
 * then turns a finger lift into a tap-to-focus request. The tap is converted to preview-relative
 * coordinates between 0 and 1, wrapped in a metering point and sent to the camera's control as an
 * autofocus-only action. Focus failures are caught and printed, so the listener still returns
 * normally.
 */
package app.batch.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;

import lite.fast.scanner.pdf.reader.ui.CameraScreen;

/**
 * Handles pinch-to-zoom and tap-to-focus gestures on the camera preview surface,
 * applying touch interactions to the camera control controller.
 */
public final class CameraTouchListener implements View.OnTouchListener {

    public final ScaleGestureDetector scaleDetector;
    public final CameraScreen screen;
    public final Camera focusController;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ScaleGestureDetector scaleDetector = this.scaleDetector;
        CameraScreen screen = this.screen;
        Camera focusController = this.focusController;
        boolean capturing = CameraScreen.capturing;
        Intrinsics.checkNotNullParameter(scaleDetector, "$scaleGestureDetector");
        Intrinsics.checkNotNullParameter(screen, "this$0");
        Intrinsics.checkNotNullParameter(focusController, "$this_setupZoomAndTapToFocus");
        // The detector sees every event, including ones reported below as unhandled, so pinch
        // tracking keeps its state across down, move and up.
        scaleDetector.onTouchEvent(event);
        int action = event.getAction();
        boolean handled = true;
        // ACTION_DOWN (0) is reported as handled and does nothing else. ACTION_UP (1) starts
        // focusing. Every other action value, such as a move, returns false.
        if (action != 0) {
            if (action != 1) {
                handled = false;
            } else {
                float width = screen.getMainBinding().previewView.getWidth();
                float height = screen.getMainBinding().previewView.getHeight();
                float x = event.getX();
                float y = event.getY();
                // Tap position normalized to the preview size
                PointF pointF = new PointF(x / width, y / height);
                // The factory spans a 1x1 surface, so the normalized point maps directly. For
                // example, a tap at (540, 960) on a 1080x1920 preview gives (0.5, 0.5). The 0.15
                // is the size of the metering region relative to that surface.
                MeteringPoint createPoint = new SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(pointF.x, pointF.y, 0.15f);
                try {
                    CameraControl cameraControl = focusController.getCameraControl();
                    FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(createPoint, FocusMeteringAction.FLAG_AF);
                    // Without this, the camera would cancel the focus after its default timeout.
                    // With auto-cancel disabled, the lock stays until another action replaces it.
                    builder.disableAutoCancel();
                    cameraControl.startFocusAndMetering(builder.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return handled;
    }

    public CameraTouchListener(ScaleGestureDetector scaleGestureDetector, CameraScreen cameraScreen, Camera focusController) {
        this.scaleDetector = scaleGestureDetector;
        this.screen = cameraScreen;
        this.focusController = focusController;
    }
}
