/*
 * Binds an inflated image_header tree. bind locates four required children under the given root
 * and builds the object. If any child is absent, it throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of image_header.xml, the drawer header: the back image and three texts. The three
 * TextViews share one type, so their order is unchecked.
 */
public final class ImageHeaderBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView imgBack;

    public final TextView heading;

    public final TextView status;

    public final TextView footnote;

    /**
     * Parameter image fills imgBack, while the others keep their names; arguments arrive by
     * position.
     */
    public ImageHeaderBinding(
            ConstraintLayout root,
            ImageView image,
            TextView heading,
            TextView status,
            TextView footnote) {
        this.root = root;
        this.imgBack = image;
        this.heading = heading;
        this.status = status;
        this.footnote = footnote;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go footnote, heading, imgBack, status, alphabetically by id, while the
        // constructor wants imgBack first. So if footnote and imgBack are both absent, the message
        // names footnote.
        missingId: {
            id = R.id.footnote;
            TextView footnote = ViewBindings.findChildViewById(rootView, id);
            if (footnote == null) {
                break missingId;
            }
            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }
            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            // The four locals are reordered here into constructor order, imgBack first and
            // footnote last. rootView must be a ConstraintLayout for the cast to succeed.
            return new ImageHeaderBinding((ConstraintLayout) rootView, imgBack, heading, status, footnote);
        }
        // id still holds the lookup that failed, so the message carries that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
