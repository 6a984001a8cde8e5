// View binding for layout share_more_bottom_sheet.xml, in the form the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Binds the share-more bottom sheet. It holds a ViewPager2 and a DotsIndicator alongside the
 * heading, message and close views.
 */
public final class ShareMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView headingOCR;

  @NonNull
  public final TextView lblMessage;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Stores the references without checks.
   */
  public ShareMoreBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView btnClose, @NonNull DotsIndicator dotsIndicator, @NonNull TextView headingOCR, @NonNull TextView lblMessage, @NonNull ViewPager2 viewPager2) {
    this.root = root;
    this.btnClose = btnClose;
    this.dotsIndicator = dotsIndicator;
    this.headingOCR = headingOCR;
    this.lblMessage = lblMessage;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the sheet's root comes back. A given parent lends only
    // layout params.
    View root = inflater.inflate(R.layout.share_more_bottom_sheet, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so the break leaves it on the first missing view in this
    // order.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      // If the indicator is missing, it is reported under the name dots_indicator, not
      // dotsIndicator.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.headingOCR;
      TextView headingOCR = ViewBindings.findChildViewById(rootView, id);
      if (headingOCR == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      TextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ShareMoreBinding((ConstraintLayout) rootView, btnClose, dotsIndicator, headingOCR, lblMessage, viewPager2);
    }
    // Reached only through a break, when id holds the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
