/*
 * Binds an already inflated frame_container view tree. bind takes its root, resolves five required
 * children and builds the object, throwing a NullPointerException with the id name of the first
 * one missing. AppBarBinding.bind calls it on its contentLayout child, so that child is the root
 * here and must be a ConstraintLayout. bind is the only factory, so the tree is created by whoever
 * calls it.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of frame_container.xml, the home content: the {@code contentLayout} sub-binding inside
 * {@link AppBarBinding}. It also holds the navigation host fragment (not a field).
 */
public final class FrameContainerBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Filled from the constructor's container parameter, and found in bind by id adContainer.
     */
    public final FrameLayout adContainer;

    public final FrameLayout bannerView;

    public final ConstraintLayout bottomView;

    public final FrameLayout loader;

    public final ConstraintLayout premiumView;

    /**
     * root is what getRoot returns for attaching. adContainer is the FrameLayout that AppBarBinding
     * callers reach through contentLayout.
     */
    public FrameContainerBinding(
            ConstraintLayout root,
            FrameLayout container,
            FrameLayout bannerView,
            ConstraintLayout bottomView,
            FrameLayout loader,
            ConstraintLayout premiumView) {
        this.root = root;
        this.adContainer = container;
        this.bannerView = bannerView;
        this.bottomView = bottomView;
        this.loader = loader;
        this.premiumView = premiumView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run adContainer, bannerView, bottomView, loader, premiumView, in alphabetical
        // order, so the id left after a break names the first absent view.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.bannerView;
            FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            id = R.id.bottomView;
            ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            id = R.id.loader;
            // loader is a FrameLayout here, so a view with this id of another type throws
            // ClassCastException at this assignment.
            FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.premiumView;
            ConstraintLayout premiumView = ViewBindings.findChildViewById(rootView, id);
            if (premiumView == null) {
                break missingId;
            }
            // All five children were found, so the object is built, with rootView stored unchanged
            // as root.
            return new FrameContainerBinding((ConstraintLayout) rootView, adContainer, bannerView, bottomView, loader, premiumView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
