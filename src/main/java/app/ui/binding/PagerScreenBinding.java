package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import t2.a_2;

/**
 * Keeps the nested content binding, the title and the pager. The app bar, frame layout and toolbar
 * arguments are accepted but not stored, so this binding cannot reach them.
 */
public final class PagerScreenBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final PagerContentBinding content;
    public final TextView title;
    public final ViewPager2 viewPager;

    public PagerScreenBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, FrameLayout frameLayout, PagerContentBinding pagerContentBinding, TextView textView, ViewPager2 viewPager2, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.content = pagerContentBinding;
        this.title = textView;
        this.viewPager = viewPager2;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
