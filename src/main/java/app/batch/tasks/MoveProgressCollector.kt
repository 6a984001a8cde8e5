/*
 * Hands each Long emitted by the move flow to updateMoveFiles, launching the update in the given
 * scope so emit returns without waiting for it.
 */
package app.batch.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import lite.fast.scanner.pdf.reader.ui.MoveBatchFiles

class MoveProgressCollector(
    private val scope: CoroutineScope,
    private val files: MoveBatchFiles
) : FlowCollector<Long> {
    override suspend fun emit(totalSize: Long) {
        scope.launch {
            files.updateMoveFiles(totalSize)
        }
    }
}
