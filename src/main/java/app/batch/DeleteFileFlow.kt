package app.batch

import app.model.ScanOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: nothing is queried or deleted until it is collected, and each collection re-collects
 * upstream.
 */
class DeleteFileFlow(
    private val upstream: Flow<Int>,
    private val viewModel: BatchViewModel,
    private val request: ScanOptions,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each upstream value yields exactly one Boolean downstream. The Int itself is ignored and
        // only triggers the folder check.
        upstream.collect(DeleteFileCollector(collector, viewModel, request))
    }

    private class DeleteFileCollector(
        private val collector: FlowCollector<Boolean>,
        private val viewModel: BatchViewModel,
        private val request: ScanOptions,
    ) : FlowCollector<Int> {

        // Emits true while folders remain for the end time; otherwise deletes them and emits false.
        override suspend fun emit(value: Int) {
            val repository = viewModel.repositoryDatabase

            val endTime = request.endTime
            val deletedFolders = if (repository.folderDao.countFoldersByEndTime(endTime) > 0) {
                true
            } else {
                repository.folderDao.deleteFoldersByEndTime(endTime)
                false
            }

            collector.emit(deletedFolders)
        }
    }
}
