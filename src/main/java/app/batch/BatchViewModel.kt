package app.batch

import androidx.lifecycle.ViewModel
import app.logging.Logger
import app.model.ScanOptions
import app.repository.Repository
import qd.RepositoryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlin.math.abs

class BatchViewModel(
    val repository: Repository,
    val repositoryDatabase: RepositoryDatabase
) : ViewModel() {

    suspend fun checkProcessingRemaining(batchId: Long): Boolean {
        val isProcessRemaining = repository.hasRemainingBatches(batchId)
        Logger.log("Is Process Remaining $isProcessRemaining")
        return isProcessRemaining
    }

    /**
     * Cold flow: each collection runs one query on IO and emits once.
     */
    fun getBatchPosition(SelectedItem: ScanOptions?) =
        flow { emit(repository.getBatchPosition(SelectedItem)) }.flowOn(Dispatchers.IO)

    fun getFileListFromId(id: Long) =
        flow { emit(repository.getFilesInFolder(id)) }.flowOn(Dispatchers.IO)

    fun isRepositoryReady() : Boolean { return repository.isSubscribed() }


    companion object{
        suspend fun findPositionInformation(
            viewModel: BatchViewModel,
            targetBatch: Int, childId: Long
        ) = (withContext(Dispatchers.IO) {
            viewModel.repositoryDatabase.fileDao.getFileAtPosition(targetBatch, childId)
        })

        suspend fun moveBatchItems(
            viewModel: BatchViewModel,
            from: Long,
            to: Long,
            selectedOption: ScanOptions?,
            callback: (List<ScanOptions>) -> Unit
        ) {
            // With no selection nothing moves and the callback is never invoked.
            if (selectedOption == null) return
            Logger.log("Recycler to $to and from $from")

            val distance = abs(from - to)
            Logger.log("Distance Between Two Numbers $distance")

            // Adjacent positions are a plain swap; any longer move shifts every file between the
            // two positions by one.
            if (distance == 1L) {
                // Neighbouring positions: swap the selected file with the one at the target position
                runCatching {
                    viewModel.repositoryDatabase.fileDao
                        .getFileAtPosition(to.toInt(), selectedOption.endTime)
                }.onSuccess { target ->
                    if (target != null) {
                        viewModel.repository.updateFilePosition(to, selectedOption)
                        viewModel.repository.updateFilePosition(from, target)
                    }
                }.exceptionOrNull()?.printStackTrace()
            } else {
                // Moving back, for example from 5 to 2: the selected file takes position 2 and
                // each other file in the range takes the next position, in list order, starting at
                // 3.
                val moveToPrev = to <= from
                var newPosition = to
                if (moveToPrev) {
                    runCatching {
                        viewModel.repositoryDatabase.fileDao
                            .getFilesInRange(to, selectedOption.endTime, from)
                    }.onSuccess { sortedList ->
                        sortedList.forEach { item ->
                            runCatching {
                                if (item.startTime == selectedOption.startTime) {
                                    viewModel.repository.updateFilePosition(to, selectedOption)
                                } else {
                                    newPosition += 1
                                    viewModel.repository.updateFilePosition(newPosition, item)
                                }
                            }.exceptionOrNull()?.printStackTrace()
                        }
                    }.exceptionOrNull()?.printStackTrace()
                } else {
                    // Moving forward, each non-selected file takes one less than the previous,
                    // starting at to - 1. Here the first failed update ends the loop.
                    runCatching {
                        viewModel.repositoryDatabase.fileDao
                            .loadFilesInRange(to, selectedOption.endTime, from)
                    }.onSuccess { sortedList ->
                        sortedList.forEach { item ->
                            if (item.startTime == selectedOption.startTime) {
                                viewModel.repositoryDatabase.fileDao
                                    .updatePosition(to, selectedOption)
                            } else {
                                newPosition -= 1
                                viewModel.repositoryDatabase.fileDao
                                    .updatePosition(newPosition, item)
                            }
                        }
                    }.exceptionOrNull()?.printStackTrace()
                }
            }

            // This runs even when the moves above failed or found nothing; the lower position is
            // always passed first. The callback fires only if this reorder succeeds.
            runCatching {
                if (to <= from) {
                    viewModel.repositoryDatabase.reOrderBatchRange(to, selectedOption.endTime, from)
                } else {
                    viewModel.repositoryDatabase.reOrderBatchRange(from, selectedOption.endTime, to)
                }
            }.onSuccess { sortedList ->
                callback(sortedList)
            }.exceptionOrNull()?.printStackTrace()
        }
    }

}
