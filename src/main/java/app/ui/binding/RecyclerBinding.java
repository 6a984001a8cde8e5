package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/**
 * Plain ConstraintLayout host with a single RecyclerView.
 */
public final class RecyclerBinding implements BindingHolder {

    public final ConstraintLayout root;

    public final RecyclerView list;

    /**
     * Both arguments are stored as given with no null checks; getRoot returns root unchanged.
     */
    public RecyclerBinding(
            ConstraintLayout root,
            RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
