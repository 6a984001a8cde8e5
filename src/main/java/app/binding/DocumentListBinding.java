package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindingbase.BindingHolder;

/**
 * emptyState is the nested binding with the no-documents image and label. progressBar and
 * loadingLayout make up the loading state.
 */
public final class DocumentListBinding implements BindingHolder{
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EmptyDocumentsBinding emptyState;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout loadingLayout;

    /**
     * Many TextView parameters sit side by side; a swapped argument compiles silently, so keep the
     * order exact.
     */
    public DocumentListBinding(ConstraintLayout root, FrameLayout frameContentHost, EmptyDocumentsBinding emptyState, ImageView imgHero, TextView txtTitle, TextView txtBody, TextView txtHint, ConstraintLayout contentLayout, RecyclerView recyclerView, ProgressBar progressBar, ConstraintLayout loadingLayout, TextView txtLoading, TextView txtProgressPercent) {
        this.root = root;
        this.emptyState = emptyState;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
