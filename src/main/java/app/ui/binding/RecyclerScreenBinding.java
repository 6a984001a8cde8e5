/*
 * Binds a screen with an app bar, a toolbar and an included content section wrapped in
 * RecyclerBinding. bind resolves actionBar, then mainContent, which it binds through
 * RecyclerBinding.bind, and then toolbar. The first id not found stops binding with a
 * NullPointerException naming it.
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
 * Binding of activity_move_batch_files.xml: app bar, the nested list binding (mainContent) and the
 * toolbar.
 */
public final class RecyclerScreenBinding implements ViewBinding {
    public final AppBarLayout actionBar;
    /**
     * Built by RecyclerBinding.bind from the included view, so the included layout's children are
     * resolved when this binding is made.
     */
    public final RecyclerBinding mainContent;
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;

    /**
     * Parameter order matches bind's lookups: root, app bar, content binding, toolbar.
     */
    public RecyclerScreenBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, RecyclerBinding recyclerBinding, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.actionBar = appBarLayout;
        this.mainContent = recyclerBinding;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the parent supply layout params without adding the root;
        // attaching happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_move_batch_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionBar;
            AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.mainContent;
            View mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }
            // Runs before toolbar is looked up, so a failure inside RecyclerBinding.bind is raised
            // ahead of a missing toolbar.
            RecyclerBinding binding_mainContent = RecyclerBinding.bind(mainContent);
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new RecyclerScreenBinding((ConstraintLayout) rootView, actionBar, binding_mainContent, toolbar);
        }
        // Reached only by a break; id still holds the last lookup attempted, for example
        // R.id.toolbar when only the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
