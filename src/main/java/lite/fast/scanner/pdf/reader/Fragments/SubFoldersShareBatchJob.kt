/*
 * Gathers the files of each selected batch into the caller's files list, then shares them. Image
 * shares start SaveImagesShareCoroutine on IO, and other file types go to
 * processFoldersWithQuality. Like ShareQualityBatchJob, it is a suspend (CoroutineScope) -> Unit.
 * The first batch with no files stops the job, dismisses the dialog and shows a toast on the main
 * thread.
 */
package lite.fast.scanner.pdf.reader.Fragments

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.room.database.Entities.FolderRecord
import app.subfolders.SaveImagesShareCoroutine
import lite.fast.scanner.pdf.reader.Utils.FileType
import lite.fast.scanner.pdf.reader.Utils.QualityType
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import java.io.File

internal class SubFoldersShareBatchJob(
    private val batchItems: ArrayList<FolderRecord>,
    private val folders: SubFolders,
    private val files: ArrayList<File>,
    private val screen: HomeScreen,
    private val fileType: FileType,
    private val quality: QualityType,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collect the files of every batch; stop at the first batch that has none
        for ((index, item) in batchItems.withIndex()) {
            val filesByModified = folders.folderViewModel.getAllFileInBatch(item.lastModified)

            if (filesByModified.isNotEmpty()) {
                // Files are added in batch order with no duplicate check. The list is changed in
                // place, so files added before an empty batch stay in it after the early return.
                files.addAll(filesByModified)
            } else {
                scope.launch(Dispatchers.Main) {
                    if (folders.dialog?.isShowing == true) {
                        folders.dialog?.dismiss()
                    }
                    Toast.makeText(screen, folders.resources.getString(
R.string.images_under_process), Toast.LENGTH_SHORT).show()
                }
                return
            }
        }
        scope.launch(Dispatchers.Main) {
            when {
                // If batchItems is empty, the loop adds nothing. This branch then depends only on
                // what the caller put into files.
                files.isNotEmpty() -> {
                    if (fileType == FileType.Image) {
                        // The image work runs as a new coroutine in the folders scope on
                        // Dispatchers.IO, so this main-thread block returns without waiting for
                        // it.
                        folders.launch(Dispatchers.IO, block = SaveImagesShareCoroutine(files, screen, quality, folders, null) as suspend CoroutineScope.() -> Unit)
                    } else {
                        // Non-image types re-read the batches inside processFoldersWithQuality,
                        // and the collected files are not passed on.
                        folders.processFoldersWithQuality(batchItems, quality, screen)
                    }
                }
                else -> {
                    // This branch is reached only when no files were collected, which means
                    // batchItems was empty and files started empty.
                    if (folders.dialog?.isShowing == true) {
                        folders.dialog?.dismiss()
                    }
                    Toast.makeText(screen, folders.resources.getString(
R.string.images_under_process), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
