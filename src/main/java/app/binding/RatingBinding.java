/*
 * View binding for the rating popup. inflate builds rating_popup and passes the root to bind. bind
 * looks up title, heading, message, SimpleRatingBar and submit button in that order. Each missing
 * view breaks out of the labelled block, and the ID set just before that lookup is reported in a
 * NullPointerException. Because the root is kept as a plain View, no root cast is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import lite.fast.scanner.pdf.pdfreader.Utils.View.SimpleRatingBar;

import androidx.viewbinding.ViewBinding;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Binding of rating_popup.xml. The root is a plain View, so getRoot returns it without a cast.
 */
public final class RatingBinding implements ViewBinding {
    /**
     * Stored as given by bind, so any root view type is accepted.
     */
    public final View root;

    public final TextView ratingTitle;
    public final TextView ratingHeading;
    public final TextView ratingMessage;
    public final SimpleRatingBar ratingBar;
    public final TextView btnRatingSubmit;
    public RatingBinding(View root,
                         TextView ratingTitle,
                         TextView ratingHeading, TextView ratingMessage,
                         SimpleRatingBar simpleRatingBar, TextView btnRatingSubmit) {
        this.root = root;
        this.ratingTitle = ratingTitle;
        this.ratingHeading = ratingHeading;
        this.ratingMessage = ratingMessage;
        this.ratingBar = simpleRatingBar;
        this.btnRatingSubmit = btnRatingSubmit;
    }

    @NonNull
    public static RatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so attachToParent true requires a non-null
        // parent. Passing the parent still lets the root's layout params be generated against it.
        View root = inflater.inflate(R.layout.rating_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingBinding bind(@NonNull View rootView) {
        int id;
        // break missingId jumps straight to the exception code below, skipping the remaining
        // lookups. The return inside the block is the only normal exit.
        missingId: {
            id = R.id.ratingTitle;
            TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
            if (ratingTitle == null) {
                break missingId;
            }
            id = R.id.ratingHeading;
            TextView ratingHeading = ViewBindings.findChildViewById(rootView, id);
            if (ratingHeading == null) {
                break missingId;
            }
            id = R.id.ratingMessage;
            TextView ratingMessage = ViewBindings.findChildViewById(rootView, id);
            if (ratingMessage == null) {
                break missingId;
            }
            id = R.id.ratingBar;
            SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.btnRatingSubmit;
            TextView btnRatingSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnRatingSubmit == null) {
                break missingId;
            }
            // Reached only when all five lookups returned non-null views.
            return new RatingBinding(rootView, ratingTitle, ratingHeading, ratingMessage, ratingBar, btnRatingSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names the first view not found, using its full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
