package lite.fast.scanner.pdf.reader.ui;

import app.compat.ViewFinder;
import app.compat.LazyFactory;

import android.os.Bundle;
import android.util.Size;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.binding.CameraPreviewBinding;

import camera.CaptureUseCase;

import cameraconfig.InputConfig;
import cameraconfig.MutableOptions;
import cameraconfig.OptionConfig;
import cameraconfig.OutputConfig;

import app.locale.LocaleActivity;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Camera preview screen. The binding, the view model and the capture use case are each built
 * lazily on first access.
 */
public final class TestCameraActivity extends LocaleActivity {
    public final Lazy binding$delegate;
    public final Lazy imageCapture$delegate;
    public final Lazy viewModel$delegate;
    /**
     * Target capture resolution, read when the capture use case is first built. Changing these
     * after that does not affect the already-built use case.
     */
    public int previewWidth = 1000;
    public int previewHeight = 1200;

    public TestCameraActivity() {
        super(false, 1);

        final class BindingInflater extends Lambda<CameraPreviewBinding> implements Function0<CameraPreviewBinding> {

            public BindingInflater() {
                super(0);
            }

            @Override
            public CameraPreviewBinding invoke() {

                // Inflated without a parent; onCreate sets the returned root as the content view.
                View view = TestCameraActivity.this.getLayoutInflater().inflate(R.layout.activity_test_camera, null, false);
                // i always holds the ID being checked, so the exception names the first missing
                // view.
                int i = R.id.cameraClick;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewFinder.findChildView(view, i);
                if (floatingActionButton != null) {
                    i = R.id.cameraPreview;
                    PreviewView previewView = (PreviewView) ViewFinder.findChildView(view, i);
                    if (previewView != null) {
                        i = R.id.saveImageLoaded;
                        PhotoView photoView = (PhotoView) ViewFinder.findChildView(view, i);
                        if (photoView != null) {
                            return new CameraPreviewBinding((ConstraintLayout) view, floatingActionButton, previewView, photoView);
                        }
                    }
                }
                // Reached when any of the three required views is missing.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        this.binding$delegate = LazyFactory.create(new BindingInflater());
        // Resolves CropViewModel from this activity's store, supplied by ViewModelStoreFactory.
        this.viewModel$delegate = LazyFactory.createWithMode(3, new ViewModelResolver(this, null, new ViewModelStoreFactory(this), null));

        final class CaptureConfigProvider extends Lambda<Object> implements Function0<Object> {

            public CaptureConfigProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                CaptureUseCase.Builder builder = new CaptureUseCase.Builder();
                builder.setFlashMode(2);
                // With the defaults this is a 1000x1200 size.
                Size size = new Size(TestCameraActivity.this.previewWidth, TestCameraActivity.this.previewHeight);
                MutableOptions config = builder.mutableConfig;
                OptionConfig.Option option = OutputConfig.TARGET_RESOLUTION;
                // The same OPTIONAL priority is reused for the input format below.
                OptionConfig.Priority priority = OptionConfig.Priority.OPTIONAL;
                config.insertOption(option, priority, size);
                builder.setCaptureMode(1);
                builder.setTargetRotation(0);
                // 35 is ImageFormat.YUV_420_888
                builder.mutableConfig.insertOption(InputConfig.INPUT_FORMAT, priority, 35);
                return builder.build();
            }
        }

        this.imageCapture$delegate = LazyFactory.create(new CaptureConfigProvider());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first binding access inflates the layout here, so a missing view throws during
        // onCreate.
        setContentView(((CameraPreviewBinding) this.binding$delegate.getValue()).root);
    }
}
