package app.batch.dao;

import fb.d_2;
import lite.fast.scanner.room.database.Entities.ImageController;

import java.util.List;

public interface ImageDao {
    /**
     * Yields null when no row has this id.
     */
    Object findById(long imageId, d_2<? super ImageController> continuation);

    Object insertImage(ImageController imageController, d_2<? super Long> continuation);

    Object updateImage(ImageController imageController, d_2<? super Integer> continuation);

    /**
     * A null path stores NULL in pathEditing.
     */
    Object updatePathEditing(String path,long id, d_2<? super Integer> continuation);

    /**
     * Sets crop points only. updateCropPoints also writes pathEditing.
     */
    Object updateCropPointsById(int img1X, int img1Y, int img2X, int img2Y,
                                int img3X, int img3Y, int img4X, int img4Y,
                                long id,d_2<? super Integer> continuation);

    Object updateCropPoints(String path,int img1X, int img1Y, int img2X, int img2Y,
                                int img3X, int img3Y, int img4X, int img4Y,
                                long id,d_2<? super Integer> continuation);

    Object deleteImage(long id,d_2<? super Integer> continuation);

    /**
     * A NULL id comes back as a null element.
     */
    Object getProcessedIds(boolean isProcessed,d_2<? super List<Long>> continuation);

    /**
     * Matches on the flag alone, so every row with that value is removed.
     */
    Object deleteProcessed(boolean isProcessed, d_2<? super Integer> continuation);

    Object setProcessed(long imageId,boolean isProcessed, d_2<? super Integer> continuation);
}
