/*
 * View binding for the All PDFs screen. inflate builds the layout and hands its root to bind. bind
 * looks up the app bar, the included list and the toolbar in that order, and builds the binding
 * only when all three exist. The included view is bound at once through DocumentListBinding.bind,
 * so a view missing inside the list throws from there before the toolbar is checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Binding of activity_all_pdf_screen.xml (All PDFs): app bar, toolbar and the document list, which
 * is exposed as its own nested binding (layoutInclude), not as separate views.
 */
public final class AppBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppBarLayout actionBar;
    @NonNull
    public final DocumentListBinding layoutInclude;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    @Override
    public View  getRoot() {
        return (ConstraintLayout)root;
    }

    public AppBarBinding(ConstraintLayout root, AppBarLayout appBarLayout, DocumentListBinding contentBinding, Toolbar toolbar) {
        this.root = root;
        this.actionBar = appBarLayout;
        this.layoutInclude = contentBinding;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so passing attachToParent as true
        // needs a non-null parent. The parent is still passed so that the root's layout params are
        // generated against it.
        View root = inflater.inflate(R.layout.activity_all_pdf_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the first view not found.
        // For example, if actionBar exists but layoutInclude does not, the exception names
        // layoutInclude.
        int id;
        missingId: {
            id = R.id.actionBar;
            AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.layoutInclude;
            View layoutInclude = ViewBindings.findChildViewById(rootView, id);
            if (layoutInclude == null) {
                break missingId;
            }
            DocumentListBinding binding_layoutInclude = DocumentListBinding.bind(layoutInclude);
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new AppBarBinding((ConstraintLayout) rootView, actionBar, binding_layoutInclude, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full name from getResourceName, type and entry included, instead
        // of the bare integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
