/*
 * Deletes one folder record's data, keyed by its lastModified value, and then updates the list on
 * the main thread. The database step runs in the caller's context. Only after it returns does the
 * UI step remove the row at position, show the empty view if the adapter is now empty, end action
 * mode, close the dialog and show a toast. position must still point at this record when the Main
 * step runs.
 */
package app.subfolders

import android.view.View
import app.compat.CommonUtils
import lite.fast.scanner.room.database.Entities.FolderRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

class DeleteFolderTask(
    private val folders: SubFolders,
    private val item: FolderRecord,
    private val position: Int,
    private val screen: HomeScreen
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call finishes before the UI step is launched, so the row disappears only after the
        // database delete.
        folders.folderViewModel.deleteFolderFull(item.lastModified)
        scope.launch(Dispatchers.Main) {
            DeleteFolderDoneTask(folders, position, screen).run()
        }
    }

    private class DeleteFolderDoneTask(
        private val folders: SubFolders,
        private val position: Int,
        private val screen: HomeScreen
    ) {
        fun run() {
            folders.folderAdapter?.removeItem(position, true)
            // The empty view is shown only when this removal leaves the adapter empty; it is never
            // hidden here.
            if (folders.folderAdapter?.isEmpty!!) {
                folders.dashboardEmptyView?.visibility = View.VISIBLE
            }
            screen.actionMode?.finish()
            folders.dialog?.let { if (it.isShowing) it.dismiss() }
            val message = folders.getString(R.string.folder_deleted)
            CommonUtils.showToast(screen, message)
        }
    }
}
