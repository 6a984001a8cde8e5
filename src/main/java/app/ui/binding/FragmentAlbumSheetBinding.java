/*
 * Wraps an album sheet's heading row, its close image and title, and its album list. bind finds
 * headingLayout, imgCross, lblHeading and recyclerAlbums by id, in that order. The first one that
 * is absent stops binding with a NullPointerException giving its resource name. Otherwise the four
 * views and the cast root are passed to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_album_sheet.xml: the heading row (close image and title) and the album list.
 */
public final class FragmentAlbumSheetBinding implements ViewBinding {
    /**
     * A second ConstraintLayout, distinct from rootView; because both share a type, only
     * constructor order keeps them apart.
     */
    public final ConstraintLayout headingLayout;
    public final ImageView imgCross;
    public final TextView lblHeading;
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerAlbums;

    /**
     * The first ConstraintLayout is the root and the second is the heading row. Swapping them
     * compiles, but getRoot() would then return the heading row.
     */
    public FragmentAlbumSheetBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.headingLayout = constraintLayout2;
        this.imgCross = imageView;
        this.lblHeading = textView;
        this.recyclerAlbums = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAlbumSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlbumSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_album_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlbumSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headingLayout;
            // Looked up among the root's descendants, so it never resolves to the root itself.
            ConstraintLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
            if (headingLayout == null) {
                break missingId;
            }
            id = R.id.imgCross;
            ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
            if (imgCross == null) {
                break missingId;
            }
            id = R.id.lblHeading;
            TextView lblHeading = ViewBindings.findChildViewById(rootView, id);
            if (lblHeading == null) {
                break missingId;
            }
            id = R.id.recyclerAlbums;
            RecyclerView recyclerAlbums = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAlbums == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentAlbumSheetBinding((ConstraintLayout) rootView, headingLayout, imgCross, lblHeading, recyclerAlbums);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
