package app.gallery3;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.media.Album;
import app.media.ImageItem;

import app.ui.binding.GallerySelectionsBinding;
import app.ui.lists.ListClickListener;

import lite.fast.scanner.pdf.reader.Gallery.Fragments.GallerySelections;

import p4.Intrinsics;

/**
 * Keeps the page counter and the selection checkbox in step with the visible gallery page.
 */
public final class GallerySelectionPageListener extends ViewPager2.OnPageChangeCallback {
    public final GallerySelections selections;

    public GallerySelectionPageListener(GallerySelections selections) {
        this.selections = selections;
    }

    @Override
    public void c(int position) {
        Album album;
        TextView pageCounter = selections.pageCounter;
        if (pageCounter != null) {
            // The counter is 1-based over allImages: position 0 with 12 images shows "1/12".
            pageCounter.setText((position + 1) + "/" + selections.allImages.size());
        }
        // The album comes from the adapter's list, not allImages, so both lists must line up by
        // position.
        album = selections.pagerAdapter.listImages.get(position);
        Intrinsics.h(album, "run{\n        listImages[position]\n    }");
        GallerySelections gallerySelections = selections;
        GallerySelectionsBinding binding = gallerySelections.binding;
        // The binding must exist by the time pages change; a missing one fails here.
        if (binding == null) {
            Intrinsics.q("bindingGallerySelections");
            throw null;
        }
        CheckBox checkBox = binding.checkBox;
        // A fresh ImageItem is built, so contains matches only an equal item already in
        // selectedImages.
        ImageItem imageItem = new ImageItem(album.uri, album.name, album.path, 0, 8);
        checkBox.setChecked(gallerySelections.selectedImages.contains(imageItem));
        GallerySelections gallerySelections2 = selections;
        GallerySelectionsBinding binding2 = gallerySelections2.binding;
        if (binding2 == null) {
            Intrinsics.q("bindingGallerySelections");
            throw null;
        }
        // The listener is replaced on every page change so a click acts on the album now shown.
        binding2.checkBox.setOnClickListener(new ListClickListener(gallerySelections2, album, 2));
    }
}
