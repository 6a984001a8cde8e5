/*
 * Deferred action that sets an ActionMenuView's horizontal translation to the value BottomAppBar.E
 * returns for that view, the stored offset and the animate flag. BottomBarMenuListener either runs
 * it at once or posts it to the menu view.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarTranslateRunnable implements Runnable {
    public final boolean animate;
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int offset;

    public BottomBarTranslateRunnable(BottomAppBar bar, ActionMenuView menuView, int offset, boolean animate) {
        this.bottomAppBar = bar;
        this.actionMenuView = menuView;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public void run() {
        actionMenuView.setTranslationX(bottomAppBar.E(actionMenuView, offset, animate));
    }
}
