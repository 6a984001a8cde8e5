/*
 * Collects the camera screen's preview, overlay, bottom controls and progress bar into one object
 * built from an inflated layout. inflate inflates the layout, optionally attaches the root, and
 * then calls bind. bind resolves each child by id and wraps the bottomCaptureScreen view in
 * CameraBottomBinding before building the binding. A missing child aborts with a
 * NullPointerException that names it. No state is kept beyond the view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import databinding.CameraBottomBinding;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lite.fast.scanner.pdf.reader.views.CustomCameraPreview;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_camera_screen.xml. Holds both the CameraX PreviewView and the
 * CustomCameraPreview (the grid overlay, inside layoutCameraGridView), and the bottom controls.
 */
public final class CameraScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PreviewView previewView;
    /**
     * Wraps the included bottom controls; it is created by CameraBottomBinding.bind from the view
     * with id bottomCaptureScreen.
     */
    public final CameraBottomBinding bottomCaptureScreen;
    public final CustomCameraPreview cameraGridView;
    public final ConstraintLayout layoutCameraGridView;
    public final ProgressBar progressBar;

    /**
     * The parameter order differs from the field order: bottom controls, grid view, preview, grid
     * layout, then progress bar. bind passes its locals in this order, so a new call site must
     * follow the signature rather than the field list.
     */
    public CameraScreenBinding(ConstraintLayout constraintLayout, CameraBottomBinding cameraControlsBinding, CustomCameraPreview customCameraPreview, PreviewView previewView, ConstraintLayout constraintLayout2, ProgressBar progressBar2) {
        this.rootView = constraintLayout;
        this.bottomCaptureScreen = cameraControlsBinding;
        this.cameraGridView = customCameraPreview;
        this.previewView = previewView;
        this.layoutCameraGridView = constraintLayout2;
        this.progressBar = progressBar2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_camera_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraScreenBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order bottomCaptureScreen, cameraGridView, layoutCameraGridView,
        // previewView, progressBar, and only the first one that returns null is reported.
        missingId: {
            id = R.id.bottomCaptureScreen;
            View bottomCaptureScreen = ViewBindings.findChildViewById(rootView, id);
            if (bottomCaptureScreen == null) {
                break missingId;
            }
            CameraBottomBinding binding_bottomCaptureScreen = CameraBottomBinding.bind(bottomCaptureScreen);
            id = R.id.cameraGridView;
            // The generic lookup casts at assignment, so a view with this id but another type
            // throws ClassCastException instead of being reported missing; nesting depth under the
            // root does not matter.
            CustomCameraPreview cameraGridView = ViewBindings.findChildViewById(rootView, id);
            if (cameraGridView == null) {
                break missingId;
            }
            id = R.id.layoutCameraGridView;
            ConstraintLayout layoutCameraGridView = ViewBindings.findChildViewById(rootView, id);
            if (layoutCameraGridView == null) {
                break missingId;
            }
            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException, and this happens only after all children have been found.
            return new CameraScreenBinding((ConstraintLayout) rootView, binding_bottomCaptureScreen, cameraGridView, previewView, layoutCameraGridView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
