/*
 * Gives typed access to a screen's app bar, its toolbar and its nested pager content. bind looks
 * up actionBar, then mainContent, which it hands to ViewPagerBinding.bind, and then toolbar. The
 * first id not found among the root's descendants stops binding and is reported by resource name
 * in a NullPointerException. inflate adds the root to a parent only when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_batch_detail.xml (the page screen): app bar, the nested pager binding
 * (mainContent) and the toolbar.
 */
public final class AppBarPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout actionBar;
    /**
     * Built by ViewPagerBinding.bind from the mainContent view, so its children are resolved at
     * the same time as this screen's.
     */
    public final ViewPagerBinding mainContent;
    public final Toolbar toolbar;

    public AppBarPanelBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, ViewPagerBinding viewPagerBinding, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.actionBar = appBarLayout;
        this.mainContent = viewPagerBinding;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params; addView then
        // attaches the root only if attachToParent is set, and in that case parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_batch_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionBar;
            AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.mainContent;
            View mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }
            ViewPagerBinding binding_mainContent = ViewPagerBinding.bind(mainContent);
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new AppBarPanelBinding((ConstraintLayout) rootView, actionBar, binding_mainContent, toolbar);
        }
        // Reached only through a break, with id still holding the lookup that returned null; for
        // example, a layout without a toolbar yields a message ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
