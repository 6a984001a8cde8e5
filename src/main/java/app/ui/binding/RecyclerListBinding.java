package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import t2.a_2;

/**
 * Wraps a root layout and its single image list.
 */
public final class RecyclerListBinding implements a_2 {
    public final RecyclerView imgList;
    public final ConstraintLayout rootView;

    public RecyclerListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.imgList = recyclerView;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
