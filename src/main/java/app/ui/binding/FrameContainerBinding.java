package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingHolder;

/**
 * Generic FrameLayout wrapper; also used as the {@code content} sub-binding
 * inside {@link AppBarBinding}.
 */
public final class FrameContainerBinding implements BindingHolder {

    public final ConstraintLayout root;

    public final FrameLayout container;

    /**
     * root is what getRoot returns for attaching. container is the FrameLayout that AppBarBinding
     * callers reach through content.
     */
    public FrameContainerBinding(
            ConstraintLayout root,
            FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
