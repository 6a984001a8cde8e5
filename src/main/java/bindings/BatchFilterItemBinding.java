// View binding for layout batch_filter_item.xml, in the form the view binding compiler generates.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lite.fast.scanner.pdf.reader.views.RotateLayout;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Holds the root of batch_filter_item and five of its views; bind checks each before construction,
 * so every field is non-null.
 */
public final class BatchFilterItemBinding implements ViewBinding {
  /**
   * Private, unlike the public views, so the root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RotateLayout rotateLayout;

  public BatchFilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView filterRecycler, @NonNull AppCompatImageView imgFilter, @NonNull ConstraintLayout layout, @NonNull ProgressBar progress, @NonNull RotateLayout rotateLayout) {
    this.rootView = rootView;
    this.filterRecycler = filterRecycler;
    this.imgFilter = imgFilter;
    this.layout = layout;
    this.progress = progress;
    this.rotateLayout = rotateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from its XML until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root for bind; parent only supplies
    // layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.batch_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchFilterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go in a fixed order with id set before each, so a break leaves id on the first
    // missing view: if filterRecycler and imgFilter exist but layout does not, the error names
    // layout, and progress and rotateLayout are not looked up.
    missingId: {
      id = R.id.filterRecycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      AppCompatImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      // R.id.layout is an app-wide id that activity_add_signature also uses; the lookup searches
      // only within rootView, so it finds this item's view.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rotateLayout;
      RotateLayout rotateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotateLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new BatchFilterItemBinding((ConstraintLayout) rootView, filterRecycler, imgFilter, layout, progress, rotateLayout);
    }
    // The int id becomes its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
