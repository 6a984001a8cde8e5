/*
 * Shares a batch of records either as compressed images or through a PDF task, but first checks
 * that none of the folder's images are still being processed. For images, each record is
 * compressed into the cache and the results are shared together. A failure on any item cancels the
 * whole share and shows a toast. PDF sharing is handed to SharePdfTask, which runs on the IO
 * dispatcher.
 */
package lite.fast.scanner.pdf.reader.ui

import app.compat.CommonUtils
import app.gallery.importer.compressImageToCache
import app.gallery.importer.getPdfCacheDir
import app.gallery.importer.shareFilesAsImages
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Utils.FileType
import lite.fast.scanner.pdf.reader.Utils.QualityType
import lite.fast.scanner.room.database.Entities.FileRecord
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.batch.tasks.SharePdfTask
import utils.AppUtils

class BatchScreenShareCoroutine(
    private val screen: BatchScreen,
    private val fileType: FileType,
    private val items: ArrayList<FileRecord>,
    private val qualityType: QualityType
) {

    suspend fun CoroutineScope.invoke() {
        // Images still being processed: tell the user instead of sharing
        if (screen.viewModel.checkProcessingRemaining(screen.folder.lastModified)) {
            // The progress dialog is closed before returning, so it does not stay on screen.
            screen.dialog?.let { AppUtils.dismissDialog(it) }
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
            // runCatching wraps the whole loop, so one file that fails to compress aborts sharing
            // for all items, including those already compressed.
            runCatching {
                for (imageController in items) {
                    // The label of each record is used as the path of its source file.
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
                screen.dialog?.let { AppUtils.dismissDialog(it) }
                shareFilesAsImages(screen, imagesToShare)


            }.onFailure {
                it.printStackTrace()
                screen.dialog?.let { AppUtils.dismissDialog(it) }
                // The toast is posted on the main thread because this coroutine may be running on
                // another thread.
                launch(Dispatchers.Main) {
                    CommonUtils.showToast(screen, "Unable to share images")
                }
            }
        } else {
            val pdfFile = getPdfCacheDir(screen)
            val pdfList: ArrayList<File> = arrayListOf()
            // The task is launched in the screen's own scope rather than as a child of this
            // coroutine, and it receives the PDF cache directory and an empty list to fill.
            screen.launch(Dispatchers.IO,
                block = SharePdfTask(
                    items,
                    screen,
                    pdfFile,
                    qualityType,
                    pdfList, null
                ) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
