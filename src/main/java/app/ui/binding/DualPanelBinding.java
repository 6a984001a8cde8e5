package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import t2.a_2;

/**
 * leftPanel and rightPanel follow the order of the two LinearLayout arguments; the trailing View
 * is not stored.
 */
public final class DualPanelBinding implements a_2 {
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final ConstraintLayout rootView;

    public DualPanelBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, View view) {
        this.rootView = constraintLayout;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
