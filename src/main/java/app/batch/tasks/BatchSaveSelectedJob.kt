package app.batch.tasks

import app.compat.actionModeHandle
import app.gallery.importer.saveImagesToGallery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.BatchScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import utils.dismissDialog
import utils.showToast
import java.io.File

internal class BatchSaveSelectedJob(
    private val files: ArrayList<File>?,
    private val screen: BatchScreen,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // A null list returns at once, with no toast and no dialog dismissal.
        val files = this.files ?: return
        val currentScreen = screen
        currentScreen.saveImagesToGallery(files)
        // The toast, action-mode finish and dialog dismissal run only after the gallery save has
        // returned.
        scope.launch(Dispatchers.Main) {
            currentScreen.showToast(currentScreen.getString(R.string.saveImagesMessage))
            actionModeHandle?.finish()
            currentScreen.progressDialog?.dismissDialog()
        }
    }
}
