/*
 * Binds the language_popup layout. inflate creates it, attaches it to parent when asked, and hands
 * it to bind. bind resolves four required children by id and throws a NullPointerException naming
 * the first one absent. Otherwise it returns a binding whose root is the ConstraintLayout passed
 * in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of language_popup.xml (the language dialog): the language list, cancel and save
 * buttons and the heading.
 */
public final class ListWithTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    /** Body list. */
    public final RecyclerView appFilterList;
    public final TextView btnCancel;
    public final TextView btnSave;
    public final TextView lblHeading;

    /**
     * Parameters are positional: list fills appFilterList, label fills btnCancel, value fills
     * btnSave and placeholder fills lblHeading. The three TextViews can be swapped without a
     * compile error.
     */
    public ListWithTextBinding(
            ConstraintLayout root,
            RecyclerView list,
            TextView label,
            TextView value,
            TextView placeholder) {
        this.root = root;
        this.appFilterList = list;
        this.btnCancel = label;
        this.btnSave = value;
        this.lblHeading = placeholder;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ListWithTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so attaching happens only through the addView below, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.language_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithTextBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow alphabetical id order: appFilterList, btnCancel, btnSave, lblHeading. If
        // btnSave and lblHeading are both missing, btnSave is reached first and is the one named
        // in the exception.
        missingId: {
            id = R.id.appFilterList;
            // The RecyclerView cast is applied at this assignment, so a view with this id of
            // another type throws ClassCastException.
            RecyclerView appFilterList = ViewBindings.findChildViewById(rootView, id);
            if (appFilterList == null) {
                break missingId;
            }
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.lblHeading;
            TextView lblHeading = ViewBindings.findChildViewById(rootView, id);
            if (lblHeading == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, or this cast fails.
            return new ListWithTextBinding((ConstraintLayout) rootView, appFilterList, btnCancel, btnSave, lblHeading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
