/*
 * Binds the empty-state view. bind looks up the image, then the label, and wraps them with the
 * root cast to ConstraintLayout only when both are found; otherwise it throws, naming the first
 * missing ID. There is no inflate, and DocumentListBinding.bind calls bind on its nested empty
 * view.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps the no-documents image and label.
 */
public final class EmptyDocumentsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgNoDocuments;
    public final TextView lblNoDocument;

    public EmptyDocumentsBinding(ConstraintLayout root, ImageView imageView, TextView textView) {
        this.root = root;
        this.imgNoDocuments = imageView;
        this.lblNoDocument = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EmptyDocumentsBinding bind(@NonNull View rootView) {
        // id starts at imgNoDocuments and switches to lblNoDocument only after the image is found.
        // If the image is absent, the message names imgNoDocuments even if the label is absent
        // too.
        int id = R.id.imgNoDocuments;
        ImageView imgNoDocuments = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgNoDocuments);
        if (imgNoDocuments != null) {
            id = R.id.lblNoDocument;
            TextView imgTxtNoDocuments = (TextView) ViewBindings.findChildViewById(rootView, R.id.lblNoDocument);
            if (imgTxtNoDocuments != null) {
                // The root must be a ConstraintLayout or this cast throws ClassCastException.
                return new EmptyDocumentsBinding((ConstraintLayout) rootView, imgNoDocuments, imgTxtNoDocuments);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
