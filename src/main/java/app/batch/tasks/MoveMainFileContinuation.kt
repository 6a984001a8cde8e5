/*
 * Launches copyImageContinuation on Dispatchers.Main as a child of the caller's scope and returns
 * its Job, so callers can join or cancel the copy.
 */
package app.batch.tasks

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen

suspend fun CoroutineScope.moveMainFileContinuation(screen: SingleProcessingScreen, image: File): Job {
    // Copy the image from the main dispatcher
    return launch(Dispatchers.Main) {
        copyImageContinuation(screen, image)
    }

}
