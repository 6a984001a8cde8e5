/*
 * Wraps the activity_test_camera layout. inflate creates the tree, attaches it to a parent when
 * asked, and passes it to bind. bind resolves three required children by id and returns an
 * instance only when all three are present; otherwise it throws a NullPointerException with the
 * resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_test_camera.xml, rooted at a ConstraintLayout: the capture button, the
 * camera preview and the view that shows the captured image.
 */
public final class CameraPreviewBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final FloatingActionButton cameraClick;

    public final PreviewView cameraPreview;

    public final PhotoView saveImageLoaded;

    /**
     * Parameter names differ from the fields: clickPreview fills cameraClick, previewView fills
     * cameraPreview and previewImage fills saveImageLoaded.
     */
    public CameraPreviewBinding(
            ConstraintLayout root,
            FloatingActionButton clickPreview,
            PreviewView previewView,
            PhotoView previewImage) {
        this.root = root;
        this.cameraClick = clickPreview;
        this.cameraPreview = previewView;
        this.saveImageLoaded = previewImage;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root for that parent
        // without adding it, so the root is added only by the addView below.
        View root = inflater.inflate(R.layout.activity_test_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraPreviewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it still holds the id that
        // failed, which getResourceName then turns into a readable name.
        missingId: {
            id = R.id.cameraClick;
            FloatingActionButton cameraClick = ViewBindings.findChildViewById(rootView, id);
            if (cameraClick == null) {
                break missingId;
            }
            id = R.id.cameraPreview;
            // The typed assignment casts the found view, so a view with this id that is not a
            // PreviewView throws ClassCastException instead of taking the missing-view path.
            PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }
            id = R.id.saveImageLoaded;
            PhotoView saveImageLoaded = ViewBindings.findChildViewById(rootView, id);
            if (saveImageLoaded == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout, which must be the type of this layout's root.
            return new CameraPreviewBinding((ConstraintLayout) rootView, cameraClick, cameraPreview, saveImageLoaded);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
