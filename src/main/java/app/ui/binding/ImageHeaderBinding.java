package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingHolder;

/**
 * Holder exposing the ImageView; the three TextViews after it share one type, so their order is
 * unchecked.
 */
public final class ImageHeaderBinding implements BindingHolder {

    public final ConstraintLayout root;

    public final ImageView image;

    public ImageHeaderBinding(
            ConstraintLayout root,
            ImageView image,
            TextView heading,
            TextView status,
            TextView footnote) {
        this.root = root;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
