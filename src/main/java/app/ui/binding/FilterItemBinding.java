// View binding for layout filter_item.xml, in the form the view binding compiler generates.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Binds one filter choice: a container, a preview image and the filter's name label, all found
 * under the root. inflate creates the item and bind checks the three children in order. bind
 * returns a binding only when all three exist and otherwise throws NullPointerException for the
 * first missing id.
 */
public final class FilterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by its own id, while root is the inflated view itself.
   */
  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final TextView lblFilterName;

  public FilterItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout filterLayout, @NonNull ImageView imgFile, @NonNull TextView lblFilterName) {
    this.root = root;
    this.filterLayout = filterLayout;
    this.imgFile = imgFile;
    this.lblFilterName = lblFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout parameters. When attachToParent is
    // true the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in the order filterLayout, imgFile, lblFilterName. With imgFile missing, id
    // is left at R.id.imgFile and lblFilterName is never looked up.
    missingId: {
      id = R.id.filterLayout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.imgFile;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.lblFilterName;
      TextView lblFilterName = ViewBindings.findChildViewById(rootView, id);
      if (lblFilterName == null) {
        break missingId;
      }

      return new FilterItemBinding((ConstraintLayout) rootView, filterLayout, imgFile, lblFilterName);
    }
    // The message carries the full resource name of that id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
