package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import t2.a_2;

/**
 * Only the root is kept; the app bar and toolbar arguments are discarded.
 */
public final class ToolbarOnlyBinding implements a_2 {
    public final ConstraintLayout rootView;

    public ToolbarOnlyBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, Toolbar toolbar) {
        this.rootView = constraintLayout;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
