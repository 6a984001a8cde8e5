package lite.fast.scanner.pdf.reader.ui

import app.compat.CommonUtils
import files.compressImageToCache
import files.getPdfCacheDir
import files.shareFilesAsImages
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Utils.FileType
import lite.fast.scanner.pdf.reader.Utils.QualityType
import app.model.ScanOptions
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.batch.tasks.SharePdfTask
import utils.AppUtils

class BatchScreenShareCoroutine(
    private val screen: BatchScreen,
    private val fileType: FileType,
    private val items: ArrayList<ScanOptions>,
    private val qualityType: QualityType
) {

    suspend fun CoroutineScope.invoke() {
        // Images still being processed: tell the user instead of sharing
        if (screen.batchViewModel.checkProcessingRemaining(screen.scanOptions.startTime)) {
            // Dismiss the progress dialog before returning so it doesn't stay on screen; the toast
            // is posted on the main dispatcher.
            screen.processingDialog?.let { AppUtils.dismissDialog(it) }
            launch(Dispatchers.Main) {
                CommonUtils.showToast(
                    screen,
                    screen.resources.getString(R.string.images_under_process)
                )
            }
            return
        }
        if (fileType == FileType.Image) {
            val imagesToShare = arrayListOf<File>()
            // Any failure while compressing abandons the whole share, so nothing is sent, not even
            // images already compressed.
            runCatching {
                for (imageController in items) {
                    // label is used as the source image path; the compressed copy keeps the same
                    // file name.
                    val file = File(imageController.label)
                    val compressedImage = compressImageToCache(
                        screen,
                        qualityType,
                        file,
                        file.name
                    )
                    imagesToShare.add(compressedImage)
                }
            }.onSuccess {
                screen.processingDialog?.let { AppUtils.dismissDialog(it) }
                shareFilesAsImages(screen, imagesToShare)


            }.onFailure {
                // The progress dialog is dismissed on both outcomes.
                it.printStackTrace()
                screen.processingDialog?.let { AppUtils.dismissDialog(it) }
            }
        } else {
            val pdfFile = getPdfCacheDir(screen)
            val pdfList: ArrayList<File> = arrayListOf()
            // PDF building runs on the IO dispatcher in screen's scope, so this call returns
            // before the PDF is ready.
            screen.launch(Dispatchers.IO) {
                SharePdfTask(
                    items = items,
                    context = screen,
                    pdfFile,
                    qualityType = qualityType,
                    docs = pdfList
                ).run { invoke() }
            }
        }
    }
}
