package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

public final class ListWithTextBinding implements BindingHolder {

    public final ConstraintLayout root;

    /** Body list. */
    public final RecyclerView list;
    public final TextView label;
    public final TextView value;

    /**
     * label, value and placeholder are all TextViews, so a swapped argument compiles silently and
     * binds text to the wrong view.
     */
    public ListWithTextBinding(
            ConstraintLayout root,
            RecyclerView list,
            TextView label,
            TextView value,
            TextView placeholder) {
        this.root = root;
        this.list = list;
        this.label = label;
        this.value = value;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
