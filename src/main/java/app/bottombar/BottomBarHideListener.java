/*
 * Animator callback for one BottomAppBar. It increments n0 when an animation starts, and when the
 * animation ends it calls BottomAppBar.y on the bar and sets j0 to null.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarHideListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomBarHideListener(BottomAppBar bar) {
        bottomAppBar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bottomAppBar.n0++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.y(bottomAppBar);
        bottomAppBar.j0 = null;
    }
}
