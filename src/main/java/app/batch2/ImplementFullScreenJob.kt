/*
 * Toggles a page between its own crop outline and the whole-image outline, then saves the cropped
 * result and the new outline. The view, the list entry and the JPEG at pathImageEditing are
 * updated on Main. The model update and the database write follow on an IO child coroutine.
 * Throughout, item.points holds the outline to restore when full screen is turned off.
 */
package app.batch2

import app.compat.CropPointsHelper
import app.compat.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.ui.BatchCropping
import lite.fast.scanner.room.database.Entities.ImageController
import java.io.File

internal suspend fun implementFullScreenJob(
    item: ImageController,
    holder: CropAdapter.CropHolder,
    adapter: CropAdapter,
    position: Int
) {
    holder.apply {
        withContext(Dispatchers.Main) {
            item.isFullScreen = (
                if (item.isFullScreen) {
                    binding.imgCrop.cropPoints = item.points
                    false
                } else {
                    // On entering full screen, the current outline is kept in item.points before
                    // the view switches to the full image, so leaving can put it back.
                    item.points = binding.imgCrop.cropPoints
                    binding.imgCrop.setFullImgCrop()
                    true
                }
            )
            adapter.items[position] = item
            (binding.root.context as BatchCropping).showFullImageMark(item.isFullScreen)
            // The crop uses the outline just set, so the saved JPEG matches the new mode.
            val bitmap = binding.imgCrop.crop()
            FileUtils.saveBitmapAsJpeg(
                bitmap,
                File(item.pathImageEditing)
            )
            launch(Dispatchers.IO) {
                val savedPoints = item.points
                adapter.items[position] = item.apply {
                    adapter.model.applyCropPoints(
                        this,
                        binding.imgCrop.cropPoints
                    )
                    // applyCropPoints sets points to the outline shown; in full screen they stay
                    // the outline that leaving it puts back.
                    if (isFullScreen) points = savedPoints
                }
                adapter.model.databaseRepository.updateImageRecordPathPoints(
                    CropPointsHelper.toStoredPoints(binding.imgCrop.cropPoints, item.acutalWidth, item.acutalHeight),
                    item.imageId
                )
            }
        }
    }
}

/** Full image on/off for the page at position (item is its record). */
suspend fun CropAdapter.CropHolder.implementFullScreen(item: ImageController, position: Int) =
    implementFullScreenJob(item, this, pagerAdapter, position)
