package app.ui.binding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import binding.BindingHolder;

/**
 * Holder rooted at a ConstraintLayout; getRoot hands back that same instance for attaching to a
 * parent.
 */
public final class CameraPreviewBinding implements BindingHolder {

    public final ConstraintLayout root;

    public CameraPreviewBinding(
            ConstraintLayout root,
            FloatingActionButton clickPreview,
            PreviewView previewView,
            PhotoView previewImage) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
