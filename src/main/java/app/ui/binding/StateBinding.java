// View binding for layout state.xml, in the form the view binding compiler generates.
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
 * Holds the root of layout state and its four text views; bind checks each view before
 * construction, so every field is non-null.
 */
public final class StateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView layoutDelete;

  @NonNull
  public final TextView layoutMove;

  @NonNull
  public final TextView layoutRename;

  @NonNull
  public final TextView layoutShare;

  public StateBinding(@NonNull ConstraintLayout root, @NonNull TextView layoutDelete, @NonNull TextView layoutMove, @NonNull TextView layoutRename, @NonNull TextView layoutShare) {
    this.root = root;
    this.layoutDelete = layoutDelete;
    this.layoutMove = layoutMove;
    this.layoutRename = layoutRename;
    this.layoutShare = layoutShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant return, so callers get the ConstraintLayout without a cast.
    return root;
  }

  @NonNull
  public static StateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from its XML until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns this layout's root, not parent, as
    // bind needs; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found: with
    // layoutDelete and layoutMove present but layoutRename absent, the error names layoutRename
    // and layoutShare is never tried.
    missingId: {
      id = R.id.layoutDelete;
      TextView layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutMove;
      TextView layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.layoutRename;
      TextView layoutRename = ViewBindings.findChildViewById(rootView, id);
      if (layoutRename == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      TextView layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout, so only the state
      // layout's root fits.
      return new StateBinding((ConstraintLayout) rootView, layoutDelete, layoutMove, layoutRename, layoutShare);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
