// View binding for layout save_window.xml, in the form the view binding compiler generates.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Binds the save window card: cancel and save buttons, image and PDF format choices, a heading, an
 * options container and an embedded quality stepper. bind finds each child by id in order and
 * wraps the stepper view in its own QualityPickerBinding, so callers reach the stepper's controls
 * through contentStepper. Any missing child ends bind with NullPointerException naming that id.
 */
public final class ItemView implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnImage;

  @NonNull
  public final TextView btnPdf;

  @NonNull
  public final TextView btnSave;

  /**
   * A binding for the nested stepper layout, not a plain view; its root is the view found under
   * R.id.contentStepper.
   */
  @NonNull
  public final QualityPickerBinding contentStepper;

  @NonNull
  public final TextView lblHeading;

  @NonNull
  public final ConstraintLayout optionLayout;

  public ItemView(@NonNull CardView root, @NonNull TextView btnCancel, @NonNull TextView btnImage, @NonNull TextView btnPdf, @NonNull TextView btnSave, @NonNull QualityPickerBinding contentStepper, @NonNull TextView lblHeading, @NonNull ConstraintLayout optionLayout) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnImage = btnImage;
    this.btnPdf = btnPdf;
    this.btnSave = btnSave;
    this.contentStepper = contentStepper;
    this.lblHeading = lblHeading;
    this.optionLayout = optionLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so parent only gives layout parameters. Adding the card to parent happens
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.save_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemView bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the view being looked up, so a break leaves it pointing at the missing one
    // for the message after the block.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnImage;
      TextView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnPdf;
      TextView btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.contentStepper;
      View contentStepper = ViewBindings.findChildViewById(rootView, id);
      if (contentStepper == null) {
        break missingId;
      }
      // The nested binding is built before lblHeading and optionLayout are checked, so anything
      // QualityPickerBinding.bind throws stops this method before those two are looked up.
      QualityPickerBinding binding_contentStepper = QualityPickerBinding.bind(contentStepper);

      id = R.id.lblHeading;
      TextView lblHeading = ViewBindings.findChildViewById(rootView, id);
      if (lblHeading == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      ConstraintLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      // The root must be a CardView; another type throws ClassCastException here.
      return new ItemView((CardView) rootView, btnCancel, btnImage, btnPdf, btnSave, binding_contentStepper, lblHeading, optionLayout);
    }
    // For example, a missing btnPdf gives a message ending in a name of the form
    // package:id/btnPdf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
