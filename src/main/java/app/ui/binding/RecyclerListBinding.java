/*
 * Pairs a ConstraintLayout root with its one RecyclerView. bind makes a single lookup by id and
 * throws a NullPointerException naming galleryRecycler when it is absent. Otherwise it casts the
 * root and builds the binding. inflate adds the root to a parent only when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of gallery_main.xml: a root layout and its single image list (the albums).
 */
public final class RecyclerListBinding implements ViewBinding {
    public final RecyclerView galleryRecycler;
    public final ConstraintLayout rootView;

    public RecyclerListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.galleryRecycler = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params; with attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.gallery_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.galleryRecycler;
            // Searches the root's descendants, so the root itself is not matched even if it
            // carries this id.
            RecyclerView galleryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (galleryRecycler == null) {
                break missingId;
            }
            // The cast needs a ConstraintLayout root.
            return new RecyclerListBinding((ConstraintLayout) rootView, galleryRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
