/*
 * Starts autoSaveAlbumContinuation on Dispatchers.IO in the caller's scope and returns its Job;
 * the preference check happens inside that job.
 */
package app.batch.tasks

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen

suspend fun CoroutineScope.saveGalleryContinuation( screen: SingleProcessingScreen, image: File): Job {

    return launch(Dispatchers.IO){autoSaveAlbumContinuation(screen,image)}
}
