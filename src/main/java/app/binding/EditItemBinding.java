/*
 * View binding for the name-entry dialog. inflate creates edit_item and passes the root to bind.
 * bind looks up the cancel button, save button, FolderNameEditText and heading in nested checks,
 * and constructs the binding only when all four are found. getRoot is narrowed to return CardView,
 * so callers reach the card without casting.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import lite.fast.scanner.pdf.basicfunctionality.CustomControls.FolderNameEditText;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of edit_item.xml (the name dialog). row_filter.xml has its own RowFilterBinding.
 */
public final class EditItemBinding implements ViewBinding {
    public final CardView root;
    public final TextView saveButton;
    public final TextView cancelButton;

    public final FolderNameEditText folderNameEditText;
    public final TextView headingLabel;

    // For FolderNameEditText (edit_item.xml)
    public EditItemBinding(CardView root, TextView editItemCancel, TextView editItemSave, FolderNameEditText editItemEditFolderName, TextView editItemTitle) {
        this.root = root;
        this.cancelButton = editItemCancel;
        this.saveButton = editItemSave;
        this.folderNameEditText = editItemEditFolderName;
        this.headingLabel = editItemTitle;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static EditItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so attachToParent true requires a non-null
        // parent. The parent still shapes the root's layout params.
        View rootView = inflater.inflate(R.layout.edit_item, parent, false);
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }

    public static EditItemBinding bind(@NonNull View rootView) {
        // The root must be a CardView or the cast below throws.
        // id always names the view being looked up, so the exception reports the first missing
        // one.
        int id = R.id.btnCancel;
        TextView editItemCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnCancel);
        if (editItemCancel != null) {
            id = R.id.btnSave;
            TextView editItemSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnSave);
            if (editItemSave != null) {
                id = R.id.editFolderName;
                FolderNameEditText editItemEditFolderName = (FolderNameEditText) ViewBindings.findChildViewById(rootView, R.id.editFolderName);
                if (editItemEditFolderName != null) {
                    id = R.id.lblHeading;
                    TextView editItemTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.lblHeading);
                    if (editItemTitle != null) {
                        // Only reached when all four nested checks passed.
                        return new EditItemBinding((CardView) rootView, editItemCancel, editItemSave, editItemEditFolderName, editItemTitle);
                    }
                }
            }
        }
        // Any failed check falls through to here, with id still set to the view that was being
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
