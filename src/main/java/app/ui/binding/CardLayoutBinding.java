/*
 * Holds the views of a filter choice popup: a list, a heading and two text buttons under one
 * ConstraintLayout. bind looks up the list, cancel, save and heading views by id. It stops at the
 * first absent view with a NullPointerException that names it, and otherwise builds the binding
 * with variant 0. getRoot() and getLayout() both switch on variant but yield the same layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of filter_selection_popup.xml (the filter list dialog). appFilterList stores the plain
 * View argument as Object, so callers must cast it before use.
 */
public final class CardLayoutBinding implements ViewBinding {
    // Layout variant passed in by the caller; every variant shares the same root.
    public final int variant;
    /**
     * Holds whatever View the constructor received; from bind, that is the RecyclerView found
     * under id appFilterList.
     */
    public final Object appFilterList;
    public final ConstraintLayout layout;
    public final TextView btnSave;
    public final TextView btnCancel;
    public final TextView lblHeading;

    /**
     * Takes cancel before save, the reverse of the field declaration order; bind passes btnCancel
     * and then btnSave to match. Swapping the two TextViews compiles but binds the wrong buttons.
     */
    public CardLayoutBinding(ConstraintLayout constraintLayout, View view, TextView textView, TextView textView2, TextView textView3, int i) {
        this.variant = i;
        this.layout = constraintLayout;
        this.appFilterList = view;
        this.btnCancel = textView;
        this.btnSave = textView2;
        this.lblHeading = textView3;
    }

    @Override
    public View getRoot() {
        // Both branches return the same layout, so variant never changes which view getRoot() or
        // getLayout() yields.
        switch (this.variant) {
            case 0:
                return getLayout();
            default:
                return getLayout();
        }
    }

    /**
     * Public accessor for the root; unlike getRoot(), it is typed ConstraintLayout, so callers
     * need no cast.
     */
    public final ConstraintLayout getLayout() {
        switch (this.variant) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }

    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_selection_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appFilterList;
            // Looked up as RecyclerView, so a view with this id but another type fails here with
            // ClassCastException rather than later at use.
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
            // Passes 0 as the variant. The constructor is public, so other callers may pass any
            // int, and getRoot() and getLayout() treat such a value the same way as 0.
            return new CardLayoutBinding((ConstraintLayout) rootView, appFilterList, btnCancel, btnSave, lblHeading, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
