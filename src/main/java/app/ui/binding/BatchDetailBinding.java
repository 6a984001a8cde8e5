// View binding for layout batch_detail_item.xml, in the form the view binding compiler generates.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Holds typed references to the views of one batch detail row, so callers skip repeated lookups.
 * inflate builds the row from its layout and hands it to bind, which finds nine child views by id
 * and passes them with the root to the constructor. bind can also be called on a view inflated
 * elsewhere. If any required child is absent, bind throws NullPointerException naming the first
 * missing id instead of returning a partial binding. Every field is final and set once, so a
 * binding stays tied to the views it was built from.
 */
public final class BatchDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraOpenImage;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final TextView lblCamera;

  @NonNull
  public final TextView lblCount;

  @NonNull
  public final ProgressBar progress;

  /**
   * Filled from the child whose id is view, not one named itemLayout.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Takes views already found and checks nothing, so bind is the path that makes sure every child
   * exists.
   */
  public BatchDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cameraOpenImage, @NonNull AppCompatCheckBox checkBox, @NonNull ImageView imageView2, @NonNull ImageView itemImage, @NonNull CardView layoutImage, @NonNull TextView lblCamera, @NonNull TextView lblCount, @NonNull ProgressBar progress, @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.cameraOpenImage = cameraOpenImage;
    this.checkBox = checkBox;
    this.imageView2 = imageView2;
    this.itemImage = itemImage;
    this.layoutImage = layoutImage;
    this.lblCamera = lblCamera;
    this.lblCount = lblCount;
    this.progress = progress;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the row gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static BatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can give the root layout parameters
    // for that parent. When attachToParent is true the root is added by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.batch_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // names that view. Lookups stop at the first miss, so only one missing id is ever reported.
    missingId: {
      id = R.id.cameraOpenImage;
      ConstraintLayout cameraOpenImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraOpenImage == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.lblCamera;
      TextView lblCamera = ViewBindings.findChildViewById(rootView, id);
      if (lblCamera == null) {
        break missingId;
      }

      id = R.id.lblCount;
      TextView lblCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCount == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.view;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind throws ClassCastException on a root
      // of another type.
      return new BatchDetailBinding((ConstraintLayout) rootView, cameraOpenImage, checkBox, imageView2, itemImage, layoutImage, lblCamera, lblCount, progress, itemLayout);
    }
    // Example: with no checkBox under rootView, id holds R.id.checkBox and the message ends with
    // its full resource name, of the form package:id/checkBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
