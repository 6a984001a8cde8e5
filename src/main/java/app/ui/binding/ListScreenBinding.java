/*
 * Gives a batch filter screen typed access to its pager, filter list, check box and action views
 * under one ConstraintLayout. bind resolves its ten child ids in alphabetical order, from
 * bottomMenu to pagerBatchDetail. It throws a NullPointerException naming the first id that is
 * missing. When all ten are present, it passes them straight to the constructor. inflate inflates
 * the layout and forwards the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_batch_filter.xml (filter a batch): the page pager, the filter strip, the
 * apply-to-all check box, the page count and the bottom menu. TextViews bind by position:
 * layoutBack, layoutFlip and layoutRotate, then lblCount and lblNext after the LinearLayout.
 * Swapping them at a call site still compiles but binds the wrong views.
 */
public final class ListScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Unlike the bottom menus of the crop screens, this one is a plain ConstraintLayout, not a
     * nested binding, so its children are not reachable through fields.
     */
    public final ConstraintLayout bottomMenu;
    public final LinearLayout layoutSave;
    /**
     * An AppCompatCheckBox; if the layout puts another widget type under this id, bind throws
     * ClassCastException.
     */
    public final AppCompatCheckBox checkboxAllPages;
    public final TextView layoutRotate;
    public final TextView layoutFlip;
    public final TextView layoutBack;
    public final RecyclerView filterRecycler;
    public final TextView lblNext;
    public final TextView lblCount;
    public final ViewPager2 pagerBatchDetail;

    /**
     * Two ConstraintLayouts lead the parameter list, root first; swapping them compiles but makes
     * getRoot() return the bottom menu.
     */
    public ListScreenBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatCheckBox appCompatCheckBox, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, TextView textView4, TextView textView5, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.bottomMenu = constraintLayout2;
        this.checkboxAllPages = appCompatCheckBox;
        this.filterRecycler = recyclerView2;
        this.layoutBack = textView;
        this.layoutFlip = textView2;
        this.layoutRotate = textView3;
        this.layoutSave = linearLayout;
        this.lblCount = textView4;
        this.lblNext = textView5;
        this.pagerBatchDetail = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_batch_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each id is set before its lookup, so the exception after a break names exactly the view
        // that was missing, and later views are not checked.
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
            // layoutSave is a LinearLayout while the other three layout ids are TextViews; a type
            // change in the layout must be mirrored in both the field and this lookup, or a
            // ClassCastException follows.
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
            // Example: if only this view were missing, every earlier lookup would succeed and the
            // message would end in id/pagerBatchDetail.
            ViewPager2 pagerBatchDetail = ViewBindings.findChildViewById(rootView, id);
            if (pagerBatchDetail == null) {
                break missingId;
            }
            // The arguments appear in the same order as the lookups above, which is also the
            // constructor's parameter order; keep all three in step when adding a view.
            return new ListScreenBinding((ConstraintLayout) rootView, bottomMenu, checkboxAllPages, filterRecycler, layoutBack, layoutFlip, layoutRotate, layoutSave, lblCount, lblNext, pagerBatchDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
