// View binding for layout share_app_bottom_sheet.xml, in the form the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Binds the share-app bottom sheet: a heading, a message, two action labels, a RecyclerView
 * listing apps and a plain View. Each of these is looked up beneath the root.
 */
public final class ShareAppBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView headingOCR;

  @NonNull
  public final TextView lblCopyToClipboard;

  @NonNull
  public final TextView lblExportAsFile;

  @NonNull
  public final TextView lblMessage;

  @NonNull
  public final RecyclerView recyclerApp;

  @NonNull
  public final View view;

  /**
   * Keeps the references without validating them, so bind is the path that ensures every view is
   * present.
   */
  public ShareAppBottomSheetBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView btnClose, @NonNull TextView headingOCR, @NonNull TextView lblCopyToClipboard, @NonNull TextView lblExportAsFile, @NonNull TextView lblMessage, @NonNull RecyclerView recyclerApp, @NonNull View view) {
    this.root = root;
    this.btnClose = btnClose;
    this.headingOCR = headingOCR;
    this.lblCopyToClipboard = lblCopyToClipboard;
    this.lblExportAsFile = lblExportAsFile;
    this.lblMessage = lblMessage;
    this.recyclerApp = recyclerApp;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAppBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the sheet's root. A given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.share_app_bottom_sheet, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAppBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id changes before each of the seven lookups, so after a break it names the view that was
    // missing. The order below decides which view is reported when several are absent.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.headingOCR;
      TextView headingOCR = ViewBindings.findChildViewById(rootView, id);
      if (headingOCR == null) {
        break missingId;
      }

      id = R.id.lblCopyToClipboard;
      TextView lblCopyToClipboard = ViewBindings.findChildViewById(rootView, id);
      if (lblCopyToClipboard == null) {
        break missingId;
      }

      id = R.id.lblExportAsFile;
      TextView lblExportAsFile = ViewBindings.findChildViewById(rootView, id);
      if (lblExportAsFile == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      TextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.recyclerApp;
      // If the declared type here does not match the layout, the failure shows up as
      // ClassCastException and not as a missing id.
      RecyclerView recyclerApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerApp == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the declared type is View, this check fails only when the id is absent.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ShareAppBottomSheetBinding((ConstraintLayout) rootView, btnClose, headingOCR, lblCopyToClipboard, lblExportAsFile, lblMessage, recyclerApp, view);
    }
    // Reached only through a break. Converts the failing id to a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
