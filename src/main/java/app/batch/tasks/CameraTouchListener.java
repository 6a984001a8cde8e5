package app.batch.tasks;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import lite.fast.scanner.pdf.reader.ui.CameraScreen;

/**
 * Handles pinch-to-zoom and tap-to-focus gestures on the camera preview surface,
 * applying touch interactions to the camera control controller.
 */
public final class CameraTouchListener implements View.OnTouchListener {

    public final ScaleGestureDetector scaleDetector;
    public final CameraScreen screen;
    public final w.j_2 focusController;

    /**
     * Every event goes to the scale detector first so pinch zoom keeps working. ACTION_DOWN (0)
     * must return true or the rest of the gesture never arrives; ACTION_UP (1) sends the focus
     * request; other actions return false.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ScaleGestureDetector scaleDetector = this.scaleDetector;
        CameraScreen screen = this.screen;
        w.j_2 focusController = this.focusController;
        boolean capturing = CameraScreen.capturing;
        p4.d_2.i(scaleDetector, "$scaleGestureDetector");
        p4.d_2.i(screen, "this$0");
        p4.d_2.i(focusController, "$this_setupZoomAndTapToFocus");
        scaleDetector.onTouchEvent(event);
        int action = event.getAction();
        boolean handled = true;
        if (action != 0) {
            if (action != 1) {
                handled = false;
            } else {
                // Size is read at tap time; a zero-size preview gives infinite or NaN coordinates.
                // Example: a tap at (540, 960) on 1080 x 1920 gives (0.5, 0.5).
                float width = screen.getMainBinding().previewView.getWidth();
                float height = screen.getMainBinding().previewView.getHeight();
                float x = event.getX();
                float y = event.getY();
                // Tap position normalized to the preview size
                PointF pointF = new PointF(x / width, y / height);
                w.x0_2 createPoint = new w.x0_2(pointF.x, pointF.y, 0.15f, null);
                // A failed focus request is printed and dropped; the tap still returns true.
                try {
                    w.l_2 cameraControl = focusController.d();
                    w.e0_2.a_2 builder = new w.e0_2.a_2(createPoint, 1);
                    builder.d = 0L;
                    cameraControl.c(new w.e0_2(builder));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return handled;
    }

    public CameraTouchListener(ScaleGestureDetector scaleGestureDetector, CameraScreen cameraScreen, w.j_2 focusController) {
        this.scaleDetector = scaleGestureDetector;
        this.screen = cameraScreen;
        this.focusController = focusController;
    }
}
