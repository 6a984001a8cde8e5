/*
 * Stores a processed scan image as a file record, then finishes the save flow. When the intent
 * flag is set, the file joins the batch whose id was passed in. Otherwise `createBatchFile` is
 * called first with a name built from the app name and the current date-time, and its result
 * replaces the id in the shared `Ref`. In both branches the main-file move and the gallery save
 * run in nested `coroutineScope` blocks, so each finishes before the result is delivered on the
 * main thread.
 */
package app.batch.tasks

import app.compat.CommonUtils
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen
import java.io.File
import java.util.Calendar
import kotlin.jvm.internal.Ref
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/**
 * Saves the processed image into a new batch, or into the batch the camera was opened from,
 * then moves the main file, saves the gallery copy and returns to the folder.
 */
suspend fun CoroutineScope.createBatchCoroutine(
    screen: SingleProcessingScreen,
    batchId: Ref.LongRef,
    mainImage: File,
    width: Int,
    height: Int
) {
    if (screen.intent.getBooleanExtra("OpenCameraFromBatch", false)) {
        Timber.d("BatchId1 ${batchId.element}")
        launch(Dispatchers.Main) {
            // In this branch the dialog is closed right away on the main thread, before the
            // database work; the other branch closes it only after delivering the result.
            screen.saveDialog?.takeIf { it.isShowing }?.dismiss()
        }
        screen.scanViewModel.createFile(
            path = mainImage.absolutePath,
            parentId = batchId.element,
            fileCount = screen.imageController.imageId,
            imageSize = Pair(screen.imageController.acutalWidth, screen.imageController.acutalHeight),
            imageCropSize = Pair(width, height),
            autoCrop = true,
            grayscale = true
        )
        // `coroutineScope` suspends until the move finishes, so the gallery save and result
        // delivery always follow it.
        coroutineScope { moveMainFileContinuation(screen, mainImage) }
        coroutineScope { saveGalleryContinuation(screen, mainImage) }
        launch(Dispatchers.Main) {
            screen.deliverResult(batchId.element)
        }
    } else {
        // Writing into the `Ref.LongRef` lets the caller see the id returned here.
        batchId.element = screen.scanViewModel.createBatchFile(
            batchId.element,
            screen.getString(R.string.app_name) + " " + CommonUtils.formatDateTime(Calendar.getInstance().timeInMillis)
        )
        Timber.d("BatchId ${batchId.element}")
        // Unlike the branch above, this call also passes `screen.rotation` as `quality`.
        screen.scanViewModel.createFile(
            path = mainImage.absolutePath,
            parentId = batchId.element,
            fileCount = screen.imageController.imageId,
            imageSize = Pair(screen.imageController.acutalWidth, screen.imageController.acutalHeight),
            imageCropSize = Pair(width, height),
            autoCrop = true,
            grayscale = true,
            quality = screen.rotation
        )
        coroutineScope { moveMainFileContinuation(screen, mainImage) }
        coroutineScope { saveGalleryContinuation(screen, mainImage) }
        launch(Dispatchers.Main) {
            screen.deliverResult(batchId.element)
            screen.saveDialog?.takeIf { it.isShowing }?.dismiss()
        }
    }
}
