/*
 * Gives a batch cropping screen typed access to its app bar, toolbar, ad container, page pager
 * with its count label, and bottom menu. The bottom menu is bound through PagerContentBinding.
 * bind resolves six ids in order and builds the nested menu binding as soon as its view is found.
 * It throws a NullPointerException naming the first id it cannot resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_batch_cropping.xml: app bar, ad container, the crop bottom menu
 * (PagerContentBinding), the page count, the pager and the toolbar.
 */
public final class PagerScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout actionBar;
    public final FrameLayout adContainer;
    /**
     * Shares its type with CropScreenBinding.bottomMenu; both are built by
     * PagerContentBinding.bind from a view with id bottomMenu.
     */
    public final PagerContentBinding bottomMenu;
    public final TextView lblCount;
    public final ViewPager2 pagerBatchDetail;
    public final Toolbar toolbar;

    /**
     * Parameters run in the same order as the lookups in bind: app bar, ad container, menu, count,
     * pager, toolbar.
     */
    public PagerScreenBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, FrameLayout frameLayout, PagerContentBinding pagerContentBinding, TextView textView, ViewPager2 viewPager2, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.actionBar = appBarLayout;
        this.adContainer = frameLayout;
        this.bottomMenu = pagerContentBinding;
        this.lblCount = textView;
        this.pagerBatchDetail = viewPager2;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_batch_cropping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerScreenBinding bind(@NonNull View rootView) {
        int id;
        // The order matters for error reporting: if both adContainer and toolbar are missing, only
        // adContainer is named, because the block is left at the first null.
        missingId: {
            id = R.id.actionBar;
            AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.bottomMenu;
            View bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missingId;
            }
            // Built before lblCount is looked up, so a failure in the menu binding is raised ahead
            // of any later missing view.
            PagerContentBinding binding_bottomMenu = PagerContentBinding.bind(bottomMenu);
            id = R.id.lblCount;
            TextView lblCount = ViewBindings.findChildViewById(rootView, id);
            if (lblCount == null) {
                break missingId;
            }
            // For example, a layout whose pager carries a different id leaves this lookup null,
            // and the message ends in id/pagerBatchDetail.
            id = R.id.pagerBatchDetail;
            ViewPager2 pagerBatchDetail = ViewBindings.findChildViewById(rootView, id);
            if (pagerBatchDetail == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout root element, or it throws
            // ClassCastException.
            return new PagerScreenBinding((ConstraintLayout) rootView, actionBar, adContainer, binding_bottomMenu, lblCount, pagerBatchDetail, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
