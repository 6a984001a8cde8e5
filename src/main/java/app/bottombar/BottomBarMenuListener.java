/*
 * Runs when an animation on a BottomAppBar ends and does nothing if that animation was cancelled.
 * Otherwise, if the bar's o0 field is nonzero, it resets o0 to 0, clears the bar's menu and passes
 * the old value to o. It then sets the menu view's horizontal translation through
 * BottomBarTranslateRunnable. The cancel flag works because Animator calls onAnimationCancel
 * before onAnimationEnd when an animation is cancelled.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarMenuListener extends AnimatorListenerAdapter {

    public boolean cancelled;

    public final ActionMenuView actionMenuView;
    public final int offset;
    public final boolean animate;
    public final BottomAppBar bottomAppBar;

    public BottomBarMenuListener(BottomAppBar bar, ActionMenuView menuView, int offset, boolean animate) {
        this.bottomAppBar = bar;
        this.actionMenuView = menuView;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            // The flag is read before o0 is reset below, so it still records whether a nonzero
            // value was waiting.
            boolean replaceMenu = bottomAppBar.o0 != 0;
            final int newMenu = bottomAppBar.o0;
            if (newMenu != 0) {
                // Zeroing o0 first means a later end callback will not repeat the clear-and-pass
                // step for the same value.
                bottomAppBar.o0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.o(newMenu);
            }

            // When the menu was replaced, the translation is posted to the menu view instead of applied at once.
            BottomBarTranslateRunnable run = new BottomBarTranslateRunnable(bottomAppBar, actionMenuView, offset, animate);
            if (replaceMenu) {
                actionMenuView.post(run);
            } else {
                run.run();
            }
        }
    }
}
