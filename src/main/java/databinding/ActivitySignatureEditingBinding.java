// View binding for layout activity_signature_editing.xml (SignatureEditing, written by docs), in the
// form the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Holds the root LinearLayout of activity_signature_editing and five of its views; bind checks
 * each before construction, so every field is non-null.
 */
public final class ActivitySignatureEditingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  /**
   * SignatureEditing adds each signature ClipartView to this container and sets a click listener
   * on it.
   */
  @NonNull
  public final RelativeLayout rootImageLayout;

  /**
   * SignatureEditing loads the page file into it.
   */
  @NonNull
  public final ImageView imgPage;

  @NonNull
  public final TextView layoutAddSignature;

  @NonNull
  public final TextView lblSave;

  public ActivitySignatureEditingBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout rootImageLayout, @NonNull ImageView imgPage,
      @NonNull TextView layoutAddSignature, @NonNull TextView lblSave) {
    this.root = root;
    this.toolbar = toolbar;
    this.rootImageLayout = rootImageLayout;
    this.imgPage = imgPage;
    this.layoutAddSignature = layoutAddSignature;
    this.lblSave = lblSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySignatureEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from its XML until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the activity layout's own root for bind; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_signature_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureEditingBinding bind(@NonNull View rootView) {
    // Lookups nest in a fixed order and id is reassigned before each, so when one fails control
    // drops out of every if with id on that view: toolbar and rootImageLayout found but imgPage
    // absent gives an error naming imgPage.
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      id = R.id.rootImageLayout;
      RelativeLayout rootImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootImageLayout != null) {
        id = R.id.imgPage;
        ImageView imgPage = ViewBindings.findChildViewById(rootView, id);
        if (imgPage != null) {
          id = R.id.layoutAddSignature;
          TextView layoutAddSignature = ViewBindings.findChildViewById(rootView, id);
          if (layoutAddSignature != null) {
            id = R.id.lblSave;
            TextView lblSave = ViewBindings.findChildViewById(rootView, id);
            if (lblSave != null) {
              // The cast throws ClassCastException unless rootView is a LinearLayout.
              return new ActivitySignatureEditingBinding((LinearLayout) rootView, toolbar,
                  rootImageLayout, imgPage, layoutAddSignature, lblSave);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName gives the id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
