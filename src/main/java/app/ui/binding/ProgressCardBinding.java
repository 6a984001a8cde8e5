/*
 * Groups a MaterialCardView root with four TextViews and a ProgressBar; only the constructor fills
 * it, and getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ProgressCardBinding implements ViewBinding {

    public final MaterialCardView root;

    public final TextView title;
    public final TextView message;
    public final TextView lblHeading;
    public final TextView lblSubHeading;
    public final ProgressBar progressBar;

    /**
     * meta1 fills lblHeading and meta2 fills lblSubHeading. The four TextView parameters share one
     * type, so the compiler does not check their order.
     */
    public ProgressCardBinding(
            MaterialCardView root,
            TextView title,
            TextView message,
            TextView meta1,
            TextView meta2,
            ProgressBar progressBar) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.lblHeading = meta1;
        this.lblSubHeading = meta2;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
