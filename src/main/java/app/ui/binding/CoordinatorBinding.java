/*
 * Wraps a layout whose root is a CoordinatorLayout and exposes only that root. bind does no child
 * lookups, only a null check and a cast, so it accepts any CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of splash_screen.xml, whose only view is its CoordinatorLayout root, returned by
 * getRoot(). The navigation host there is a fragment tag, which bindings do not hold.
 */
public final class CoordinatorBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public CoordinatorBinding(CoordinatorLayout coordinatorLayout) {
        this.rootView = coordinatorLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params only; the root is added to it just when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorBinding bind(@NonNull View rootView) {
        // Unlike bind in the other bindings, this one rejects a null root explicitly, with an
        // exception whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException here.
        return new CoordinatorBinding((CoordinatorLayout) rootView);
    }
}
