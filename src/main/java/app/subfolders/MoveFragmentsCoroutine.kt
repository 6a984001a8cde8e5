package app.subfolders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import app.model.FolderScanOptions

class MoveFragmentsCoroutine(
    private val items: ArrayList<FolderScanOptions>,
    private val folders: SubFolders,
    private val item: FolderScanOptions,
    private val screen: HomeScreen
) {
    /**
     * Moves every entry in items into item, one at a time. The refresh is launched only after all
     * moves have returned, so the list reloads once, not per entry.
     */
    suspend operator fun invoke(scope: CoroutineScope) {

        // Move every selected entry into the target folder, one after another
        items.forEachIndexed { index, item ->
            folders.folderViewModel.fileRepository.dao.moveItemToAnotherPlace(
                item, this@MoveFragmentsCoroutine.item
            )
        }

        scope.launch(Dispatchers.Main) {
            MoveFragmentsRefreshCoroutine(screen, folders).refresh()
        }
    }
}

class MoveFragmentsRefreshCoroutine(
    private val screen: HomeScreen,
    private val folders: SubFolders
) {
    fun refresh() {
        // Ending the action mode first clears the selection before the folder records are
        // reloaded.
        screen.actionMode?.finish()
        folders.refreshFolderRecords()
    }
}
