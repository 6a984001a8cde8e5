/*
 * Wraps the views of one inflated screen layout in final fields so callers reach them without
 * doing their own lookups. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up each required child by id in a fixed order and builds the nested panel through
 * RecyclerPanelBinding. It stops at the first view it cannot find and reports that view's resource
 * name. The binding holds only view references and keeps no other state.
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

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of batch_screen.xml (the document screen): app bar, ad container, the camera fab, the
 * page list with its bottom menu (mainContent) and the toolbar.
 */
public final class AppBarFabBinding implements ViewBinding {
    /**
     * Returned by getRoot(); bind fills it by casting the inflated root, so the layout's root
     * element must be a ConstraintLayout or bind throws ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final AppBarLayout actionBar;
    public final FrameLayout adContainer;
    public final FloatingActionButton fabCamera;
    /**
     * Nested binding built from the view with id mainContent, so that view's own children are
     * checked when this binding is created.
     */
    public final RecyclerPanelBinding mainContent;
    public final Toolbar toolbar;

    public AppBarFabBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, FrameLayout frameLayout, FloatingActionButton floatingActionButton, RecyclerPanelBinding recyclerPanelBinding, Toolbar toolbar2) {
        this.rootView = constraintLayout;
        this.actionBar = appBarLayout;
        this.adContainer = frameLayout;
        this.fabCamera = floatingActionButton;
        this.mainContent = recyclerPanelBinding;
        this.toolbar = toolbar2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarFabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // from it without adding the view; attaching happens separately below, and with
        // attachToParent true a null parent fails at addView.
        View root = inflater.inflate(R.layout.batch_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarFabBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break out of this block leaves id naming
        // the view that came back null; the first missing view ends the search and later ones are
        // never checked.
        missingId: {
            id = R.id.actionBar;
            AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.fabCamera;
            FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
            if (fabCamera == null) {
                break missingId;
            }
            id = R.id.mainContent;
            View mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }
            // Runs before the toolbar lookup, so a failure inside RecyclerPanelBinding.bind
            // surfaces even when the toolbar is also missing.
            RecyclerPanelBinding binding_mainContent = RecyclerPanelBinding.bind(mainContent);
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new AppBarFabBinding((ConstraintLayout) rootView, actionBar, adContainer, fabCamera, binding_mainContent, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
