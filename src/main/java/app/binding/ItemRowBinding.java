/*
 * Holds the views of one row of the PDF list: a ConstraintLayout root, a checkbox, an image
 * container with its ImageView, a RelativeLayout button and two text lines. There is no inflate or
 * bind, so whoever creates it must find the views and pass them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of pdfs_item.xml, one row of the PDF list.
 */
public final class ItemRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final RelativeLayout moreButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Argument order differs from field order: imageView comes before moreButton. Passing them in
     * field order would not compile, since the types differ, but both TextViews must keep title
     * first.
     */
    public ItemRowBinding(ConstraintLayout root,
                      AppCompatCheckBox checkBox,
                      ConstraintLayout imageContainer,
                      ImageView imageView,
                      RelativeLayout moreButton,
                      TextView titleText,
                      TextView subtitleText) {
        this.root = root;
        this.checkBox = checkBox;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.moreButton = moreButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
