/*
 * Loads a folder by id, stores it on the screen and in its intent, then collects the batch's file
 * list and runs `RefreshBatchAction` on the main thread for each emission.
 */
package app.batch.tasks

import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.BatchScreen

/**
 * Reloads batch metadata from the database and refreshes the UI.
 */
suspend fun CoroutineScope.refreshBatch(screen: BatchScreen, batchId: Long?) {
    // A null `batchId` throws here.
    val folderInfo = screen.viewModel.repositoryDatabase.batchDao.getFolder(batchId!!)
    screen.folder = folderInfo
    Timber.d("Refreshing..")
    screen.intent.putExtra("FolderINFORAMATION", screen.folder)
    launch {
        screen.viewModel.getFileListFromId(batchId).collect { fileDetails ->
            launch(Dispatchers.Main,
                block = RefreshBatchAction(screen, folderInfo, fileDetails, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
