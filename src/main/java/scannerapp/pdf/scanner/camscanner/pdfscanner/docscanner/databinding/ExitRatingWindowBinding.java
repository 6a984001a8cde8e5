// View binding for layout exit_rating_window.xml, in the form the view binding compiler generates.
package scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lite.fast.scanner.pdf.pdfreader.Utils.View.SimpleRatingBar;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Holds the views of exit_rating_window, each looked up once by id, so callers read fields rather
 * than searching the tree again; instances come from inflate or bind.
 */
public final class ExitRatingWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final SimpleRatingBar ratingBar;

  /**
   * Nothing here checks the views; bind is the path that confirms each required child exists
   * before calling this.
   */
  public ExitRatingWindowBinding(@NonNull CardView rootView, @NonNull TextView btnCancel, @NonNull TextView btnExit, @NonNull SimpleRatingBar ratingBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitRatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitRatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind always receives the layout's
    // own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.exit_rating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitRatingWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup leaves id set to the view it is looking for, so a break reports exactly the
    // first one missing.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CardView; any other root type throws
      // ClassCastException.
      return new ExitRatingWindowBinding((CardView) rootView, btnCancel, btnExit, ratingBar);
    }
    // getResourceName gives the "package:type/entry" form, which names the missing view in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
