/*
 * Stand-in for the smart cropper fork's CropperListener (me.pqpo.smartcropperlib.view; no registry
 * here serves it): told when the user takes hold of a corner of the crop outline and when the
 * outline has been moved.
 */
package me.pqpo.smartcropperlib.view;

public interface CropperListener {
    /** A finger took hold of a corner: the moves that follow belong to the outline. */
    void onDragStart();

    /** The finger let go of a corner: the crop points have changed. */
    void onCropPointsChanged();
}
