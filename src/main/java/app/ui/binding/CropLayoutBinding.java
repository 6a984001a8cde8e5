/*
 * Binds one crop page item: a crop image view and a progress bar under a ConstraintLayout root.
 * inflate creates the item and optionally attaches it. bind then looks up imgCrop and progress in
 * that order and builds the binding. It throws a NullPointerException with the resource name of
 * the first view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import me.pqpo.smartcropperlib.view.CropImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of cropping_images_item.xml, one page of the batch crop pager: the crop view and its
 * progress bar; getRoot() returns the ConstraintLayout root.
 */
public final class CropLayoutBinding implements ViewBinding {
    /**
     * This field is named root rather than rootView; getRoot() returns it.
     */
    public final ConstraintLayout root;
    public final CropImageView imgCrop;
    public final ProgressBar progress;

    public CropLayoutBinding(ConstraintLayout constraintLayout, CropImageView cropImageView, ProgressBar progressBar2) {
        this.root = constraintLayout;
        this.imgCrop = cropImageView;
        this.progress = progressBar2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static CropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives the root layout params from that
        // parent without adding it; the root is added only when attachToParent is true, and that
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.cropping_images_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgCrop;
            CropImageView imgCrop = ViewBindings.findChildViewById(rootView, id);
            if (imgCrop == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; the ConstraintLayout cast fails with
            // ClassCastException for any other root type.
            return new CropLayoutBinding((ConstraintLayout) rootView, imgCrop, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
