package app.batch

import app.model.ScanOptions
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the single result of the move to the collector.
 */
suspend fun FlowCollector<Any>.moveBatchToNewBatch(viewModel: BatchViewModel, batchList: ArrayList<ScanOptions>, newBatchName: String){
    emit(viewModel.repositoryDatabase.moveSelectedFilesToNewBatch(batchList,newBatchName))
}
