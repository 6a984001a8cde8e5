package app.batch.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.BatchDetail

/**
 * Collects the batch's file list and updates the screen on the main thread.
 */
suspend fun CoroutineScope.getBatchInformation(screen: BatchDetail, batchId: Long) {
    // Suspends for as long as the flow emits. Each emission starts its own main-thread update.
    screen.viewModel.getFileListFromId(batchId).collect { files ->
        launch(Dispatchers.Main) {
            updateBatchInfo(screen, files)
        }
    }
}
