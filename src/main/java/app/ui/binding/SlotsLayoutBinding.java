package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EmptyDocumentsBinding;

import binding.BindingHolder;

/**
 * Holder for a ConstraintLayout-rooted screen that nests a StateBinding and an
 * EmptyDocumentsBinding as sub-bindings.
 */
public final class SlotsLayoutBinding implements BindingHolder {

    public final ConstraintLayout root;

    public final StateBinding state;
    public final EmptyDocumentsBinding helper;

    public SlotsLayoutBinding(
            ConstraintLayout root,
            StateBinding state,
            EmptyDocumentsBinding helper,
            RecyclerView list) {
        this.root = root;
        this.state = state;
        this.helper = helper;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
