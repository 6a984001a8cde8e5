package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * leftPanel and rightPanel follow the order of the two LinearLayout arguments; the trailing View
 * is not stored.
 */
public final class DualPanelBinding implements ViewBinding {
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final ConstraintLayout rootView;

    public DualPanelBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, View view) {
        this.rootView = constraintLayout;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
