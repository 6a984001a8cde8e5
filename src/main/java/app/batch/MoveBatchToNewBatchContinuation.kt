/*
 * Moves the given files into a new batch with the given name and emits that call's result as one
 * flow value.
 */
package app.batch

import lite.fast.scanner.room.database.Entities.FileRecord
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.moveBatchToNewBatch(viewModel: BatchViewModel, batchList: ArrayList<FileRecord>, newBatchName: String){
    // No dispatcher is set here, so this call runs wherever the flow is collected or a caller's
    // flowOn sends it.
    emit(viewModel.repositoryDatabase.moveSelectedFilesToNewBatch(batchList,newBatchName))
}
