/*
 * On each animation frame, forwards the animator's current value to the offset listener held in
 * the behaviour's h field, if one is set.
 */
package sheet.listeners;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.transition.arc.SheetOffsetListener;

public class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final BottomSheetBehavior behavior;

  @Override
  public void onAnimationUpdate(ValueAnimator anim) {
    // The animator must produce Float values; any other type fails the cast.
    float anim_val = (Float) anim.getAnimatedValue();
    SheetOffsetListener listener = behavior.h;
    if (listener != null) {
      listener.setInterpolation(anim_val);
    }
  }

  public BottomSheetAnimationListener(BottomSheetBehavior behavior) {
    this.behavior = behavior;
  }
}
