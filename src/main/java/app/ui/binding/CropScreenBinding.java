/*
 * Gives a cropping screen typed access to its ad container, crop view, progress bar and bottom
 * menu. The bottom menu is itself bound as a PagerContentBinding. bind resolves adContainer,
 * bottomMenu, imgCrop and progress in that order, and the bottom menu binding is built before
 * imgCrop is looked up. Any view that is not found ends binding with a NullPointerException naming
 * its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import me.pqpo.smartcropperlib.view.CropImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_cropping_screen.xml: ad container, the crop bottom menu
 * (PagerContentBinding), the crop view and its progress bar.
 */
public final class CropScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    /**
     * Same binding type as the bottom menu of PagerScreenBinding, so code written against
     * PagerContentBinding works with both screens.
     */
    public final PagerContentBinding bottomMenu;
    public final CropImageView imgCrop;
    public final ProgressBar progress;

    /**
     * Parameter order matches both the field order and the lookup order in bind: ad container,
     * bottom menu, crop view, progress bar.
     */
    public CropScreenBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, PagerContentBinding subFolderModel, CropImageView cropImageView, ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.adContainer = frameLayout;
        this.bottomMenu = subFolderModel;
        this.imgCrop = cropImageView;
        this.progress = progressBar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CropScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cropping_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropScreenBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup so that, after a break, it names the view that came
        // back null; views after that one are not checked.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.bottomMenu;
            View bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missingId;
            }
            // Any exception from PagerContentBinding.bind surfaces here, before imgCrop and
            // progress are checked.
            PagerContentBinding binding_bottomMenu = PagerContentBinding.bind(bottomMenu);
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
            // The root cast requires a ConstraintLayout root element, or it throws
            // ClassCastException.
            return new CropScreenBinding((ConstraintLayout) rootView, adContainer, binding_bottomMenu, imgCrop, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
