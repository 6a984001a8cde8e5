/*
 * Hides the progress indicator; callers in this package launch it on Dispatchers.Main.
 */
package app.batch.tasks

import android.view.View
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen

suspend fun hideLoadingContinuation(screen: SingleProcessingScreen) {
    screen.binding.progress.visibility = View.GONE
}
