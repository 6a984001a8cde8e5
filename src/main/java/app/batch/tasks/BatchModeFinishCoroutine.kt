/*
 * Runs implementCroppingJob for the given camera screen on the IO dispatcher and suspends until it
 * returns.
 */
package app.batch.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.ui.CameraScreen

suspend fun batchModeFinishCoroutine(screen: CameraScreen) {
    withContext(Dispatchers.IO) {
       implementCroppingJob(screen)
    }
}
