package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import me.pqpo.smartcropperlib.view.CropImageView;

import t2.a_2;

/**
 * Holds the crop view and its progress bar; b() returns the ConstraintLayout root.
 */
public final class CropLayoutBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final CropImageView cropView;
    public final ProgressBar progressBar;

    public CropLayoutBinding(ConstraintLayout constraintLayout, CropImageView cropImageView, ProgressBar progressBar2) {
        this.rootView = constraintLayout;
        this.cropView = cropImageView;
        this.progressBar = progressBar2;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
