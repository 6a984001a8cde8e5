package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import me.pqpo.smartcropperlib.view.CropImageView;

import t2.a_2;

/**
 * cropContainer holds the SubFolderModel argument, not the FrameLayout, which is dropped.
 * cameraProgressBar takes the ProgressBar passed last.
 */
public final class CropScreenBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final ProgressBar cameraProgressBar;
    public final SubFolderModel cropContainer;
    public final CropImageView cropView;

    public CropScreenBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, SubFolderModel subFolderModel, CropImageView cropImageView, ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.cropContainer = subFolderModel;
        this.cropView = cropImageView;
        this.cameraProgressBar = progressBar;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
