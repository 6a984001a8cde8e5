/*
 * Moves the screen's selected batches into the batch with the given id. The insert runs on the IO
 * dispatcher through flowOn, and its result goes to updateMoveFiles on the main thread. Nothing
 * happens when no batches are selected.
 */
package app.batch.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.MoveBatchFiles

object MoveFilesToBatch {
    @JvmStatic
    suspend fun run(scope: CoroutineScope, files: MoveBatchFiles, batchId: Long) {
        val batches = files.selectedBatches ?: return
        flow { emit(files.viewModel.repositoryDatabase.batchDao.insertFiles(batches, batchId)) }
            .flowOn(Dispatchers.IO)
            .collect {
                scope.launch(Dispatchers.Main) {
                    files.updateMoveFiles(it)
                }
            }
    }
}
