/*
 * Binds a view_pager tree. bind finds bottomMenu and binds it through BottomMenuBinding.bind, then
 * finds the lblCount TextView and the ViewPager2. If a child is absent, it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of view_pager.xml: a ViewPager2 (pagerBatchDetail) with a nested BottomMenuBinding
 * sub-binding and a page count TextView; getRoot returns the outer ConstraintLayout.
 */
public final class ViewPagerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final BottomMenuBinding bottomMenu;
    public final TextView lblCount;
    public final ViewPager2 pagerBatchDetail;

    /**
     * panel fills bottomMenu, title fills lblCount and pager fills pagerBatchDetail, by position.
     */
    public ViewPagerBinding(
            ConstraintLayout root,
            BottomMenuBinding panel,
            TextView title,
            ViewPager2 pager) {
        this.root = root;
        this.bottomMenu = panel;
        this.lblCount = title;
        this.pagerBatchDetail = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomMenu;
            // Kept as a plain View because it is only passed on to BottomMenuBinding.bind.
            View bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missingId;
            }
            // This runs before lblCount and pagerBatchDetail are checked, so any exception from
            // BottomMenuBinding.bind comes first.
            BottomMenuBinding binding_bottomMenu = BottomMenuBinding.bind(bottomMenu);
            id = R.id.lblCount;
            TextView lblCount = ViewBindings.findChildViewById(rootView, id);
            if (lblCount == null) {
                break missingId;
            }
            id = R.id.pagerBatchDetail;
            // The assignment casts to ViewPager2, so a view with this id of another type throws
            // ClassCastException.
            ViewPager2 pagerBatchDetail = ViewBindings.findChildViewById(rootView, id);
            if (pagerBatchDetail == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout and becomes root.
            return new ViewPagerBinding((ConstraintLayout) rootView, binding_bottomMenu, lblCount, pagerBatchDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
