/*
 * Binds a screen's app bar and toolbar under a ConstraintLayout root and nothing else. bind looks
 * up actionBar and then toolbar, and throws a NullPointerException naming whichever is missing
 * first. Other children of the layout are left unbound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_gallery_screen.xml: app bar and toolbar (the navigation host fragment is
 * not a field).
 */
public final class ToolbarOnlyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout actionBar;
    public final Toolbar toolbar;

    /**
     * Parameters follow bind's lookup order: root, app bar, toolbar.
     */
    public ToolbarOnlyBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.actionBar = appBarLayout;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolbarOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params unless attachToParent is true, in which case the
        // root is added and parent must not be null.
        View root = inflater.inflate(R.layout.activity_gallery_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarOnlyBinding bind(@NonNull View rootView) {
        int id;
        // Example: if neither view exists, the block is left after the first lookup and the
        // message names actionBar, not toolbar.
        missingId: {
            id = R.id.actionBar;
            AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast requires the root element to be a ConstraintLayout; otherwise it throws
            // ClassCastException.
            return new ToolbarOnlyBinding((ConstraintLayout) rootView, actionBar, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
