/*
 * CameraX test activity. The view binding, a CropViewModel and the ImageCapture use case are all
 * created lazily. onCreate sets the content view, requests the ProcessCameraProvider
 * asynchronously and binds the preview and capture to the back camera once the provider is ready.
 * Tapping cameraClick captures a frame, which is shown in the PhotoView. The camera is bound only
 * inside the provider future's listener.
 */
package lite.fast.scanner.pdf.reader.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Size;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageInputConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.gallery.importer.BitmapUtilsKt;
import app.ui.binding.CameraPreviewBinding;

import com.google.common.util.concurrent.ListenableFuture;

import app.locale.LocaleActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import timber.log.Timber;

public final class TestCameraActivity extends LocaleActivity {
    public final Lazy binding$delegate;
    /**
     * Built on first getValue; that first access happens in bindCamera or takePicture.
     */
    public final Lazy imageCapture$delegate;
    /**
     * Uses LazyThreadSafetyMode.NONE, so it must only be read from one thread.
     */
    public final Lazy viewModel$delegate;
    /**
     * Read only when imageCapture$delegate first evaluates; changing these afterwards does not
     * affect the built ImageCapture.
     */
    public int previewWidth = 1000;
    public int previewHeight = 1200;

    public TestCameraActivity() {
        super(false);

        final class BindingInflater extends Lambda<CameraPreviewBinding> implements Function0<CameraPreviewBinding> {

            public BindingInflater() {
                super(0);
            }

            @Override
            public CameraPreviewBinding invoke() {

                // Inflated with no parent, so the root's layout params are settled by
                // setContentView.
                View view = TestCameraActivity.this.getLayoutInflater().inflate(R.layout.activity_test_camera, null, false);
                // i always holds the id looked up last, so on failure it names the first missing
                // child. For example, if cameraPreview is absent, i is R.id.cameraPreview when the
                // loop of checks stops.
                int i = R.id.cameraClick;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, i);
                if (floatingActionButton != null) {
                    i = R.id.cameraPreview;
                    PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, i);
                    if (previewView != null) {
                        i = R.id.saveImageLoaded;
                        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(view, i);
                        if (photoView != null) {
                            return new CameraPreviewBinding((ConstraintLayout) view, floatingActionButton, previewView, photoView);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(i);
                // A layout missing any of the three views fails fast here instead of later with a
                // null view.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        // The default lazy mode synchronizes initialization.
        this.binding$delegate = LazyKt.lazy(new BindingInflater());
        // ViewModelResolver asks Koin for a CropViewModel, and ViewModelStoreFactory supplies this
        // activity's ViewModelStore.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelResolver(this, null, new ViewModelStoreFactory(this), null));

        final class CaptureConfigProvider extends Lambda<Object> implements Function0<Object> {

            public CaptureConfigProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                ImageCapture.Builder builder = new ImageCapture.Builder();
                builder.setFlashMode(2);
                Size size = new Size(TestCameraActivity.this.previewWidth, TestCameraActivity.this.previewHeight);
                MutableConfig config = builder.getMutableConfig();
                Config.Option<Size> option = ImageOutputConfig.OPTION_TARGET_RESOLUTION;
                Config.OptionPriority priority = Config.OptionPriority.OPTIONAL;
                // The 1000x1200 size goes in at OPTIONAL priority rather than as a required value.
                config.insertOption(option, priority, size);
                builder.setCaptureMode(1);
                builder.setTargetRotation(0);
                // 35 is ImageFormat.YUV_420_888
                builder.getMutableConfig().insertOption(ImageInputConfig.OPTION_INPUT_FORMAT, priority, 35);
                return builder.build();
            }
        }

        // The ImageCapture is built once and shared by bindCamera and takePicture; both must see
        // the same instance for captures to reach the bound camera.
        this.imageCapture$delegate = LazyKt.lazy(new CaptureConfigProvider());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the first read of the binding, so the layout is inflated here.
        setContentView(((CameraPreviewBinding) this.binding$delegate.getValue()).root);
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so bindCamera and its view work run on the main
        // thread.
        providerFuture.addListener(() -> {
            try {
                bindCamera(providerFuture.get());
            } catch (Exception e) {
                // If the provider future fails, the error is only logged and the camera stays
                // unbound.
                Timber.e(e);
            }
        }, ContextCompat.getMainExecutor(this));
        ((CameraPreviewBinding) this.binding$delegate.getValue()).cameraClick.setOnClickListener(v -> takePicture());
    }

    /**
     * Binds the preview and the capture use case to this activity's lifecycle on the back camera.
     */
    public void bindCamera(ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(((CameraPreviewBinding) this.binding$delegate.getValue()).cameraPreview.getSurfaceProvider());
        try {
            // Clearing earlier bindings first lets a repeated call bind the same use cases again
            // without a conflict.
            cameraProvider.unbindAll();
            // Binding to this activity's lifecycle makes the camera open and close with it.
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, (ImageCapture) this.imageCapture$delegate.getValue());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Captures a frame, turns it upright by its rotation degrees and shows it in saveImageLoaded.
     */
    public void takePicture() {
        ((ImageCapture) this.imageCapture$delegate.getValue()).takePicture(ContextCompat.getMainExecutor(this), new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(ImageProxy image) {
                Bitmap bitmap;
                try {
                    // If conversion or rotation throws, the exception leaves this method after the
                    // finally block and no image is shown.
                    bitmap = BitmapUtilsKt.rotate(image.toBitmap(), image.getImageInfo().getRotationDegrees());
                } finally {
                    // Closing in finally releases the frame even when conversion fails, so later
                    // captures are not starved of buffers.
                    image.close();
                }
                ((CameraPreviewBinding) TestCameraActivity.this.binding$delegate.getValue()).saveImageLoaded.setImageBitmap(bitmap);
            }

            @Override
            public void onError(ImageCaptureException captureException) {
                // Capture errors are printed only; the PhotoView keeps its previous image.
                captureException.printStackTrace();
            }
        });
    }
}
