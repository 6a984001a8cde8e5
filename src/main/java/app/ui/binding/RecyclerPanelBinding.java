package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/**
 * Holder pairing a RecyclerView with a nested PanelListBinding sub-binding; getRoot returns the
 * ConstraintLayout passed as root.
 */
public final class RecyclerPanelBinding implements BindingHolder {

    public final ConstraintLayout root;

    public final PanelListBinding panel;
    public final RecyclerView list;

    public RecyclerPanelBinding(
            ConstraintLayout root,
            PanelListBinding panel,
            RecyclerView list) {
        this.root = root;
        this.panel = panel;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
