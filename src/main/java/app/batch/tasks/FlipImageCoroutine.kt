/*
 * Mirrors the bitmap shown in a SingleProcessingScreen's image view while a "Flipping" dialog is
 * up. The coroutine swaps dialogs on Main, flips the bitmap and toggles filterType on IO, then
 * shows the result and dismisses the dialog back on Main.
 */
package app.batch.tasks

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import fast.scan.ImageProcessing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import utils.AppUtils

fun CoroutineScope.flipImage(screen: SingleProcessingScreen): Job =
    launch(Dispatchers.Main) {
        // Any dialog still open is dismissed first, so saveDialog only ever refers to the one
        // shown here.
        screen.saveDialog?.let { AppUtils.dismissDialog(it) }
        val message = screen.getString(R.string.Flipping)
        screen.saveDialog =
            AppUtils.showMessageDialog(screen, message)
        val bitmapDrawable = screen.binding.imageView.drawable as BitmapDrawable
        bitmapDrawable.bitmap?.let { bitmap ->
            // Image work runs off the main thread; the result is shown back on it
            launch(Dispatchers.IO) {
                // filterType toggles between 1 and -1; any other value, such as 0, becomes 1.
                if (screen.filterType == 1) {
                    screen.filterType = -1
                } else {
                    screen.filterType = 1
                }
                val res: Bitmap = ImageProcessing.flipBitmap(bitmap)
                launch(Dispatchers.Main) {
                    screen.binding.imageView.setImageBitmap(res)
                    screen.saveDialog?.let { AppUtils.dismissDialog(it) }
                }
            }
        }
    }
