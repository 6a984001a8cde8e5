/*
 * Crops the page shown in a CropHolder and saves the bitmap over the controller's
 * pathImageEditing. It then stores the given points for the controller's imageId exactly as passed
 * in, without any conversion.
 */
package app.batch2

import android.graphics.Point
import app.gallery.importer.saveToFile
import lite.fast.scanner.room.database.Entities.ImageController
import java.io.File

class UpdatePointsCropped(
    private val holder: CropAdapter.CropHolder,
    private val imageController: ImageController,
    private val adapter: CropAdapter,
    private val points: Array<Point>
) {

    suspend operator fun invoke() {
        val croppedBitmap = holder.binding.imgCrop.crop()
        croppedBitmap.saveToFile(File(imageController.pathImageEditing))
        adapter.model.databaseRepository.updateImageRecordPathPoints(points, imageController.imageId)
    }
}
