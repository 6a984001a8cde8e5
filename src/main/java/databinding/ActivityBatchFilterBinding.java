// View binding for layout activity_batch_filter.xml, in the form the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class ActivityBatchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomMenu;

  @NonNull
  public final AppCompatCheckBox checkboxAllPages;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final TextView layoutBack;

  @NonNull
  public final TextView layoutFlip;

  @NonNull
  public final TextView layoutRotate;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final TextView lblCount;

  @NonNull
  public final TextView lblNext;

  @NonNull
  public final ViewPager2 pagerBatchDetail;

  public ActivityBatchFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomMenu, @NonNull AppCompatCheckBox checkboxAllPages, @NonNull RecyclerView filterRecycler, @NonNull TextView layoutBack, @NonNull TextView layoutFlip, @NonNull TextView layoutRotate, @NonNull LinearLayout layoutSave, @NonNull TextView lblCount, @NonNull TextView lblNext, @NonNull ViewPager2 pagerBatchDetail) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.checkboxAllPages = checkboxAllPages;
    this.filterRecycler = filterRecycler;
    this.layoutBack = layoutBack;
    this.layoutFlip = layoutFlip;
    this.layoutRotate = layoutRotate;
    this.layoutSave = layoutSave;
    this.lblCount = lblCount;
    this.lblNext = lblNext;
    this.pagerBatchDetail = pagerBatchDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_batch_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottomMenu;
      ConstraintLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.checkboxAllPages;
      AppCompatCheckBox checkboxAllPages = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAllPages == null) {
        break missingId;
      }

      id = R.id.filterRecycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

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
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.lblCount;
      TextView lblCount = ViewBindings.findChildViewById(rootView, id);
      if (lblCount == null) {
        break missingId;
      }

      id = R.id.lblNext;
      TextView lblNext = ViewBindings.findChildViewById(rootView, id);
      if (lblNext == null) {
        break missingId;
      }

      id = R.id.pagerBatchDetail;
      ViewPager2 pagerBatchDetail = ViewBindings.findChildViewById(rootView, id);
      if (pagerBatchDetail == null) {
        break missingId;
      }

      return new ActivityBatchFilterBinding((ConstraintLayout) rootView, bottomMenu, checkboxAllPages, filterRecycler, layoutBack, layoutFlip, layoutRotate, layoutSave, lblCount, lblNext, pagerBatchDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
