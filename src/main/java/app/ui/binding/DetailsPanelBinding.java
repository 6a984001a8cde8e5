package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingHolder;

/**
 * Holder exposing root plus a separate body ConstraintLayout, an icon and four text views.
 */
public final class DetailsPanelBinding implements BindingHolder {

    public final ConstraintLayout root;

    /** Panel container. */
    public final ConstraintLayout body;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView caption;
    public final TextView footer;

    /**
     * Many parameters share a type, so the compiler cannot catch a swapped position. Title is the
     * 16th argument, subtitle the 18th, caption the 19th and footer the 20th.
     */
    public DetailsPanelBinding(
            ConstraintLayout root,
            ConstraintLayout body,
            TextView firstText,
            ImageView icon,
            ConstraintLayout innerLayout,
            ImageView secondImage,
            ImageView thirdImage,
            ImageView fourthImage,
            AppCompatTextView firstLabel,
            AppCompatTextView secondLabel,
            AppCompatTextView thirdLabel,
            AppCompatTextView fourthLabel,
            AppCompatTextView fifthLabel,
            AppCompatTextView sixthLabel,
            TextView secondText,
            TextView title,
            TextView thirdText,
            TextView subtitle,
            TextView caption,
            TextView footer,
            TextView fourthText,
            TextView fifthText,
            View trailingView) {
        this.root = root;
        this.body = body;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
