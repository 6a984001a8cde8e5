package app.subfolders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import logging.AppLogger
import app.model.FolderScanOptions

class OpenBatchCoroutine(
    private val batchId: Long,
    private val folders: SubFolders,
    private val flag: Boolean,
) {
    /**
     * Loads the batch row for batchId, then hands it to the home screen to open, passing flag
     * through unchanged.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // An id of 0 means there is no batch to open
        if (batchId == 0L) return
        AppLogger.log("BatchId $batchId")

        val folderViewModel = folders.folderViewModel
        val item = folderViewModel.batchRepository.dao.getBatchById(batchId)
        scope.launch {
            OpenBatchDisplayCoroutine(folders, item, flag).display()
        }

    }
}

class OpenBatchDisplayCoroutine(
    private val folders: SubFolders,
    private val item: FolderScanOptions,
    private val flag: Boolean,
) {
    fun display() {
        // The hosting activity must be a HomeScreen; any other or a null activity makes this cast
        // throw.
        val screen = folders.activity as HomeScreen

        screen.openBatchScreen(item, flag)

    }
}
