package app.binding;

import app.compat.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lite.fast.scanner.pdf.basicfunctionality.CustomControls.FolderNameEditText;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import bindingbase.BindingHolder;

/**
 * One class serves two layouts, and the same fields hold different views depending on layoutType.
 * Check layoutType before casting any Object field.
 */
public final class EditItemBinding implements BindingHolder {
    public final int layoutType;
    public final Object root;
    public final Object saveButton;
    public final TextView cancelButton;

    public final Object folderNameEditText;
    public final Object headingLabel;

    // For AppCompatCheckBox (row_filter.xml)
    public EditItemBinding(ConstraintLayout root, ConstraintLayout checkBoxContainer, TextView lblFilter, View line, AppCompatCheckBox selector) {
        this.layoutType = 1;
        this.root = root;
        this.saveButton = checkBoxContainer;
        this.cancelButton = lblFilter;
        this.headingLabel = line;
        this.folderNameEditText = selector;
    }

    // For FolderNameEditText (edit_item.xml)
    public EditItemBinding(CardView root, TextView editItemCancel, TextView editItemSave, FolderNameEditText editItemEditFolderName, TextView editItemTitle) {
        this.layoutType = 0;
        this.root = root;
        this.cancelButton = editItemCancel;
        this.saveButton = editItemSave;
        this.folderNameEditText = editItemEditFolderName;
        this.headingLabel = editItemTitle;
    }

    @Override
    public View getRoot() {
        // Any value other than 0 is treated as the ConstraintLayout root.
        switch (layoutType) {
            case 0: return (CardView) root;
            default: return (ConstraintLayout) root;
        }
    }

    public static EditItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root gets no layout params from one. The root must be
        // a CardView or the cast below throws.
        View rootView = inflater.inflate(R.layout.edit_item, null, false);
        // id always names the view being looked up, so the exception reports the first missing
        // one.
        int id = R.id.btnCancel;
        TextView editItemCancel = (TextView) ViewFinder.findChildViewById(rootView, R.id.btnCancel);
        if (editItemCancel != null) {
            id = R.id.btnSave;
            TextView editItemSave = (TextView) ViewFinder.findChildViewById(rootView, R.id.btnSave);
            if (editItemSave != null) {
                id = R.id.editFolderName;
                FolderNameEditText editItemEditFolderName = (FolderNameEditText) ViewFinder.findChildViewById(rootView, R.id.editFolderName);
                if (editItemEditFolderName != null) {
                    id = R.id.lblHeading;
                    TextView editItemTitle = (TextView) ViewFinder.findChildViewById(rootView, R.id.lblHeading);
                    if (editItemTitle != null) {
                        return new EditItemBinding((CardView) rootView, editItemCancel, editItemSave, editItemEditFolderName, editItemTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but the view is attached only on request. parent must
        // be non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.row_filter, parent, false);
        if (attachToParent) parent.addView(rootView);
        ConstraintLayout root = (ConstraintLayout) rootView;

        int id = R.id.lblFilterName;
        TextView lblFilter = (TextView) ViewFinder.findChildViewById(rootView, R.id.lblFilterName);
        if (lblFilter != null) {
            id = R.id.line;
            View line = ViewFinder.findChildViewById(rootView, R.id.line);
            if (line != null) {
                id = R.id.selector;
                AppCompatCheckBox selector = (AppCompatCheckBox) ViewFinder.findChildViewById(rootView, R.id.selector);
                if (selector != null) {
                    // root is passed twice because in this layout it also fills the saveButton
                    // slot.
                    return new EditItemBinding(root, root, lblFilter, line, selector);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
