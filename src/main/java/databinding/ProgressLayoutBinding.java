// View binding for layout progress_layout.xml, in the form the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Binds a small progress card made of a label and a progress bar. Unlike the other bindings here,
 * its root is a CardView.
 */
public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView lblText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the views as given. bind is the way to build one with the views checked.
   */
  public ProgressLayoutBinding(@NonNull CardView root, @NonNull TextView lblText, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.lblText = lblText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the card starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the card itself. Attaching, if asked for,
    // follows on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There are only two lookups. If both views are missing, lblText is the one reported, because
    // id is set before each search.
    missingId: {
      id = R.id.lblText;
      TextView lblText = ViewBindings.findChildViewById(rootView, id);
      if (lblText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView must be a CardView; any other root throws ClassCastException here.
      return new ProgressLayoutBinding((CardView) rootView, lblText, progressBar);
    }
    // Reached only after a break, when id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
