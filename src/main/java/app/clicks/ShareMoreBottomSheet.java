/*
 * Shows a bottom sheet listing every activity that can receive a plain-text send intent carrying
 * OCR text from the fragment arguments, nine apps per page in a ViewPager2 with a dots indicator.
 * onCreateView inflates the layout and builds the binding by hand. onViewCreated queries the
 * package manager, splits the results into pages and hands them to a nested adapter. onAppSelected
 * sends the text to the chosen package and closes the sheet. onCreateView must set binding before
 * onViewCreated reads it.
 */
package app.clicks;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ui.lists.NestedListAdapter;
import app.ui.lists.ShareAppAdapter;
import databinding.ShareMoreBinding;
import timber.log.Timber;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class ShareMoreBottomSheet extends BottomSheetDialogFragment implements ShareAppAdapter.ShareAppListener {

  public ShareMoreBinding binding;
  /**
   * Pages of share targets, each holding up to nine apps; the whole list is replaced in
   * onViewCreated.
   */
  public ArrayList<ArrayList<ShareAppModel>> pages = new ArrayList<>();

  @Override
  public void show(FragmentManager foo, String fragmentTag) {
    Intrinsics.checkNotNullParameter(foo, "fragment");
    // The sheet is added through a new transaction with container id 0, so it is not placed in a
    // layout container. Any exception from the transaction is printed and swallowed, which leaves
    // the sheet unshown.
    try {
      FragmentTransaction this_ = foo.beginTransaction();
      this_.add(0, this, fragmentTag);
      this_.commit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public View onCreateView(LayoutInflater foo, ViewGroup parent, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(foo, "inflater");
    View view = foo.inflate(R.layout.share_more_bottom_sheet, parent, false);
    // Each required child is looked up in turn, and id keeps the last one tried, so when a lookup
    // fails the thrown message names that missing view.
    int id = R.id.btnClose;
    AppCompatImageView btn_close = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
    if (btn_close != null) {
      id = R.id.dots_indicator;
      DotsIndicator dots_indicator = (DotsIndicator) ViewBindings.findChildViewById(view, id);
      if (dots_indicator != null) {
        id = R.id.headingOCR;
        TextView heading_o_c_r = (TextView) ViewBindings.findChildViewById(view, id);
        if (heading_o_c_r != null) {
          id = R.id.lblMessage;
          TextView lbl_message = (TextView) ViewBindings.findChildViewById(view, id);
          if (lbl_message != null) {
            id = R.id.viewPager2;
            ViewPager2 view_pager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (view_pager2 != null) {
              // The root of the inflated layout must be a ConstraintLayout; it serves as both the
              // binding root and the returned view.
              ConstraintLayout constraint_layout_ = (ConstraintLayout) view;
              this.binding = new ShareMoreBinding(constraint_layout_, btn_close, dots_indicator, heading_o_c_r, lbl_message, view_pager2);
              return constraint_layout_;
            }
          }
        }
      }
    }
    String missing_id = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
    throw new NullPointerException(missing_id);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    ShareMoreBinding b = binding;
    if (b == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bindingMoreShare");
      throw null;
    }
    b.btnClose.setOnClickListener(new ClickHandler(0, this));
    Context context = requireActivity();
    Bundle arguments = getArguments();
    // Missing arguments and a missing OCR_TEXT key both give an empty string, so the query intent
    // always carries a text extra.
    String ocr_text = "";
    if (arguments != null) {
      ocr_text = arguments.getString("OCR_TEXT", "");
    }
    Intent intent = new Intent();
    intent.setAction("android.intent.action.SEND");
    intent.putExtra("android.intent.extra.TEXT", ocr_text);
    intent.setType("text/plain");
    // Each resolved activity becomes a model holding its label, icon and package name, in the
    // order the package manager returns them.
    List list = context.getPackageManager().queryIntentActivities(intent, 0);
    Intrinsics.checkNotNullExpressionValue(list, "packageManager.queryInte\u2026      sendIntent, 0\n    )");
    ArrayList apps = new ArrayList();
    Iterator foo = list.iterator();
    while (foo.hasNext()) {
      ResolveInfo item = (ResolveInfo) foo.next();
      PackageManager pm = context.getPackageManager();
      String name = item.loadLabel(pm).toString();
      Drawable icon = item.loadIcon(context.getPackageManager());
      Intrinsics.checkNotNullExpressionValue(icon, "item.loadIcon(packageManager)");
      String package_name = item.activityInfo.packageName;
      Intrinsics.checkNotNullExpressionValue(package_name, "item.activityInfo.packageName");
      ShareAppModel model = new ShareAppModel(name, icon, package_name);
      apps.add(model);
    }
    // Split the apps into pages of nine, rounding the page count up.
    int items_per_page = 9;
    // Example: 20 apps give 20 / 9 = 2.22, which truncates to 2, and the leftover fraction raises
    // it to 3 pages; 18 apps give exactly 2. Zero apps give 0 pages, and the slicing loop never
    // runs.
    double total_pages = Math.abs((double) apps.size() / items_per_page);
    int pages_count = (int) total_pages;
    if (total_pages - pages_count > 0.0) {
      pages_count += 1;
    }
    int start = 0;
    int last = items_per_page;
    ArrayList pages_list = new ArrayList();
    // Each pass takes the slice from start to last, and a slice that reaches the end of the list
    // takes the remainder. Tracing 20 apps: the slices are 0 to 9, 9 to 18, then 18 to 20, of size
    // 2.
    if (1 <= pages_count) {
      int step = 1;
      while (true) {
        if (last >= apps.size()) {
          List sub = apps.subList(start, apps.size());
          pages_list.add(sub);
          Timber.d(new StringBuilder("Size Of Last Item ").append(sub.size()).toString());
        } else {
          List sub = apps.subList(start, last);
          pages_list.add(sub);
          int next = last + items_per_page;
          Timber.d(new StringBuilder("Size Of Item ").append(sub.size()).append(" and ")
                  .append(last).append(" and ").append(next).toString());
          start = last;
          last = next;
        }
        if (step == pages_count) {
          break;
        }
        step += 1;
      }
    }

    // subList returns views backed by apps, so each page is moved into its own ArrayList to match
    // the type of the pages field.
    ArrayList<ArrayList<ShareAppModel>> pager_list = new ArrayList<>();
    Iterator iter = pages_list.iterator();
    while (true) {
      if (iter.hasNext()) {
        ArrayList<ShareAppModel> mutable_list = new ArrayList<>();
        List sub = (List) iter.next();
        mutable_list.addAll((Collection) sub);
        pager_list.add(mutable_list);
        continue;
      } else {
        break;
      }
    }

    pages = pager_list;
    Timber.d(new StringBuilder("List Of Pagers ").append(pages.size()).toString());

    NestedListAdapter adapter_ = new NestedListAdapter();
    // The sheet is set as the adapter's listener, so a tap on an app on any page reaches
    // onAppSelected.
    adapter_.listener = this;
    ShareMoreBinding list_binding = binding;
    if (list_binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bindingMoreShare");
      throw null;
    }
    list_binding.viewPager2.setAdapter(adapter_);
    // The dots indicator is linked to the pager only when there is more than one page.
    if (pages.size() > 1) {
      ShareMoreBinding more_share_binding = binding;
      if (more_share_binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bindingMoreShare");
        throw null;
      }
      DotsIndicator dot_controller = more_share_binding.dotsIndicator;
      more_share_binding = binding;
      if (more_share_binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bindingMoreShare");
        throw null;
      }
      ViewPager2 pager = more_share_binding.viewPager2;
      Intrinsics.checkNotNullExpressionValue(pager, "bindingMoreShare.viewPager2");
      Objects.requireNonNull(dot_controller);
      dot_controller.setViewPager2(pager);
    }

    ArrayList<ArrayList<ShareAppModel>> page_items = pages;
    Intrinsics.checkNotNullParameter(page_items, "list");
    adapter_.groups.clear();
    adapter_.groups.addAll(page_items);
    adapter_.notifyDataSetChanged();
  }

  @Override
  public void onAppSelected(ShareAppModel item) {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.SEND");
    Bundle arguments = getArguments();
    // Here missing arguments give a null extra, where onViewCreated falls back to an empty string.
    String ocr_text = arguments != null ? arguments.getString("OCR_TEXT", "") : null;
    intent.putExtra("android.intent.extra.TEXT", ocr_text);
    intent.setType("text/plain");
    // Setting the package limits the send to activities in the chosen app's package.
    intent.setPackage(item.packageName);
    startActivity(intent);
    dismiss();
  }

  @Override
  public int getTheme() {
    return R.style.BottomSheetDialogStyle;
  }

  public static final int INITIAL_PAGE = 0;
}
