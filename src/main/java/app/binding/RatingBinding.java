package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import lite.fast.scanner.pdf.pdfreader.Utils.View.SimpleRatingBar;

import bindingbase.BindingHolder;

/**
 * The root is a plain View, so getRoot returns it without a cast; only the rating bar is exposed.
 */
public final class RatingBinding implements BindingHolder {
    public final View root;


    public final SimpleRatingBar ratingBar;
    public RatingBinding(View root,
                         TextView ratingTitle,
                         TextView ratingHeading, TextView ratingMessage,
                         SimpleRatingBar simpleRatingBar, TextView btnRatingSubmit) {
        this.root = root;

        this.ratingBar = simpleRatingBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
