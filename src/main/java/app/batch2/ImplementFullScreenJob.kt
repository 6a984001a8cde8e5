package app.batch2

import app.compat.CropPointsHelper
import app.compat.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.Adapters.BatchCroppingAdapter
import lite.fast.scanner.pdf.reader.Adapters.BatchCroppingAdapter.CroppingHolder
import lite.fast.scanner.room.database.Entities.ImageController
import java.io.File

/**
 * Toggles full-screen cropping for one item, saves the cropped JPEG and persists the points.
 */
internal suspend fun implementFullScreenJob(
    item: ImageController,
    holder: CroppingHolder,
    adapter: BatchCroppingAdapter,
    position: Int
) {
    holder.apply {
        withContext(Dispatchers.Main) {
            // Leaving full screen restores the saved points. Entering stores the current points
            // before o() runs.
            item.setFullScreen(
                if (item.isFullScreen) {
                    binding.imgCrop.cropPoints = item.points
                    false
                } else {
                    item.setPoints(binding.imgCrop.cropPoints)
                    binding.imgCrop.o()
                    true
                }
            )
            adapter.items[position] = item
            // The crop runs after the toggle, so the JPEG written to pathImageEditing reflects the
            // new points.
            val bitmap = binding.imgCrop.crop()
            FileUtils.saveBitmapAsJpeg(
                bitmap,
                File(item.pathImageEditing)
            )
            // withContext waits for this IO child, so the points are saved to the database before
            // the function returns.
            launch(Dispatchers.IO) {
                adapter.items[position] = item.apply {
                    adapter.model.applyCropPoints(
                        this,
                        binding.imgCrop.cropPoints
                    )
                }
                adapter.model.databaseRepository.updatePoints(
                    CropPointsHelper.toStoredPoints(binding.imgCrop.cropPoints),
                    item.imageId
                )
            }
        }
    }
}
