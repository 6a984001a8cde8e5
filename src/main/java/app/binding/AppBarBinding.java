package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import bindingbase.BindingHolder;

/**
 * Binding for the app bar screen. The document list is exposed as its own nested binding, not as
 * separate views.
 */
public final class AppBarBinding implements BindingHolder{

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final DocumentListBinding contentBinding;

    @NonNull
    @Override
    public View  getRoot() {
        return (ConstraintLayout)root;
    }

    /**
     * Only root and contentBinding can be reached after construction.
     */
    public AppBarBinding(ConstraintLayout root, AppBarLayout appBarLayout, DocumentListBinding contentBinding, Toolbar toolbar) {
        this.root = root;
        this.contentBinding = contentBinding;
    }
}
