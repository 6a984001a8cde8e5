/*
 * Deletes the selected files in list order by collecting each record's getBatchPosition flow with
 * DeleteConfirmCollector, which closes the screen when the flow emits false. The last item then
 * triggers the folder-count update and the main-thread list refresh.
 */
package app.batch.tasks

import app.batch2.BatchDetailAdapter
import lite.fast.scanner.room.database.Entities.FileRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.BatchScreen

suspend fun deleteSelectedFilesCoroutine(
    selectedItems: ArrayList<FileRecord>,
    screen: BatchScreen,
    adapter: BatchDetailAdapter
) = coroutineScope {
    // An empty list never enters the loop, so neither the count update nor the refresh runs.
    for ((index, item) in selectedItems.withIndex()) {
        screen.viewModel.getBatchPosition(item)
            .collect(DeleteConfirmCollector(this, screen))

        // The list is refreshed only once the last selected item has been handled
        if (index == selectedItems.size - 1) {
            screen.viewModel.repositoryDatabase.folderDao.updateFolderCount(item.endTime)

            // The launch is a child of coroutineScope, so this function does not return until the
            // finisher has run.
            launch(Dispatchers.Main) {
                deleteSelectedFilesFinisher(adapter, selectedItems, screen)
            }
        }
    }
}
