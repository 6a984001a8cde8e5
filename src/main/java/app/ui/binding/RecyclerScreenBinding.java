package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import t2.a_2;

/**
 * Keeps the root and the nested recycler binding; the app bar and toolbar arguments are dropped.
 */
public final class RecyclerScreenBinding implements a_2 {
    public final RecyclerBinding recyclerContainer;
    public final ConstraintLayout rootView;

    public RecyclerScreenBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, RecyclerBinding recyclerBinding, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.recyclerContainer = recyclerBinding;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
