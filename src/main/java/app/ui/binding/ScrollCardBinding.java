package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import binding.BindingHolder;

/**
 * Holder rooted at a CardView, with a title and a body text.
 */
public final class ScrollCardBinding implements BindingHolder {

    public final CardView root;

    /** Card title. */
    public final TextView title;
    /** Body text. */
    public final TextView text;

    public ScrollCardBinding(
            CardView root,
            TextView title,
            ScrollView scroll,
            TextView body,
            TextView meta) {
        this.root = root;
        this.title = title;
        // The text field is filled from the constructor's body argument.
        this.text = body;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
