/*
 * Shows a "creating PDF" message dialog and stores it on detail.dialog. It then runs SharePdfTask2
 * with the selected records, the PDF cache directory and the chosen quality on Dispatchers.IO,
 * suspending until that task finishes.
 */
package app.batch.tasks

import app.gallery.importer.getPdfCacheDir
import kotlinx.coroutines.CoroutineScope
import lite.fast.scanner.room.database.Entities.FileRecord
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.Utils.QualityType
import lite.fast.scanner.pdf.reader.ui.BatchDetail
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import utils.AppUtils

suspend fun shareImageContinuation(
    detail: BatchDetail,
    selectedList: ArrayList<FileRecord>,
    selectedOption: QualityType
) {
    // Show dialog
    detail.dialog = AppUtils.showMessageDialog(
        detail,
        detail.getString(R.string.CreatingPdf)
    )

    // The cache directory is resolved before switching dispatchers and is passed into the task.
    val file = getPdfCacheDir(detail)

    // Build the PDF on a background thread
    withContext(Dispatchers.IO, SharePdfTask2(selectedList, detail, file, selectedOption, null) as suspend CoroutineScope.() -> Any?)

}
