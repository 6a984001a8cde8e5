/*
 * Moves a list of folder records into one target record and then refreshes the screen.
 * MoveFragmentsCoroutine is a suspend function value that takes the caller's scope. It calls
 * updateFolders once per record, one after another. When the loop ends, it launches
 * MoveFragmentsRefreshCoroutine on the main thread, which ends the action mode and reloads the
 * folder records.
 */
package app.subfolders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import lite.fast.scanner.room.database.Entities.FolderRecord

class MoveFragmentsCoroutine(
    private val items: ArrayList<FolderRecord>,
    private val folders: SubFolders,
    private val item: FolderRecord,
    private val screen: HomeScreen
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // Move every selected entry into the target folder, one after another
        items.forEachIndexed { index, item ->
            folders.folderViewModel.repositoryDatabase.batchDao.updateFolders(
                item, this@MoveFragmentsCoroutine.item
            )
        }

        // This launch starts only after every update call has returned, so the reload sees all the
        // moves; the refresh touches views, so it needs the main dispatcher.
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
        // A null action mode is skipped; finishing it clears the selection before the list
        // reloads.
        screen.actionMode?.finish()
        folders.refreshFolderRecords()
    }
}
