package app.batch.tasks

import lite.fast.scanner.pdf.reader.ui.CroppingScreen

/**
 * Saves the current crop points for the image being cropped.
 */
suspend fun applyCropPoints(screen: CroppingScreen) {
    // The points are read when this runs and are stored under the current imageId.
    screen.viewModel.updateCropPoints(screen.binding.imgCrop.cropPoints, screen.imageController!!.imageId)
}
