package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import t2.a_2;

/**
 * Only the root and the nested pager binding are kept; the app bar and toolbar arguments are
 * dropped.
 */
public final class AppBarPanelBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final ViewPagerBinding viewPagerContent;

    public AppBarPanelBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, ViewPagerBinding viewPagerBinding, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.viewPagerContent = viewPagerBinding;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
