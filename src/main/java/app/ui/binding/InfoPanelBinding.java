/*
 * Binds the activity_ocrscreen layout. inflate builds the tree, attaches it to a parent when
 * asked, and passes it to bind. bind requires four children and throws a NullPointerException
 * naming the first absent id.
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

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_ocrscreen.xml (text recognition): the copy row (actionBar), the share
 * button (bottomLayout), the read-again button (btnCopy) and the recognised text (resultText).
 * The toolbar is looked up by the screen itself.
 */
public final class InfoPanelBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * This view shares the id name actionBar with AppBarBinding but is a ConstraintLayout here.
     * Each bind searches only under its own root, so the two lookups stay separate.
     */
    public final ConstraintLayout actionBar;
    /**
     * bottomLayout is a TextView, found by id bottomLayout and passed to the constructor as
     * primaryText.
     */
    public final TextView bottomLayout;
    public final TextView btnCopy;
    public final TextView resultText;

    /**
     * Parameters body, primaryText, secondaryText and tertiaryText fill actionBar, bottomLayout,
     * btnCopy and resultText, in that order.
     */
    public InfoPanelBinding(
            ConstraintLayout root,
            ConstraintLayout body,
            TextView primaryText,
            TextView secondaryText,
            TextView tertiaryText) {
        this.root = root;
        this.actionBar = body;
        this.bottomLayout = primaryText;
        this.btnCopy = secondaryText;
        this.resultText = tertiaryText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent only for layout parameters; the root is added once, by addView,
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ocrscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoPanelBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that failed. Worked
        // case: with resultText absent and the rest present, three lookups pass and the exception
        // names resultText.
        missingId: {
            id = R.id.actionBar;
            ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.bottomLayout;
            TextView bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.btnCopy;
            TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }
            id = R.id.resultText;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }
            // All three TextViews share a type, so the compiler would accept them in any order
            // here; this order must match the constructor.
            return new InfoPanelBinding((ConstraintLayout) rootView, actionBar, bottomLayout, btnCopy, resultText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
