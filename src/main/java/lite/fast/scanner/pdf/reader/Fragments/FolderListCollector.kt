/*
 * Takes each folder list emitted for a SubFolders fragment and redraws its recycler. A non-empty
 * list rebuilds the layout manager and adapter and restores the saved scroll position. An empty
 * list shows the empty view and clears the current adapter. Every value it reads or writes lives
 * on the fragment it is given, so that fragment's views must exist before the flow emits.
 */
package lite.fast.scanner.pdf.reader.Fragments

import app.batch2.FolderListAdapter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import lite.fast.scanner.room.database.Entities.FolderRecord
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

class FolderListCollector(private val folders: SubFolders) : FlowCollector<List<FolderRecord>> {
    override suspend fun emit(value: List<FolderRecord>) {
        val verifyList = value
        if (verifyList.isNotEmpty()) {
            // Take UI related action if the list size is greater than 0.
            folders.dashboardEmptyView?.visibility = View.GONE
            val folderItems = verifyList as ArrayList<FolderRecord>
            Timber.d("Folder size: ${folderItems.size}")
            // The span count follows the stored "IsGrid" flag, which toggleLayoutManager writes:
            // true gives three columns, while false or no stored value gives one.
            folders.gridLayoutManager = when {
                folders.folderViewModel.repository.preferences.prefs.getBoolean(
                    "IsGrid", false
                ) -> GridLayoutManager(folders.context, 3)

                else -> GridLayoutManager(folders.context, 1)
            }
            // A new adapter and layout manager replace the previous ones on each non-empty
            // emission, instead of updating them.
            folders.folderAdapter = FolderListAdapter(
                folders.gridLayoutManager!!
            )
            folders.folderRecycler?.adapter = folders.folderAdapter
            folders.folderRecycler?.layoutManager = folders.gridLayoutManager
            folders.folderAdapter?.setItems(folderItems)

            // With 10 rows and scrollPosition 4, this scrolls to 4 and resets it to 0. With 3
            // rows, the position is kept for a later load.
            if ((folders.folderAdapter?.listOfItem?.size ?: 0) > folders.scrollPosition) {
                folders.folderRecycler?.scrollToPosition(
                    folders.scrollPosition
                )
                folders.scrollPosition = 0
            }
        } else {
            folders.dashboardEmptyView?.visibility = View.VISIBLE
            // This clears only an adapter that already exists; before the first load, showing the
            // empty view is the only change.
            folders.folderAdapter?.setItems(ArrayList())
            Timber.d("Folder size: ${folders.getString(R.string.folder_not_found)}")
        }
    }

}
