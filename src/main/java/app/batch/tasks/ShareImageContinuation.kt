package app.batch.tasks

import app.model.ScanOptions
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.Utils.QualityType
import lite.fast.scanner.pdf.reader.ui.BatchDetail
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import utils.AppUtils

suspend fun shareImageContinuation(
    detail: BatchDetail,
    selectedList: ArrayList<ScanOptions>,
    selectedOption: QualityType
) {
    // Show dialog
    detail.dialog = AppUtils.showMessageDialog(
        detail,
        detail.getString(R.string.CreatingPdf)
    )

    val file = detail.getPdfCacheDir()

    // Build the PDF on a background thread
    withContext(Dispatchers.IO) {
        batchFilterItem(selectedList,detail,file,selectedOption)
    }

}
