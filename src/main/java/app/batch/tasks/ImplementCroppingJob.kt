package app.batch.tasks

import app.logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.ui.CameraScreen
import lite.fast.scanner.room.database.Entities.ImageController

/**
 * Walks the images in list order; index is the 1-based position, one ahead of id.
 */
suspend fun implementCroppingJob(camera : CameraScreen){
    var index = 1
    camera.imageIdsList.forEachIndexed { id, path ->
        AppLogger.logger.log("${id + 1}/${camera.imageIdsList.size}")
        val file: ImageController = camera.viewModel.loadImageById(path)

        // Images without crop points still need cropping; the others only advance the progress
        if (camera.viewModel.getCropPoints(file) == null) {
            withContext(
                Dispatchers.IO
            ) {
                cropImage(file, id, camera ,index)
            }
        } else {
                withContext(
                    Dispatchers.IO
                ) {
                    changePercentage(
                        index, camera
                    )
                }
            }
        // Both branches reach this line, so progress advances once per image.
        index++
    }
}
