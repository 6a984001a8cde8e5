/*
 * Binds an image selection screen: a check box with its label, a count label, an album pager, a
 * strip of selected images and that strip's container. bind looks up six children by id in
 * alphabetical order. It aborts at the first absent one with a NullPointerException that names it.
 * Otherwise it passes the children to the constructor in that same order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_gallery_selection.xml: the album pager (recyclerAlbumImages, a ViewPager2),
 * the selected-images strip, the select check box and the count label. lblSelectedImagesCount
 * takes the second TextView argument.
 */
public final class PageListBinding implements ViewBinding {
    public final AppCompatCheckBox checkBox;
    public final TextView lblSelect;
    public final RecyclerView recyclerSelectedImages;
    /**
     * A ViewPager2, so its adapter must be a RecyclerView.Adapter and is set through the pager
     * rather than a RecyclerView.
     */
    public final ViewPager2 recyclerAlbumImages;
    public final ConstraintLayout rootView;
    public final TextView lblSelectedImagesCount;
    /**
     * Another ConstraintLayout inside the root; the constructor takes it last, so position
     * separates it from the root argument.
     */
    public final ConstraintLayout selectedLayout;

    /**
     * Seven parameters in bind's lookup order; lblSelect and lblSelectedImagesCount are both
     * TextView, so exchanging them compiles and swaps which label shows the count.
     */
    public PageListBinding(ConstraintLayout constraintLayout, AppCompatCheckBox appCompatCheckBox, TextView textView, TextView textView2, ViewPager2 viewPager2, RecyclerView recyclerView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.checkBox = appCompatCheckBox;
        this.lblSelect = textView;
        this.lblSelectedImagesCount = textView2;
        this.recyclerAlbumImages = viewPager2;
        this.recyclerSelectedImages = recyclerView;
        this.selectedLayout = constraintLayout2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params; a caller that adds the
        // root later must not also pass true, because adding a view that already has a parent
        // throws IllegalStateException.
        View root = inflater.inflate(R.layout.fragment_gallery_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkBox;
            // The generic lookup casts to AppCompatCheckBox at assignment, so a view of another
            // type with this id throws ClassCastException instead of being reported as missing.
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.lblSelect;
            TextView lblSelect = ViewBindings.findChildViewById(rootView, id);
            if (lblSelect == null) {
                break missingId;
            }
            id = R.id.lblSelectedImagesCount;
            TextView lblSelectedImagesCount = ViewBindings.findChildViewById(rootView, id);
            if (lblSelectedImagesCount == null) {
                break missingId;
            }
            id = R.id.recyclerAlbumImages;
            ViewPager2 recyclerAlbumImages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAlbumImages == null) {
                break missingId;
            }
            id = R.id.recyclerSelectedImages;
            RecyclerView recyclerSelectedImages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSelectedImages == null) {
                break missingId;
            }
            id = R.id.selectedLayout;
            ConstraintLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedLayout == null) {
                break missingId;
            }
            // Reached only after all six lookups return views; the root itself must be a
            // ConstraintLayout.
            return new PageListBinding((ConstraintLayout) rootView, checkBox, lblSelect, lblSelectedImagesCount, recyclerAlbumImages, recyclerSelectedImages, selectedLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
