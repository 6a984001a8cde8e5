/*
 * Holds typed references to the views of the app_bar layout, so callers need not look them up by
 * id. inflate builds the view tree and hands it to bind. bind finds each required child and binds
 * the nested content layout through FrameContainerBinding.bind. It builds the object only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class AppBarBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final AppBarLayout actionBar;
    /** Wrapper exposing the home content: ad container, loader and the navigation host. */
    public final FrameContainerBinding contentLayout;
    /** Primary action button. */
    public final FloatingActionButton fabCamera;
    /**
     * Same object as root, because bind passes rootView, cast to CoordinatorLayout, for both.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;

    /**
     * Arguments are positional and bind passes the views in this parameter order, so this list and
     * the bind call must change together.
     */
    public AppBarBinding(
            CoordinatorLayout root,
            AppBarLayout appBar,
            FrameContainerBinding content,
            FloatingActionButton fab,
            CoordinatorLayout container,
            Toolbar toolbar) {
        this.root = root;
        this.actionBar = appBar;
        this.contentLayout = content;
        this.fabCamera = fab;
        this.coordinatorLayout = container;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so its layout parameters can be resolved; with attachToRoot
        // false the inflater never attaches the root, which leaves attaching to the next step.
        View root = inflater.inflate(R.layout.app_bar, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, since addView on a null
            // parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id first, so breaking out of this block leaves id on the
        // first view that was not found.
        missingId: {
            id = R.id.actionBar;
            AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // The nested layout is bound at once, so FrameContainerBinding.bind fails on its own
            // missing children before fabCamera and toolbar are checked.
            FrameContainerBinding binding_contentLayout = FrameContainerBinding.bind(contentLayout);
            id = R.id.fabCamera;
            FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
            if (fabCamera == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
            return new AppBarBinding((CoordinatorLayout) rootView, actionBar, binding_contentLayout, fabCamera, (CoordinatorLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
