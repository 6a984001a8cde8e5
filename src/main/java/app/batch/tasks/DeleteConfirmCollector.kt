package app.batch.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import lite.fast.scanner.pdf.reader.ui.BatchScreen

class DeleteConfirmCollector(
    private val scope: CoroutineScope,
    private val screen: BatchScreen
) : FlowCollector<Boolean> {
    /**
     * The dialog runs through the main dispatcher; emit returns without waiting for it.
     */
    override suspend fun emit(isError: Boolean) {
        if (!isError) {
            scope.launch(Dispatchers.Main) {
                showDeleteError(screen)
            }
        }
    }
}

/**
 * The document lost its last page and was deleted with it (getBatchPosition emitted false), so its
 * screen closes.
 */
fun showDeleteError(screen: BatchScreen) {
    if (!screen.isFinishing) {
        screen.finish()
    }
}
