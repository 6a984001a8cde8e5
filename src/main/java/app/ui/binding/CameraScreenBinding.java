package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lite.fast.scanner.pdf.reader.views.CustomCameraPreview;

import t2.a_2;

/**
 * Holds both the CameraX PreviewView and the CustomCameraPreview. The second ConstraintLayout
 * argument is dropped, so rootView is the only layout kept.
 */
public final class CameraScreenBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final PreviewView cameraView;
    public final CameraControlsBinding layoutControls;
    public final CustomCameraPreview preview;
    public final ProgressBar progressBar;

    public CameraScreenBinding(ConstraintLayout constraintLayout, CameraControlsBinding cameraControlsBinding, CustomCameraPreview customCameraPreview, PreviewView previewView, ConstraintLayout constraintLayout2, ProgressBar progressBar2) {
        this.rootView = constraintLayout;
        this.layoutControls = cameraControlsBinding;
        this.preview = customCameraPreview;
        this.cameraView = previewView;
        this.progressBar = progressBar2;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
