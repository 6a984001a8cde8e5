/*
 * Binds the document list content from an already inflated view. There is no inflate here;
 * AppBarBinding.bind calls bind on its layoutInclude view. bind finds twelve child views by ID in
 * a fixed order and binds the empty-state child through EmptyDocumentsBinding. It then passes
 * everything to the constructor, with the root cast to ConstraintLayout. The first lookup that
 * returns null ends the search, and its ID is reported in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * empty is the nested binding with the no-documents image and label. progress is the loading
 * state; rootAndroid11 is the document picker prompt shown on Android 11 and later.
 */
public final class DocumentListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final EmptyDocumentsBinding empty;
    @NonNull
    public final ImageView imgSelectFolder;
    @NonNull
    public final TextView layoutDelete;
    @NonNull
    public final TextView layoutRename;
    @NonNull
    public final TextView layoutShare;
    @NonNull
    public final ConstraintLayout pdfBottomMenu;
    @NonNull
    public final RecyclerView pdfRecycler;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ConstraintLayout rootAndroid11;
    @NonNull
    public final TextView txtSelectFolder;
    @NonNull
    public final TextView txtSelectFolderHint;

    /**
     * Fields are filled by argument position, not by parameter name. For example, the third
     * TextView argument becomes layoutShare and the loadingLayout argument becomes rootAndroid11.
     * A direct caller must therefore pass views in the same order bind does.
     */
    public DocumentListBinding(ConstraintLayout root, FrameLayout frameContentHost, EmptyDocumentsBinding emptyState, ImageView imgHero, TextView txtTitle, TextView txtBody, TextView txtHint, ConstraintLayout contentLayout, RecyclerView recyclerView, ProgressBar progressBar, ConstraintLayout loadingLayout, TextView txtLoading, TextView txtProgressPercent) {
        this.root = root;
        this.adContainer = frameContentHost;
        this.empty = emptyState;
        this.imgSelectFolder = imgHero;
        this.layoutDelete = txtTitle;
        this.layoutRename = txtBody;
        this.layoutShare = txtHint;
        this.pdfBottomMenu = contentLayout;
        this.pdfRecycler = recyclerView;
        this.progress = progressBar;
        this.rootAndroid11 = loadingLayout;
        this.txtSelectFolder = txtLoading;
        this.txtSelectFolderHint = txtProgressPercent;
    }

    @NonNull
    public static DocumentListBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so the code after the labelled block
        // can name exactly which view was missing.
        int id;
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            // The nested binding is built right away. A missing imgNoDocuments or lblNoDocument
            // therefore throws from EmptyDocumentsBinding before imgSelectFolder is looked up, and
            // the message names that inner ID.
            EmptyDocumentsBinding binding_empty = EmptyDocumentsBinding.bind(empty);
            id = R.id.imgSelectFolder;
            ImageView imgSelectFolder = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectFolder == null) {
                break missingId;
            }
            id = R.id.layoutDelete;
            TextView layoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelete == null) {
                break missingId;
            }
            id = R.id.layoutRename;
            TextView layoutRename = ViewBindings.findChildViewById(rootView, id);
            if (layoutRename == null) {
                break missingId;
            }
            id = R.id.layoutShare;
            TextView layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }
            id = R.id.pdfBottomMenu;
            ConstraintLayout pdfBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (pdfBottomMenu == null) {
                break missingId;
            }
            id = R.id.pdfRecycler;
            RecyclerView pdfRecycler = ViewBindings.findChildViewById(rootView, id);
            if (pdfRecycler == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.rootAndroid11;
            ConstraintLayout rootAndroid11 = ViewBindings.findChildViewById(rootView, id);
            if (rootAndroid11 == null) {
                break missingId;
            }
            id = R.id.txtSelectFolder;
            TextView txtSelectFolder = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectFolder == null) {
                break missingId;
            }
            id = R.id.txtSelectFolderHint;
            TextView txtSelectFolderHint = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectFolderHint == null) {
                break missingId;
            }
            // Runs only after all twelve lookups succeed. The root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new DocumentListBinding((ConstraintLayout) rootView, adContainer, binding_empty, imgSelectFolder, layoutDelete, layoutRename, layoutShare, pdfBottomMenu, pdfRecycler, progress, rootAndroid11, txtSelectFolder, txtSelectFolderHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing view by its full resource name from getResourceName, not by
        // its numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
