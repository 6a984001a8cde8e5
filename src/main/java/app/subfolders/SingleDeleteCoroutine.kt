/*
 * Deletes one folder record and updates the list that shows it. SingleDeleteCoroutine deletes the
 * batch keyed by the record's lastModified value. It then switches to the main dispatcher, where
 * SingleDeleteNotifyCoroutine removes the adapter row at the given position. The notifier shows
 * the empty view once no rows remain. With showToast set, it also ends the action mode and shows a
 * deletion message.
 */
package app.subfolders

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import lite.fast.scanner.room.database.Entities.FolderRecord
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.compat.CommonUtils

class SingleDeleteCoroutine(
    private val folders: SubFolders,
    private val item: FolderRecord,
    private val position: Int,
    private val showToast: Boolean,
    private val screen: HomeScreen
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The row removal is launched only after this delete has returned.
        folders.folderViewModel.deleteSingleBatch(item.lastModified)
        scope.launch(Dispatchers.Main) {
            SingleDeleteNotifyCoroutine(folders, position, showToast, screen).notifyRemoved()
        }
    }
}

class SingleDeleteNotifyCoroutine(
    private val folders: SubFolders,
    private val position: Int,
    private val showToast: Boolean,
    private val screen: HomeScreen
) {
    fun notifyRemoved() {
        // position must be the adapter index of the record just deleted, or the wrong row
        // disappears.
        folders.folderAdapter?.removeItem(position, true)
        // Show the empty placeholder once the last entry is gone
        if (folders.folderAdapter?.isEmpty!!) {
            folders.dashboardEmptyView?.visibility = View.VISIBLE
        }
        if (showToast) {
            screen.actionMode?.finish()
            // The message is shown only while the fragment still has an activity.
            folders.activity?.let {
                CommonUtils.showToast(it, folders.getString(R.string.folder_deleted))
            }

        }
    }
}
