package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import binding.BindingHolder;

public final class AppBarBinding implements BindingHolder {

    public final CoordinatorLayout root;

    /** Wrapper exposing the inner {@code <FrameLayout>} {@link FrameContainerBinding#container}. */
    public final FrameContainerBinding content;
    /** Primary action button. */
    public final FloatingActionButton fab;
    public final CoordinatorLayout container;
    public final Toolbar toolbar;

    /**
     * root and container are both CoordinatorLayouts, so passing them in swapped order still
     * compiles. content is a nested FrameContainerBinding, not a raw view.
     */
    public AppBarBinding(
            CoordinatorLayout root,
            AppBarLayout appBar,
            FrameContainerBinding content,
            FloatingActionButton fab,
            CoordinatorLayout container,
            Toolbar toolbar) {
        this.root = root;
        this.content = content;
        this.fab = fab;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
