/*
 * Looks up a folder record by batch id and opens its batch screen. OpenBatchCoroutine returns at
 * once for id 0. Otherwise it fetches the record through the batch DAO and launches
 * OpenBatchDisplayCoroutine in the given scope. OpenBatchDisplayCoroutine then passes the record
 * and flag on to HomeScreen.openBatchScreen.
 */
package app.subfolders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import timber.log.Timber
import lite.fast.scanner.room.database.Entities.FolderRecord

class OpenBatchCoroutine(
    private val batchId: Long,
    private val folders: SubFolders,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An id of 0 means there is no batch to open
        if (batchId == 0L) return
        Timber.d("BatchId $batchId")

        val folderViewModel = folders.folderViewModel
        val item = folderViewModel.repositoryDatabase.batchDao.getFolder(batchId)
        // No dispatcher is given, so display runs in whatever context the passed scope carries.
        scope.launch {
            OpenBatchDisplayCoroutine(folders, item, flag).display()
        }

    }
}

class OpenBatchDisplayCoroutine(
    private val folders: SubFolders,
    private val item: FolderRecord,
    private val flag: Boolean,
) {
    fun display() {
        // A null activity, or one that is not a HomeScreen, makes this cast throw.
        val screen = folders.activity as HomeScreen

        screen.openBatchScreen(item, flag)

    }
}
