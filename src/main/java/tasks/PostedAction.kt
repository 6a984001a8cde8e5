package tasks

import app.batch.tasks.loadEditorContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen

/**
 * Posted on the editor's image view once it is laid out: loads the page being edited, off the
 * main thread, into the editor.
 */
class PostedAction(private val screen: SingleProcessingScreen) : Runnable {
    override fun run() {
        screen.launch(Dispatchers.IO) { loadEditorContinuation(screen) }
    }
}
