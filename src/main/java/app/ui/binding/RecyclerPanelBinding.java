/*
 * Binds a recycler_panel tree. bind finds the bottomMenu child and binds it through
 * PanelListBinding.bind, then finds the RecyclerView recyclerBatch. If a child is absent, it
 * throws a NullPointerException with the first missing id's name.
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
 * Binding of recycler_panel.xml: the page list (recyclerBatch) with its bottom menu, a nested
 * PanelListBinding sub-binding; getRoot returns the ConstraintLayout passed as root.
 */
public final class RecyclerPanelBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final PanelListBinding bottomMenu;
    public final RecyclerView recyclerBatch;

    /**
     * panel fills bottomMenu and list fills recyclerBatch, by position.
     */
    public RecyclerPanelBinding(
            ConstraintLayout root,
            PanelListBinding panel,
            RecyclerView list) {
        this.root = root;
        this.bottomMenu = panel;
        this.recyclerBatch = list;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomMenu;
            // Typed as plain View because it is passed straight to PanelListBinding.bind rather
            // than stored.
            View bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missingId;
            }
            // This runs before recyclerBatch is looked up, so anything PanelListBinding.bind
            // throws surfaces even when recyclerBatch is also missing.
            PanelListBinding binding_bottomMenu = PanelListBinding.bind(bottomMenu);
            id = R.id.recyclerBatch;
            RecyclerView recyclerBatch = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBatch == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout, so another root type throws
            // ClassCastException.
            return new RecyclerPanelBinding((ConstraintLayout) rootView, binding_bottomMenu, recyclerBatch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
