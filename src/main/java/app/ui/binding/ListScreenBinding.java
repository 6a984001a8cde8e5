package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * The second ConstraintLayout argument is not stored. TextViews bind by position: heading,
 * emptyText and description, then txtSelectionInfo and txtSelectedFiles after the LinearLayout.
 * Swapping them at a call site still compiles but binds the wrong views.
 */
public final class ListScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout bottomOptions;
    public final AppCompatCheckBox checkAll;
    public final TextView description;
    public final TextView emptyText;
    public final TextView heading;
    public final RecyclerView recyclerView;
    public final TextView txtSelectedFiles;
    public final TextView txtSelectionInfo;
    public final ViewPager2 viewPager;

    public ListScreenBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatCheckBox appCompatCheckBox, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, TextView textView4, TextView textView5, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.checkAll = appCompatCheckBox;
        this.recyclerView = recyclerView2;
        this.heading = textView;
        this.emptyText = textView2;
        this.description = textView3;
        this.bottomOptions = linearLayout;
        this.txtSelectionInfo = textView4;
        this.txtSelectedFiles = textView5;
        this.viewPager = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
