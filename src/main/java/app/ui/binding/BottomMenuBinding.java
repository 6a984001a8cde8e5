// View binding for layout bottom_menu.xml, in the form the view binding compiler generates.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Binds the bottom menu bar, whose five text actions (signature, crop, delete, OCR, rotate) are
 * found by id under the root. inflate creates the bar and passes it to bind, which either returns
 * a complete binding or throws NullPointerException naming the first missing id. The bar's root
 * view doubles as bottomLayout, so the two fields always refer to the same ConstraintLayout.
 */
public final class BottomMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root: bind does not look it up but passes rootView for both.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView layoutAddSignature;

  @NonNull
  public final TextView layoutCrop;

  @NonNull
  public final TextView layoutDelete;

  @NonNull
  public final TextView layoutOCR;

  @NonNull
  public final TextView layoutRotate;

  public BottomMenuBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout bottomLayout, @NonNull TextView layoutAddSignature, @NonNull TextView layoutCrop, @NonNull TextView layoutDelete, @NonNull TextView layoutOCR, @NonNull TextView layoutRotate) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.layoutAddSignature = layoutAddSignature;
    this.layoutCrop = layoutCrop;
    this.layoutDelete = layoutDelete;
    this.layoutOCR = layoutOCR;
    this.layoutRotate = layoutRotate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the inflater only uses parent for layout parameters. Attaching
    // happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so the exit after the block knows which view was missing.
    // Once one is absent, the later views are not checked.
    missingId: {
      id = R.id.layoutAddSignature;
      TextView layoutAddSignature = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddSignature == null) {
        break missingId;
      }

      id = R.id.layoutCrop;
      TextView layoutCrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCrop == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      TextView layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutOCR;
      TextView layoutOCR = ViewBindings.findChildViewById(rootView, id);
      if (layoutOCR == null) {
        break missingId;
      }

      id = R.id.layoutRotate;
      TextView layoutRotate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRotate == null) {
        break missingId;
      }

      // rootView is cast twice, for root and for bottomLayout; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new BottomMenuBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, layoutAddSignature, layoutCrop, layoutDelete, layoutOCR, layoutRotate);
    }
    // getResourceName turns the id into its full name, such as package:id/layoutCrop when the crop
    // action is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
