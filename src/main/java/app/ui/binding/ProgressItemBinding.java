/*
 * Inflates the progress_item layout without a parent and binds its ProgressBar and message
 * TextView, returning a binding rooted at the CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {

    public final CardView root;

    public final ProgressBar animation;

    public final TextView message;

    public ProgressItemBinding(
            CardView root,
            ProgressBar animation,
            TextView message) {
        this.root = root;
        this.animation = animation;
        this.message = message;
    }

    public static ProgressItemBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.progress_item, null, false);
        int id;
        // animation is checked first; if it is absent, the message lookup never runs and id still
        // names animation in the exception.
        id = R.id.animation;
        ProgressBar animationView = ViewBindings.findChildViewById(root, id);
        if (animationView != null) {
            id = R.id.message;
            TextView messageView = ViewBindings.findChildViewById(root, id);
            if (messageView != null) {
                // Both views exist at this point; the root is cast to CardView, which throws
                // ClassCastException if it is another type.
                return new ProgressItemBinding((CardView) root, animationView, messageView);
            }
        }
        // id is the last lookup tried, the one that failed, so the message names that view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }

}
