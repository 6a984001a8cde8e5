/*
 * Checks that each selected batch still has files in the folder view model, then passes the whole
 * selection to SubFolders.processFoldersWithQuality with the chosen quality. The class is a
 * suspending function object over a CoroutineScope, so it can be used as a coroutine body. The
 * first batch found empty cancels the job and shows a toast instead.
 */
package lite.fast.scanner.pdf.reader.Fragments

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.room.database.Entities.FolderRecord
import lite.fast.scanner.pdf.reader.Utils.QualityType
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

internal class ShareQualityBatchJob(
    private val batchItems: ArrayList<FolderRecord>,
    private val folders: SubFolders,
    private val quality: QualityType,
    private val screen: HomeScreen,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every batch must still contain files before they are processed
        for (item in batchItems) {
            val filesByModified = folders.folderViewModel.getAllFileInBatch(item.lastModified)
            if (filesByModified.isEmpty()) {
                // The dialog and toast are handled in a Main-dispatcher coroutine, so this works
                // whichever dispatcher runs invoke.
                scope.launch(Dispatchers.Main) {
                    if (folders.dialog?.isShowing == true) {
                        folders.dialog?.dismiss()
                    }
                    Toast.makeText(screen, folders.resources.getString(R.string.images_under_process), Toast.LENGTH_SHORT).show()
                }
                // Returning here skips processing for every batch, not just the empty one.
                return
            }
        }
        folders.processFoldersWithQuality(batchItems, quality, screen)
    }
}
