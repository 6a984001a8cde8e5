/*
 * Wraps a small list item: a RelativeLayout root holding three ImageViews. bind finds imageView5,
 * img and imgCross by id, in that order, and throws a NullPointerException naming the first absent
 * one. It then casts the root to RelativeLayout and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of selected_image_item.xml (one thumbnail of the selected-images strip: shade, image
 * and remove cross). filter_item.xml has its own FilterItemBinding.
 */
public final class SelectedImageItemBinding implements ViewBinding {
    public final ImageView imageView5;
    public final ImageView img;
    public final RelativeLayout root;
    public final ImageView imgCross;

    /**
     * Declared with RelativeLayout as its return type, narrowing the interface's View, so callers
     * get the layout without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * All three image parameters are ImageView, so their order (imageView5, img, imgCross) is
     * enforced only by position; bind passes them in that order.
     */
    public SelectedImageItemBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        this.root = relativeLayout;
        this.imageView5 = imageView;
        this.img = imageView2;
        this.imgCross = imageView3;
    }

    @NonNull
    public static SelectedImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectedImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent but not attached unless requested, so an adapter gets a
        // detached item that already has the parent's layout params.
        View root = inflater.inflate(R.layout.selected_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectedImageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }
            id = R.id.imgCross;
            ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
            if (imgCross == null) {
                break missingId;
            }
            // Any root type other than RelativeLayout throws ClassCastException here.
            return new SelectedImageItemBinding((RelativeLayout) rootView, imageView5, img, imgCross);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
