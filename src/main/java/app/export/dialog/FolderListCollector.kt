/*
 * Populates the popup's folder list from one emitted batch. It builds a fresh folderAdapter wired
 * to a FolderSelectHandler and attaches it with a vertical layout manager. It copies each folder
 * in with its list position as sortOrder, then dismisses popup.loadingDialog if one is set.
 */
package app.export.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.batch2.FolderMoveAdapter
import lite.fast.scanner.room.database.Entities.FolderRecord
import kotlinx.coroutines.flow.FlowCollector
import utils.AppUtils

/**
 * Receives the loaded folders, sets up the popup's list with them, marks the first
 * folder as selected and closes the loading dialog.
 */
class FolderListCollector(
    private val popup: MovePopup,
    view: View,
) : FlowCollector<ArrayList<FolderRecord>> {

    override suspend fun emit(value: ArrayList<FolderRecord>) {
        popup.folderAdapter = FolderMoveAdapter(FolderSelectHandler(popup))
        val manager = LinearLayoutManager(popup.activity, LinearLayoutManager.VERTICAL, false)
        popup.bindingMove.list.layoutManager = manager
        popup.bindingMove.list.adapter = popup.folderAdapter
        val adapter = popup.folderAdapter
        if (adapter != null) {
            // Example: three folders get sortOrder 0, 1 and 2, and only the one at index 0 is
            // locked and selected. An empty list adds nothing and leaves selectedPosition at the
            // adapter's own value.
            value.forEachIndexed { index, item ->
                item.sortOrder = index
                if (index == 0) {
                    adapter.selectedPosition = index
                    item.locked = true
                }
                adapter.folders.add(item)
            }
            adapter.notifyDataSetChanged()
        }

        val dialog = popup.loadingDialog
        if (dialog != null) {
            AppUtils.dismissDialog(dialog)
        }
    }
}
