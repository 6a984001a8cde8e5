package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    /**
     * body is accepted alongside root, and the three text fields follow in primary, secondary,
     * tertiary order. Being the same type, a swap compiles silently.
     */
    public InfoPanelBinding(
            ConstraintLayout root,
            ConstraintLayout body,
            TextView primaryText,
            TextView secondaryText,
            TextView tertiaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
