package app.clipart;

import android.view.GestureDetector;
import android.view.MotionEvent;

import p4.d_2;

public final class QuietDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
   /**
    * Returning false reports the double tap as not consumed.
    */
   @Override
   public boolean onDoubleTap(MotionEvent event) {
      d_2.i(event, "paramAnonymous2MotionEvent");
      return false;
   }
}
