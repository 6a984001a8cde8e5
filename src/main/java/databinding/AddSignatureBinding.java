// View binding for layout activity_add_signature.xml, in the form the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelveno.bitmapencrypt.SignaturePad.CustomSignaturePad;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Holds the root of activity_add_signature and fifteen of its views; bind checks each before
 * construction, so every field is non-null.
 */
public final class AddSignatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, like the color views, layout and toolbar, so only View methods are
   * reachable without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View colorBlack;

  @NonNull
  public final View colorBlue;

  @NonNull
  public final View colorGrey;

  @NonNull
  public final View colorRed;

  @NonNull
  public final View colorYellow;

  @NonNull
  public final AppCompatImageView imgBackpress;

  @NonNull
  public final AppCompatImageView imgRedo;

  @NonNull
  public final AppCompatImageView imgUndo;

  @NonNull
  public final View layout;

  @NonNull
  public final AppCompatTextView lblClear;

  @NonNull
  public final AppCompatTextView lblDone;

  @NonNull
  public final AppCompatTextView lblHeading;

  /**
   * The pad itself keeps the drawing and the undo/redo states (bitmapCache, cacheIndex), so they
   * last as long as this view instance.
   */
  @NonNull
  public final CustomSignaturePad signaturePad;

  /**
   * A plain View here, unlike the Toolbar held by the activity_signature_editing binding.
   */
  @NonNull
  public final View toolbar;

  /**
   * Stores the sixteen views unchecked; the non-null guarantee holds only for instances from bind.
   */
  public AddSignatureBinding(@NonNull ConstraintLayout root, @NonNull View bottomView, @NonNull View colorBlack, @NonNull View colorBlue, @NonNull View colorGrey, @NonNull View colorRed, @NonNull View colorYellow, @NonNull AppCompatImageView imgBackpress, @NonNull AppCompatImageView imgRedo, @NonNull AppCompatImageView imgUndo, @NonNull View layout, @NonNull AppCompatTextView lblClear, @NonNull AppCompatTextView lblDone, @NonNull AppCompatTextView lblHeading, @NonNull CustomSignaturePad signaturePad, @NonNull View toolbar) {
    this.root = root;
    this.bottomView = bottomView;
    this.colorBlack = colorBlack;
    this.colorBlue = colorBlue;
    this.colorGrey = colorGrey;
    this.colorRed = colorRed;
    this.colorYellow = colorYellow;
    this.imgBackpress = imgBackpress;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.layout = layout;
    this.lblClear = lblClear;
    this.lblDone = lblDone;
    this.lblHeading = lblHeading;
    this.signaturePad = signaturePad;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout bind cast from rootView.
    return root;
  }

  @NonNull
  public static AddSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from its XML until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root for bind rather than parent, which
    // only lends layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Fifteen lookups run in a fixed order with id set before each, so a break leaves id on the
    // first missing view and skips the rest: with bottomView through imgUndo found but layout
    // absent, the error names layout.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The lookups, like the fields, run in alphabetical id order, which decides which missing
      // view is reported first when several are absent.
      id = R.id.colorBlack;
      View colorBlack = ViewBindings.findChildViewById(rootView, id);
      if (colorBlack == null) {
        break missingId;
      }

      id = R.id.colorBlue;
      View colorBlue = ViewBindings.findChildViewById(rootView, id);
      if (colorBlue == null) {
        break missingId;
      }

      id = R.id.colorGrey;
      View colorGrey = ViewBindings.findChildViewById(rootView, id);
      if (colorGrey == null) {
        break missingId;
      }

      id = R.id.colorRed;
      View colorRed = ViewBindings.findChildViewById(rootView, id);
      if (colorRed == null) {
        break missingId;
      }

      id = R.id.colorYellow;
      View colorYellow = ViewBindings.findChildViewById(rootView, id);
      if (colorYellow == null) {
        break missingId;
      }

      id = R.id.imgBackpress;
      AppCompatImageView imgBackpress = ViewBindings.findChildViewById(rootView, id);
      if (imgBackpress == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      AppCompatImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      AppCompatImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      // R.id.layout is shared with batch_filter_item; the lookup searches only within this
      // rootView, and here the view is held as a plain View.
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lblClear;
      AppCompatTextView lblClear = ViewBindings.findChildViewById(rootView, id);
      if (lblClear == null) {
        break missingId;
      }

      id = R.id.lblDone;
      AppCompatTextView lblDone = ViewBindings.findChildViewById(rootView, id);
      if (lblDone == null) {
        break missingId;
      }

      id = R.id.lblHeading;
      AppCompatTextView lblHeading = ViewBindings.findChildViewById(rootView, id);
      if (lblHeading == null) {
        break missingId;
      }

      // The layout inflater builds CustomSignaturePad through its two-argument (Context,
      // AttributeSet) constructor, which the pad's @JvmOverloads provides.
      id = R.id.signaturePad;
      CustomSignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // Looked up last, so toolbar is named in the error only when every earlier view was found.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout; arguments follow
      // the constructor's order, which matches the lookup order.
      return new AddSignatureBinding((ConstraintLayout) rootView, bottomView, colorBlack, colorBlue, colorGrey, colorRed, colorYellow, imgBackpress, imgRedo, imgUndo, layout, lblClear, lblDone, lblHeading, signaturePad, toolbar);
    }
    // Reached only through a break; getResourceName turns the failing id into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
