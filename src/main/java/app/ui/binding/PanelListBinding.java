// View binding for layout panel_list.xml, in the form the view binding compiler generates.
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
 * Binds the list action panel holding delete, move to folder, save to and share. bind looks up the
 * four text views in that order under the root. It either returns a binding holding all of them or
 * throws NullPointerException for the first id not found. inflate is a shortcut that creates the
 * panel and then calls bind.
 */
public final class PanelListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView layoutDelete;

  @NonNull
  public final TextView layoutMoveFolder;

  @NonNull
  public final TextView layoutSaveTo;

  @NonNull
  public final TextView layoutShare;

  /**
   * Stores the views as given; only bind checks that all of them exist.
   */
  public PanelListBinding(@NonNull ConstraintLayout root, @NonNull TextView layoutDelete, @NonNull TextView layoutMoveFolder, @NonNull TextView layoutSaveTo, @NonNull TextView layoutShare) {
    this.root = root;
    this.layoutDelete = layoutDelete;
    this.layoutMoveFolder = layoutMoveFolder;
    this.layoutSaveTo = layoutSaveTo;
    this.layoutShare = layoutShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only shapes layout parameters. With attachToParent true the panel
    // is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If layoutMoveFolder is absent, id stays R.id.layoutMoveFolder and the block ends at that
    // check, so layoutSaveTo and layoutShare are never looked up.
    missingId: {
      id = R.id.layoutDelete;
      TextView layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutMoveFolder;
      TextView layoutMoveFolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoveFolder == null) {
        break missingId;
      }

      id = R.id.layoutSaveTo;
      TextView layoutSaveTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveTo == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      TextView layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new PanelListBinding((ConstraintLayout) rootView, layoutDelete, layoutMoveFolder, layoutSaveTo, layoutShare);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
