package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import t2.a_2;

/**
 * Keeps the root, the handle image and the sub-folder list. The inner ConstraintLayout and
 * TextView arguments are not stored.
 */
public final class FragmentAlbumSheetBinding implements a_2 {
    public final ImageView imgHandle;
    public final ConstraintLayout rootView;
    public final RecyclerView subFoldersList;

    public FragmentAlbumSheetBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.imgHandle = imageView;
        this.subFoldersList = recyclerView;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
