/*
 * Declares the operations on stored ImageController rows: lookup by id, insert, full update,
 * targeted updates of the edited path and four crop points, deletion by id or by processed flag,
 * and reading ids by that flag. Each method takes a Continuation last and returns Object, the form
 * Kotlin suspend functions take when called from Java.
 */
package app.batch.dao;

import kotlin.coroutines.Continuation;
import lite.fast.scanner.room.database.Entities.ImageController;

import java.util.List;

public interface ImageDao {
    Object findById(long imageId, Continuation<? super ImageController> continuation);

    Object insertImage(ImageController imageController, Continuation<? super Long> continuation);

    Object updateImage(ImageController imageController, Continuation<? super Integer> continuation);

    Object updatePathEditing(String path,long id, Continuation<? super Integer> continuation);

    Object updateCropPointsById(int img1X, int img1Y, int img2X, int img2Y,
                                int img3X, int img3Y, int img4X, int img4Y,
                                long id,Continuation<? super Integer> continuation);

    /**
     * Unlike updateCropPointsById, the implementation also writes path into pathEditing.
     */
    Object updateCropPoints(String path,int img1X, int img1Y, int img2X, int img2Y,
                                int img3X, int img3Y, int img4X, int img4Y,
                                long id,Continuation<? super Integer> continuation);

    Object deleteImage(long id,Continuation<? super Integer> continuation);

    Object getProcessedIds(boolean isProcessed,Continuation<? super List<Long>> continuation);

    Object deleteProcessed(boolean isProcessed, Continuation<? super Integer> continuation);

    Object setProcessed(long imageId,boolean isProcessed, Continuation<? super Integer> continuation);
}
