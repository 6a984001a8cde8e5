// View binding for layout pager_content.xml, in the form the view binding compiler generates.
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
 * Binds the page viewer's control strip, with back, delete, full screen and next actions. inflate
 * creates the strip and bind looks up the four text views in that order. bind returns a binding
 * only when all four are present; otherwise it throws NullPointerException naming the first id it
 * could not find.
 */
public final class PagerContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Each action field is final and refers to a TextView found under root by the id of the same
   * name.
   */
  @NonNull
  public final TextView layoutBack;

  @NonNull
  public final TextView layoutDelete;

  @NonNull
  public final TextView layoutFullScreen;

  @NonNull
  public final TextView layoutNext;

  public PagerContentBinding(@NonNull ConstraintLayout root, @NonNull TextView layoutBack, @NonNull TextView layoutDelete, @NonNull TextView layoutFullScreen, @NonNull TextView layoutNext) {
    this.root = root;
    this.layoutBack = layoutBack;
    this.layoutDelete = layoutDelete;
    this.layoutFullScreen = layoutFullScreen;
    this.layoutNext = layoutNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PagerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters. attachToParent true adds the
    // strip below, and then parent must not be null.
    View root = inflater.inflate(R.layout.pager_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup. A null result breaks to the message code with id still
    // naming that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.layoutBack;
      TextView layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      TextView layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutFullScreen;
      TextView layoutFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullScreen == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      TextView layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      // root is the inflated view cast to ConstraintLayout, so a different root type throws
      // ClassCastException.
      return new PagerContentBinding((ConstraintLayout) rootView, layoutBack, layoutDelete, layoutFullScreen, layoutNext);
    }
    // Example: without layoutNext, the message names id/layoutNext in full resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
