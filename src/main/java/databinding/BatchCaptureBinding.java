// View binding for layout batch_capture.xml, in the form the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Holds direct references to the views of the batch capture layout, so callers can reach them
 * without their own lookups. An instance exists only when every required view was found, which is
 * why each field is non-null.
 */
public final class BatchCaptureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout batchContainer;

  @NonNull
  public final TextView batchCount;

  @NonNull
  public final ImageView batchRight;

  @NonNull
  public final ImageView batchThumbnail;

  @NonNull
  public final ImageView cameraClick1;

  @NonNull
  public final ImageView cameraSubFlash;

  @NonNull
  public final ImageView imgCross;

  /**
   * This is the last view that bind looks up, so it is reported as missing only when every earlier
   * view was present.
   */
  @NonNull
  public final ProgressBar loadingView;

  /**
   * Stores the views it is given without checking them, so a caller that builds an instance
   * directly instead of through bind must pass views from one inflated layout.
   */
  public BatchCaptureBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout batchContainer, @NonNull TextView batchCount, @NonNull ImageView batchRight, @NonNull ImageView batchThumbnail, @NonNull ImageView cameraClick1, @NonNull ImageView cameraSubFlash, @NonNull ImageView imgCross, @NonNull ProgressBar loadingView) {
    this.root = root;
    this.batchContainer = batchContainer;
    this.batchCount = batchCount;
    this.batchRight = batchRight;
    this.batchThumbnail = batchThumbnail;
    this.cameraClick1 = cameraClick1;
    this.cameraSubFlash = cameraSubFlash;
    this.imgCross = imgCross;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BatchCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns this
    // layout's root and not the parent, and bind receives the right view. The parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.batch_capture, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it searches, so when a view is absent the break leaves id naming
    // exactly that view. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.batchContainer;
      // Searches the descendants of rootView for the id. A null result means the inflated layout
      // has no such view.
      ConstraintLayout batchContainer = ViewBindings.findChildViewById(rootView, id);
      if (batchContainer == null) {
        break missingId;
      }

      id = R.id.batchCount;
      TextView batchCount = ViewBindings.findChildViewById(rootView, id);
      if (batchCount == null) {
        break missingId;
      }

      id = R.id.batchRight;
      ImageView batchRight = ViewBindings.findChildViewById(rootView, id);
      if (batchRight == null) {
        break missingId;
      }

      id = R.id.batchThumbnail;
      ImageView batchThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (batchThumbnail == null) {
        break missingId;
      }

      id = R.id.cameraClick1;
      ImageView cameraClick1 = ViewBindings.findChildViewById(rootView, id);
      if (cameraClick1 == null) {
        break missingId;
      }

      id = R.id.cameraSubFlash;
      ImageView cameraSubFlash = ViewBindings.findChildViewById(rootView, id);
      if (cameraSubFlash == null) {
        break missingId;
      }

      id = R.id.imgCross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is called on some other view.
      return new BatchCaptureBinding((ConstraintLayout) rootView, batchContainer, batchCount, batchRight, batchThumbnail, cameraClick1, cameraSubFlash, imgCross, loadingView);
    }
    // Reached only through a break. Turns the missing id into its resource name, in the form
    // package:id/batchCount, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
