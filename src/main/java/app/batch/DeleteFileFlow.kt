/*
 * Wraps an Int flow and turns each upstream value into one Boolean about the folder keyed by
 * request.endTime. The Int itself is ignored; its arrival only triggers the check. If the folder
 * still counts files, true is emitted and the folder is kept; at zero, the folder is deleted and
 * false is emitted. Nothing runs until collect is called.
 */
package app.batch

import lite.fast.scanner.room.database.Entities.FileRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteFileFlow(
    private val upstream: Flow<Int>,
    private val viewModel: BatchViewModel,
    private val request: FileRecord,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect wraps the downstream collector in a new DeleteFileCollector.
        upstream.collect(DeleteFileCollector(collector, viewModel, request))
    }

    private class DeleteFileCollector(
        private val collector: FlowCollector<Boolean>,
        private val viewModel: BatchViewModel,
        private val request: FileRecord,
    ) : FlowCollector<Int> {

        // Emits true while the document (endTime) still has pages; otherwise deletes it and emits
        // false.
        override suspend fun emit(value: Int) {
            val repository = viewModel.repositoryDatabase

            val endTime = request.endTime
            // A true value here means the folder was kept, not deleted.
            val deletedFolders = if (repository.folderDao.countFilesInFolder(endTime) > 0) {
                true
            } else {
                // The count is read first, so a folder is deleted only when it holds zero files at
                // that moment.
                repository.folderDao.delete(endTime)
                false
            }

            collector.emit(deletedFolders)
        }
    }
}
