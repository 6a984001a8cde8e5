package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import t2.a_2;

/**
 * imgIcon stores the plain View argument as Object, so callers must cast it before use.
 */
public final class CardLayoutBinding implements a_2 {
    // Layout variant passed in by the caller; every variant shares the same root.
    public final int variant;
    public final Object imgIcon;
    public final ConstraintLayout layout;
    public final TextView txtDescription;
    public final TextView txtHeading;
    public final TextView txtStatus;

    public CardLayoutBinding(ConstraintLayout constraintLayout, View view, TextView textView, TextView textView2, TextView textView3, int i) {
        this.variant = i;
        this.layout = constraintLayout;
        this.imgIcon = view;
        this.txtHeading = textView;
        this.txtDescription = textView2;
        this.txtStatus = textView3;
    }

    @Override
    public View b() {
        // Both branches return the same layout, so variant never changes which view b() or
        // getLayout() yields.
        switch (this.variant) {
            case 0:
                return getLayout();
            default:
                return getLayout();
        }
    }

    public final ConstraintLayout getLayout() {
        switch (this.variant) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
