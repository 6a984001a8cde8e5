/*
 * Deletes the selected batches from the database one at a time, then updates the list on the main
 * thread. The UI step uses each record's sortOrder as its index into adapter.listOfItem. It
 * removes those entries, then renumbers every remaining entry and recounts the files and folders.
 * Finally it clears the selection, redraws the list and ends action mode. The sortOrder values
 * must still match list positions when the UI step runs.
 */
package app.subfolders

import android.view.View
import android.widget.Toast
import app.batch2.FolderListAdapter
import lite.fast.scanner.room.database.Entities.FolderRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import sizing.Sizable

class DeleteSelectedFilesTask(
    private val items: ArrayList<FolderRecord>,
    private val folders: SubFolders,
    private val screen: HomeScreen
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every deletion returns before the UI update is launched, so the list changes only after
        // all batches are removed.
        for (item in items) {
            folders.folderViewModel.deleteSingleBatch(item.lastModified)
        }
        scope.launch(Dispatchers.Main) {
            RemoveSelectedItemsTask(folders, items, screen).run()
        }
    }

    private class RemoveSelectedItemsTask(
        private val folders: SubFolders,
        private val items: ArrayList<FolderRecord>,
        private val screen: HomeScreen
    ) {
        fun run() {
            val adapter = folders.folderAdapter
            if (adapter != null) {
                // Entries are collected first and removed afterwards, so an early removal cannot
                // shift the indices later items point to. With sortOrder 2 and 5, removing index 2
                // first would move the entry at 5 to index 4.
                val toRemove = ArrayList<Sizable>()
                for (item in items) {
                    adapter.markHeaderBefore(item.sortOrder)
                    toRemove.add(adapter.listOfItem[item.sortOrder])
                }
                for (item in toRemove) {
                    adapter.listOfItem.remove(item)
                }
                // Renumber the remaining entries and recount them by kind
                adapter.fileCount = 0
                adapter.folderCount = 0
                // Each remaining entry takes its new index as both sortOrder and position. After
                // removing index 2, the entry formerly at 3 becomes 2, so sortOrder stays usable
                // as an index for the next deletion.
                for (i in adapter.listOfItem.indices) {
                    val childItem = adapter.listOfItem[i]
                    when (childItem) {
                        is FolderListAdapter.BatchItem -> {
                            childItem.item.sortOrder = i
                            childItem.position = i
                            adapter.fileCount = adapter.fileCount + 1
                        }
                        is FolderListAdapter.FolderItem -> {
                            childItem.item.sortOrder = i
                            childItem.position = i
                            adapter.folderCount = adapter.folderCount + 1
                        }
                        is FolderListAdapter.EmptyItem -> {
                            childItem.position = i
                        }
                    }
                    adapter.listOfItem[i] = childItem
                }
                // The selection is cleared because every selected entry has been removed.
                adapter.selectedCount = 0
                adapter.notifyDataSetChanged()
            }
            screen.actionMode?.finish()
            folders.folderAdapter?.let {
                // noItems is checked after the counts are rebuilt above.
                if (it.noItems) {
                    folders.dashboardEmptyView?.visibility = View.VISIBLE
                }
            }
            // The toast is shown even when there is no adapter to update.
            Toast.makeText(screen, R.string.multiple_item_delete, Toast.LENGTH_SHORT).show()
        }
    }
}
