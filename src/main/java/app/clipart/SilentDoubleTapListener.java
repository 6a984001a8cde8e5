/*
 * Gesture listener whose double-tap handler rejects a null event and returns false, leaving the
 * double tap unconsumed.
 */
package app.clipart;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SilentDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
   @Override
   public boolean onDoubleTap(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "paramAnonymous2MotionEvent");
      return false;
   }
}
