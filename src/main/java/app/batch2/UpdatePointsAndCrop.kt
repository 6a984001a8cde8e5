/*
 * Saves a changed crop for one page of a CropAdapter. The crop view's bitmap is written as JPEG
 * over pathImageEditing, and the points are applied to the controller through the adapter's model.
 * The controller is then put back at its position. Finally the points are converted by
 * CropPointsHelper against the image's full size and stored for its imageId.
 */
package app.batch2

import app.compat.CropPointsHelper
import app.compat.FileUtils
import lite.fast.scanner.room.database.Entities.ImageController
import java.io.File

class UpdatePointsAndCrop(
    private val adapter: CropAdapter,
    private val position: Int,
    private val holder: CropAdapter.CropHolder
) {

    suspend operator fun invoke() {
        val controller = adapter.items[position]
        val croppedBitmap = holder.binding.imgCrop.crop()
        FileUtils.saveBitmapAsJpeg(croppedBitmap, File(controller.pathImageEditing))
        val points = holder.binding.imgCrop.cropPoints
        val pos = position
        adapter.model.applyCropPoints(controller, points)
        adapter.items[pos] = controller
        adapter.model.databaseRepository.updateImageRecordPathPoints(CropPointsHelper.toStoredPoints(points, controller.acutalWidth, controller.acutalHeight), controller.imageId)
    }
}

/** The crop of the page at position was changed: save the cropped image and its points. */
suspend fun CropAdapter.CropHolder.updatePointsAndCrop(position: Int) =
    UpdatePointsAndCrop(pagerAdapter, position, this)()
