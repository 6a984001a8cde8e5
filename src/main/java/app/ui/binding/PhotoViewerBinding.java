/*
 * Holds a ConstraintLayout root and one PhotoView, with no inflate or bind, so whoever constructs
 * it supplies both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;

public final class PhotoViewerBinding implements ViewBinding {

    public final ConstraintLayout root;

    /** Zoomable image panel. */
    public final PhotoView photo;

    /**
     * Stores the two views as given, and getRoot returns root.
     */
    public PhotoViewerBinding(
            ConstraintLayout root,
            PhotoView photo) {
        this.root = root;
        this.photo = photo;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
