/*
 * Keeps the gallery selection screen in step with the pager. On each page change it refreshes the
 * page counter and sets the checkbox to whether that page's image is already selected. It then
 * rebinds the checkbox click to a ListClickListener for that image.
 */
package app.gallery3;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.gallery.Album;
import app.gallery.ImageItem;

import app.ui.binding.PageListBinding;
import app.ui.lists.ListClickListener;

import lite.fast.scanner.pdf.reader.Gallery.Fragments.GallerySelections;

import kotlin.jvm.internal.Intrinsics;

public final class GallerySelectionPageListener extends ViewPager2.OnPageChangeCallback {
    public final GallerySelections selections;

    public GallerySelectionPageListener(GallerySelections selections) {
        this.selections = selections;
    }

    @Override
    public void onPageSelected(int position) {
        Album album;
        TextView pageCounter = selections.getPageCounter();
        if (pageCounter != null) {
            // Position is zero-based, so page 0 of 5 images reads "1/5". The total comes from
            // getAllImages, not from the adapter's list, and the counter is skipped when it is
            // null.
            pageCounter.setText((position + 1) + "/" + selections.getAllImages().size());
        }
        album = selections.getPagerAdapter().getListImages().get(position);
        Intrinsics.checkNotNullExpressionValue(album, "run{\n        listImages[position]\n    }");
        GallerySelections gallerySelections = selections;
        PageListBinding binding = gallerySelections.getBindingGallerySelections();
        // A missing binding is treated as an unset lateinit and throws
        // UninitializedPropertyAccessException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingGallerySelections");
            throw null;
        }
        CheckBox checkBox = binding.checkBox;
        ImageItem imageItem = new ImageItem(album.getPath(), album.getUri(), album.getName());
        // Membership is decided by ImageItem equality, using an item built from the album's path,
        // uri and name.
        checkBox.setChecked(gallerySelections.getSelectedImages().contains(imageItem));
        GallerySelections gallerySelections2 = selections;
        PageListBinding binding2 = gallerySelections2.getBindingGallerySelections();
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingGallerySelections");
            throw null;
        }
        // A fresh listener is set per page, so a click acts on the album now shown.
        binding2.checkBox.setOnClickListener(new ListClickListener(gallerySelections2, album, 2));
    }
}
