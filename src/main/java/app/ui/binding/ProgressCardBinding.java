package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import binding.BindingHolder;

public final class ProgressCardBinding implements BindingHolder {

    public final MaterialCardView root;

    public final TextView title;
    public final TextView message;
    public final ProgressBar progressBar;

    /**
     * title, message and the two meta texts are all TextViews, so a swapped argument compiles
     * silently; progressBar comes last.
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
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
