// View binding for layout app_share_item.xml, in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lite.fast.scanner.pdf.basicfunctionality.CustomControls.RoundRelativeLayout;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Inflates or binds the app_share_item layout and keeps typed references to its root
 * RelativeLayout, the imgApp image, the RoundRelativeLayout with id layout, and the lblApp label.
 * Both inflate overloads end in bind, which looks up each child by id and builds the binding, or
 * throws a NullPointerException naming the first child it cannot find.
 */
public final class AppShareItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundRelativeLayout layout;

  @NonNull
  public final AppCompatTextView label;

  public AppShareItemBinding(@NonNull RelativeLayout root, @NonNull ImageView image, @NonNull RoundRelativeLayout layout, @NonNull AppCompatTextView label) {
    this.root = root;
    this.image = image;
    this.layout = layout;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned view is the layout's own root rather
    // than parent. addView then attaches it only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShareItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it checks the result, so a break out of this block leaves id
    // holding the first missing child. For example, a layout without lblApp reports R.id.lblApp.
    missingId: {
      id = R.id.imgApp;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundRelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lblApp;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The layout's root is expected to be a RelativeLayout; any other root type fails this cast.
      return new AppShareItemBinding((RelativeLayout) rootView, image, layout, label);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
