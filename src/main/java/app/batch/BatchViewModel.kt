package app.batch

import androidx.lifecycle.ViewModel
import lite.fast.scanner.room.database.Entities.FileRecord
import timber.log.Timber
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
        Timber.d("Is Process Remaining $isProcessRemaining")
        return isProcessRemaining
    }

    /**
     * Cold flow: each collection runs one query on IO and emits once.
     */
    fun getBatchPosition(SelectedItem: FileRecord) =
        DeleteFileFlow(flow { DeleteFileAction(this@BatchViewModel, SelectedItem)(this) }, this, SelectedItem)
            .flowOn(Dispatchers.IO)

    fun getFileListFromId(id: Long) =
        flow { emit(ArrayList(repository.getGroupFiles(id))) }.flowOn(Dispatchers.IO)

    fun isRepositoryReady() : Boolean { return repository.isSubscribed() }


    companion object{
        suspend fun findPositionInformation(
            viewModel: BatchViewModel,
            targetBatch: Int, childId: Long
        ) = (withContext(Dispatchers.IO) {
            viewModel.repositoryDatabase.fileDao.getFileByOrder(targetBatch, childId)
        })

        suspend fun moveBatchItems(
            viewModel: BatchViewModel,
            from: Long,
            to: Long,
            selectedOption: FileRecord?,
            callback: (List<FileRecord>) -> Unit
        ) {
            // With no selection nothing moves and the callback is never invoked.
            if (selectedOption == null) return
            Timber.d("Recycler to $to and from $from")

            val distance = abs(from - to)
            Timber.d("Distance Between Two Numbers $distance")

            // Adjacent positions are a plain swap; any longer move shifts every file between the
            // two positions by one.
            if (distance == 1L) {
                // Neighbouring positions: swap the selected file with the one at the target position
                runCatching {
                    viewModel.repositoryDatabase.fileDao
                        .getFileByOrder(to.toInt(), selectedOption.endTime)
                }.onSuccess { target ->
                    if (target != null) {
                        viewModel.repository.insertFile(to, selectedOption)
                        viewModel.repository.insertFile(from, target)
                    }
                }.exceptionOrNull()?.printStackTrace()
            } else {
                // Moving back, for example from 5 to 2: the selected file takes position 2 and
                // each other file in the range takes the next position, in page order, starting at
                // 3.
                val moveToPrev = to <= from
                var newPosition = to
                if (moveToPrev) {
                    runCatching {
                        withContext(Dispatchers.IO) {
                            viewModel.repositoryDatabase.fileDao
                                .getFilesInOrderRangeBlocking(to, selectedOption.endTime, from)
                        }
                    }.onSuccess { sortedList ->
                        sortedList.sortedBy { it.fileSize }.forEach { item ->
                            runCatching {
                                if (item.startTime == selectedOption.startTime) {
                                    viewModel.repository.insertFile(to, selectedOption)
                                } else {
                                    newPosition += 1
                                    viewModel.repository.insertFile(newPosition, item)
                                }
                            }.exceptionOrNull()?.printStackTrace()
                        }
                    }.exceptionOrNull()?.printStackTrace()
                } else {
                    // Moving forward, the non-selected files, from the last page back, each take one
                    // less than the previous, starting at to - 1. Here the first failed update ends
                    // the loop.
                    runCatching {
                        viewModel.repositoryDatabase.fileDao
                            .getFilesInOrderRange(to, selectedOption.endTime, from)
                    }.onSuccess { sortedList ->
                        sortedList.sortedByDescending { it.fileSize }.forEach { item ->
                            if (item.startTime == selectedOption.startTime) {
                                viewModel.repositoryDatabase.fileDao
                                    .saveFile(to, selectedOption)
                            } else {
                                newPosition -= 1
                                viewModel.repositoryDatabase.fileDao
                                    .saveFile(newPosition, item)
                            }
                        }
                    }.exceptionOrNull()?.printStackTrace()
                }
            }

            // This runs even when the moves above failed or found nothing; the lower position is
            // always passed first. The callback fires only if this reorder succeeds. The range is
            // read on IO (a drag ends on the main thread), the callback runs on the caller's.
            runCatching {
                withContext(Dispatchers.IO) {
                    if (to <= from) {
                        viewModel.repositoryDatabase.getFiles(to, from, selectedOption.endTime)
                    } else {
                        viewModel.repositoryDatabase.getFiles(from, to, selectedOption.endTime)
                    }
                }
            }.onSuccess { sortedList ->
                callback(sortedList)
            }.exceptionOrNull()?.printStackTrace()
        }
    }

}
