/*
 * Loads the image record whose id comes from the FileId intent extra, decodes its editing bitmap,
 * applies the saved single-scan filter and hands the result to the editor. Decoding and filtering
 * run in the caller's scope, while hiding the spinner and showing the image are each launched on
 * Dispatchers.Main. If decoding yields null, neither step runs.
 */
package app.batch.tasks

import app.compat.ImageHelper
import fast.scan.FilterScanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen

suspend fun CoroutineScope.loadEditorContinuation(screen: SingleProcessingScreen) {
    val filterViewModel = screen.filterViewModel
    // A missing extra gives id 0, which goes to loadImageById unchanged.
    val fileId = screen.intent.getLongExtra("FileId", 0)
    screen.imageController = filterViewModel.loadImageById(fileId)

    val bitmap = ImageHelper.loadBitmap(
        screen,
        screen.imageController!!.pathImageEditing,
    )

    if (bitmap != null) {
        launch(Dispatchers.Main){hideLoadingContinuation(screen)}

        screen.currentBitmap = bitmap
        screen.pendingFilter = screen.repository.getSingleScanSetting()

        // Apply the saved filter; filter 1 keeps the original image
        val filterBitmap = when (val filter = screen.pendingFilter) {
            1 -> bitmap
            2 -> FilterScanner.applyIntensityFilter(bitmap, 50)
            else -> FilterScanner.applyFilter(bitmap, filter)
        }

        launch(Dispatchers.Main){showEditorImageContinuation(screen,filterBitmap)}


    }


}
