/*
 * Binds the slots_layout screen. inflate creates and optionally attaches it, then bind finds the
 * bottomHomeMenu and empty children. bind binds each of them through its own sub-binding and then
 * finds folderRecycler. A missing child makes bind throw a NullPointerException naming the first
 * absent id.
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

import app.binding.EmptyDocumentsBinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of slots_layout.xml, the folder list screen (SubFolders). It nests the bottom menu
 * (StateBinding) and the empty state (EmptyDocumentsBinding) as sub-bindings.
 */
public final class SlotsLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final StateBinding bottomHomeMenu;
    /**
     * EmptyDocumentsBinding comes from the app.binding package, not this one, which is why it is
     * imported.
     */
    public final EmptyDocumentsBinding empty;
    public final RecyclerView folderRecycler;

    /**
     * state fills bottomHomeMenu, helper fills empty and list fills folderRecycler, by position.
     */
    public SlotsLayoutBinding(
            ConstraintLayout root,
            StateBinding state,
            EmptyDocumentsBinding helper,
            RecyclerView list) {
        this.root = root;
        this.bottomHomeMenu = state;
        this.empty = helper;
        this.folderRecycler = list;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SlotsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlotsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent only for layout parameters. The addView below attaches the
        // root when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.slots_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlotsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomHomeMenu;
            View bottomHomeMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomHomeMenu == null) {
                break missingId;
            }
            // Sub-bindings are built as soon as their view is found, so StateBinding.bind runs
            // before empty is checked and its own failures surface first.
            StateBinding binding_bottomHomeMenu = StateBinding.bind(bottomHomeMenu);
            id = R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            // Likewise, EmptyDocumentsBinding.bind runs before folderRecycler is looked up.
            EmptyDocumentsBinding binding_empty = EmptyDocumentsBinding.bind(empty);
            id = R.id.folderRecycler;
            RecyclerView folderRecycler = ViewBindings.findChildViewById(rootView, id);
            if (folderRecycler == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout and stored as root.
            return new SlotsLayoutBinding((ConstraintLayout) rootView, binding_bottomHomeMenu, binding_empty, folderRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
