package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingHolder;

/**
 * Holder for a grid of tool cells. Each cell has its own ConstraintLayout field, and placeholder
 * is a separate ConstraintLayout field.
 */
public final class ToolGridBinding implements BindingHolder {

    public final ConstraintLayout root;

    public final ConstraintLayout frontCellLayout;
    public final ConstraintLayout galleryCellLayout;
    public final ConstraintLayout backCellLayout;
    public final ConstraintLayout cropCellLayout;
    public final ConstraintLayout fifthCellLayout;
    public final ConstraintLayout sixthCellLayout;
    public final ConstraintLayout seventhCellLayout;
    public final ConstraintLayout eighthCellLayout;
    public final ConstraintLayout placeholder;

    /**
     * Thirty-seven positional parameters, most sharing a type with their neighbours, so a
     * misordered call compiles and wires the wrong cell. The eight cell layouts are the 16th
     * through 23rd arguments. placeholder is the 33rd, ahead of layout and cell6 to cell8.
     */
    public ToolGridBinding(
            ConstraintLayout root,
            View cell1,
            View cell2,
            View cell3,
            View cell4,
            View cell5,
            ImageView frontCam,
            ImageView cam,
            ImageView gallery,
            ImageView colorCam,
            ImageView backCam,
            ImageView grayCam,
            ImageView bwCam,
            ImageView cropCam,
            ImageView lastIcon,
            ConstraintLayout frontCellLayout,
            ConstraintLayout galleryCellLayout,
            ConstraintLayout backCellLayout,
            ConstraintLayout cropCellLayout,
            ConstraintLayout fifthCellLayout,
            ConstraintLayout sixthCellLayout,
            ConstraintLayout seventhCellLayout,
            ConstraintLayout eighthCellLayout,
            TextView lblFrontCam,
            TextView lblAddImage,
            TextView lblGallery,
            TextView lblColorCam,
            TextView lblBackCam,
            TextView lblGrayCam,
            TextView lblBwCam,
            TextView lblCropCam,
            TextView lastLabel,
            ConstraintLayout placeholder,
            ConstraintLayout layout,
            View cell6,
            View cell7,
            View cell8) {
        this.root = root;
        this.frontCellLayout = frontCellLayout;
        this.galleryCellLayout = galleryCellLayout;
        this.backCellLayout = backCellLayout;
        this.cropCellLayout = cropCellLayout;
        this.fifthCellLayout = fifthCellLayout;
        this.sixthCellLayout = sixthCellLayout;
        this.seventhCellLayout = seventhCellLayout;
        this.eighthCellLayout = eighthCellLayout;
        this.placeholder = placeholder;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
