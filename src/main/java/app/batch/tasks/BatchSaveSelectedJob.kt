/*
 * Copies the given files to the gallery, then on the main thread shows a toast, finishes the
 * shared actionMode and closes the screen's dialog.
 */
package app.batch.tasks

import app.compat.actionMode
import app.compat.CommonUtils
import app.gallery.importer.saveImagesToGallery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.BatchScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import utils.AppUtils
import java.io.File

internal class BatchSaveSelectedJob(
    private val files: ArrayList<File>?,
    private val screen: BatchScreen,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // With a null list nothing is saved, and the dialog is left as it is.
        val files = this.files ?: return
        val currentScreen = screen
        saveImagesToGallery(currentScreen, files)
        // This is launched into the caller's scope, so invoke does not wait for the UI step.
        scope.launch(Dispatchers.Main) {
            CommonUtils.showToast(currentScreen, currentScreen.getString(R.string.saveImagesMessage))
            actionMode?.finish()
            currentScreen.dialog?.let { AppUtils.dismissDialog(it) }
        }
    }
}
