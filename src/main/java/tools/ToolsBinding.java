// View binding for layout tools.xml, in the form the view binding compiler generates.
package tools;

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
 * Holds the four TextViews of the tools layout under its ConstraintLayout root, resolved once by
 * id; unlike the rating binding, the root here is a public field.
 */
public final class ToolsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView layoutBack;

  @NonNull
  public final TextView layoutFlip;

  @NonNull
  public final TextView layoutRotate;

  @NonNull
  public final TextView layoutSave;

  /**
   * Takes the views as given; bind is what confirms each of the four exists before building one.
   */
  public ToolsBinding(@NonNull ConstraintLayout root, @NonNull TextView layoutBack, @NonNull TextView layoutFlip, @NonNull TextView layoutRotate, @NonNull TextView layoutSave) {
    this.root = root;
    this.layoutBack = layoutBack;
    this.layoutFlip = layoutFlip;
    this.layoutRotate = layoutRotate;
    this.layoutSave = layoutSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout params are dropped and no view is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so bind sees the tools root itself;
    // passing attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in order back, flip, rotate, save; the first one not found breaks out with
    // its id still set.
    missingId: {
      id = R.id.layoutBack;
      TextView layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutFlip;
      TextView layoutFlip = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlip == null) {
        break missingId;
      }

      id = R.id.layoutRotate;
      TextView layoutRotate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRotate == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      TextView layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ToolsBinding((ConstraintLayout) rootView, layoutBack, layoutFlip, layoutRotate, layoutSave);
    }
    // Builds the message from the failed id's full resource name, such as the package, "id" and
    // the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
