/*
 * Inflates the row_filter layout and looks up its three child views by id, keeping them with the
 * ConstraintLayout root as final fields. The field names do not match the views they hold; the
 * constructor maps lblFilterName, line and selector onto them. bind checks the views one at a time
 * and stops at the first missing id, throwing a NullPointerException that names that id's
 * resource. The root view is cast to ConstraintLayout, so a layout whose root is a different type
 * fails with a ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Binding of row_filter.xml, one selectable row of a settings list (label, divider line and
 * check box). Field names are the ones its caller, SelectableListAdapter, uses: cancelButton is
 * the label (lblFilterName), headingLabel the divider (line), folderNameEditText the check box
 * (selector).
 */
public final class RowFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final View headingLabel;
    @NonNull
    public final AppCompatCheckBox folderNameEditText;

    public RowFilterBinding(@NonNull ConstraintLayout root, @NonNull TextView lblFilterName, @NonNull View line, @NonNull AppCompatCheckBox selector) {
        this.root = root;
        this.cancelButton = lblFilterName;
        this.headingLabel = line;
        this.folderNameEditText = selector;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the row's root are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but not attached, so its root gets layout params
        // that fit parent; it is then added by hand only when asked. If attachToParent is true
        // while parent is null, addView throws.
        View root = inflater.inflate(R.layout.row_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before it checks for null. After a break, the message
        // below therefore names the first view that was missing, in the order lblFilterName, line,
        // selector.
        missingId: {
            id = R.id.lblFilterName;
            TextView lblFilterName = ViewBindings.findChildViewById(rootView, id);
            if (lblFilterName == null) {
                break missingId;
            }
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            id = R.id.selector;
            AppCompatCheckBox selector = ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }
            return new RowFilterBinding((ConstraintLayout) rootView, lblFilterName, line, selector);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
