package app.batch.tasks

import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.BatchScreen

/**
 * Reloads batch metadata from the database and refreshes the UI.
 */
suspend fun CoroutineScope.refreshBatch(screen: BatchScreen, batchId: Long?) {
    // A null batchId throws NullPointerException here.
    val folderInfo = screen.batchViewModel.repositoryDatabase.folderDao.getFolder(batchId!!)
    screen.folderInfo = folderInfo
    AppLogger.logger.log("Refreshing..")
    screen.intent.putExtra("FolderINFORAMATION", screen.folderInfo)
    // Collecting in a child coroutine lets refreshBatch return without waiting for the flow. Every
    // emission reuses the folderInfo loaded once above.
    launch {
        screen.batchViewModel.getFileListFromId(batchId).collect { fileDetails ->
            launch(Dispatchers.Main) {
                refreshBatchAction(screen, folderInfo, fileDetails)
            }
        }
    }
}
