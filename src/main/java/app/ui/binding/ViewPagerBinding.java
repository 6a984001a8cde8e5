package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import binding.BindingHolder;

/**
 * Holder pairing a ViewPager2 with a nested PanelTitleBinding sub-binding and a title TextView;
 * getRoot returns the outer ConstraintLayout.
 */
public final class ViewPagerBinding implements BindingHolder {

    public final ConstraintLayout root;

    public final PanelTitleBinding panel;
    public final TextView title;
    public final ViewPager2 pager;

    public ViewPagerBinding(
            ConstraintLayout root,
            PanelTitleBinding panel,
            TextView title,
            ViewPager2 pager) {
        this.root = root;
        this.panel = panel;
        this.title = title;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
