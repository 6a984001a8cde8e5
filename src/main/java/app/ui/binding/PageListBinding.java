package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import t2.a_2;

/**
 * txtSelectedFiles takes the second TextView argument. The first TextView and the trailing
 * ConstraintLayout are not stored.
 */
public final class PageListBinding implements a_2 {
    public final AppCompatCheckBox checkAll;
    public final RecyclerView dragList;
    public final ViewPager2 previewPager;
    public final ConstraintLayout rootView;
    public final TextView txtSelectedFiles;

    public PageListBinding(ConstraintLayout constraintLayout, AppCompatCheckBox appCompatCheckBox, TextView textView, TextView textView2, ViewPager2 viewPager2, RecyclerView recyclerView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.checkAll = appCompatCheckBox;
        this.txtSelectedFiles = textView2;
        this.previewPager = viewPager2;
        this.dragList = recyclerView;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
