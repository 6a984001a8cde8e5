package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import t2.a_2;

/**
 * Binding whose only view is its CoordinatorLayout root, returned by b().
 */
public final class CoordinatorBinding implements a_2 {
    public final CoordinatorLayout rootView;

    public CoordinatorBinding(CoordinatorLayout coordinatorLayout) {
        this.rootView = coordinatorLayout;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
