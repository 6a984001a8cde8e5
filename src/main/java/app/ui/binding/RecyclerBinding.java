/*
 * Binds a recycler tree that has one required child. bind finds the RecyclerView with id
 * reyclerBatchs under the given root and wraps both. If that child is absent, it throws a
 * NullPointerException naming the id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of recycler.xml: a plain ConstraintLayout host with a single RecyclerView (the
 * documents list of the move-pages screen).
 */
public final class RecyclerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView reyclerBatchs;

    /**
     * list fills the field reyclerBatchs.
     */
    public RecyclerBinding(
            ConstraintLayout root,
            RecyclerView list) {
        this.root = root;
        this.reyclerBatchs = list;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.reyclerBatchs;
            // A view with this id that is not a RecyclerView throws ClassCastException at this
            // assignment instead of the missing-view exception.
            RecyclerView reyclerBatchs = ViewBindings.findChildViewById(rootView, id);
            if (reyclerBatchs == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout for this cast to succeed.
            return new RecyclerBinding((ConstraintLayout) rootView, reyclerBatchs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
