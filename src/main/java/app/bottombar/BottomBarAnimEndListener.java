/*
 * Animator callback tied to one BottomAppBar. It increments the bar's n0 field when an animation
 * starts. When the animation ends, it calls BottomAppBar.y with the bar and sets i0 to null.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarAnimEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomBarAnimEndListener(BottomAppBar bar) {
        bottomAppBar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bottomAppBar.n0++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.y(bottomAppBar);
        bottomAppBar.i0 = null;
    }
}
