// View binding for layout camera_bottom.xml, in the form the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Binds the camera bottom bar. Besides its plain views, it holds a nested BatchCaptureBinding for
 * the batch capture block placed inside this layout.
 */
public final class CameraBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BatchCaptureBinding batchCapture;

  @NonNull
  public final TextView cameraBatchMode;

  @NonNull
  public final ImageView cameraClick;

  @NonNull
  public final TextView cameraFlash;

  @NonNull
  public final TextView cameraGrid;

  @NonNull
  public final TextView cameraSingleMode;

  @NonNull
  public final ConstraintLayout captureLayout;

  @NonNull
  public final TextView openGallery;

  /**
   * Stores what it is given without checks. bind is the path that guarantees all the views come
   * from the same inflated tree.
   */
  public CameraBottomBinding(@NonNull ConstraintLayout root, @NonNull BatchCaptureBinding batchCapture, @NonNull TextView cameraBatchMode, @NonNull ImageView cameraClick, @NonNull TextView cameraFlash, @NonNull TextView cameraGrid, @NonNull TextView cameraSingleMode, @NonNull ConstraintLayout captureLayout, @NonNull TextView openGallery) {
    this.root = root;
    this.batchCapture = batchCapture;
    this.cameraBatchMode = cameraBatchMode;
    this.cameraClick = cameraClick;
    this.cameraFlash = cameraFlash;
    this.cameraGrid = cameraGrid;
    this.cameraSingleMode = cameraSingleMode;
    this.captureLayout = captureLayout;
    this.openGallery = openGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CameraBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with a null parent and no attaching, which leaves the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root. A given parent only
    // lends layout params, and the actual attaching happens on the next lines.
    View root = inflater.inflate(R.layout.camera_bottom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed and
    // the message names that view.
    missingId: {
      id = R.id.batchCapture;
      // The included block is fetched as a plain View, because only its own binding knows the
      // views inside it.
      View batchCapture = ViewBindings.findChildViewById(rootView, id);
      if (batchCapture == null) {
        break missingId;
      }
      // The include is bound before any of the later lookups run. So if a view is missing inside
      // the block, BatchCaptureBinding.bind throws with that inner id, and the exception escapes
      // here before cameraBatchMode or any later view is checked.
      BatchCaptureBinding binding_batchCapture = BatchCaptureBinding.bind(batchCapture);

      id = R.id.cameraBatchMode;
      TextView cameraBatchMode = ViewBindings.findChildViewById(rootView, id);
      if (cameraBatchMode == null) {
        break missingId;
      }

      id = R.id.cameraClick;
      ImageView cameraClick = ViewBindings.findChildViewById(rootView, id);
      if (cameraClick == null) {
        break missingId;
      }

      id = R.id.cameraFlash;
      TextView cameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlash == null) {
        break missingId;
      }

      id = R.id.cameraGrid;
      TextView cameraGrid = ViewBindings.findChildViewById(rootView, id);
      if (cameraGrid == null) {
        break missingId;
      }

      id = R.id.cameraSingleMode;
      TextView cameraSingleMode = ViewBindings.findChildViewById(rootView, id);
      if (cameraSingleMode == null) {
        break missingId;
      }

      id = R.id.captureLayout;
      ConstraintLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.openGallery;
      TextView openGallery = ViewBindings.findChildViewById(rootView, id);
      if (openGallery == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if bind is handed a root of
      // another type.
      return new CameraBottomBinding((ConstraintLayout) rootView, binding_batchCapture, cameraBatchMode, cameraClick, cameraFlash, cameraGrid, cameraSingleMode, captureLayout, openGallery);
    }
    // Reached only through break missingId. Resolves the failing id to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
