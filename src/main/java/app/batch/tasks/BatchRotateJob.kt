/*
 * Rotates one batch page image by 90 degrees and saves it over its own file. invoke copies the
 * adapter item at itemPosition and shows a Rotating dialog. On Dispatchers.IO it decodes the image
 * from the item's label path, rotates it under ImageProcessing.lock and overwrites that path. It
 * then stores the next rotation value both in fileDao, keyed by startTime, and in the adapter's
 * batchItems entry. A main-thread step clears the page's cached bitmap and closes the dialog,
 * which is shared with the screen through detail.dialog.
 */
package app.batch.tasks

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.recyclerview.widget.RecyclerView
import app.gallery.importer.loadBitmap
import app.gallery.importer.saveToFile
import fast.scan.ImageProcessing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.ui.BatchDetail
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import utils.AppUtils
import java.io.File

internal class BatchRotateJob(
    private val detail: BatchDetail,
    private val itemPosition: Int,
) {
    suspend fun invoke() {
        // When the copy is null the job ends here, and no dialog is shown.
        val item = detail.adapter.getItemCopy(itemPosition)
        if (item != null) {
            detail.dialog = AppUtils.showMessageDialog(detail, detail.getString(R.string.Rotating))
            withContext(Dispatchers.IO) {
                detail.changed = true
                val bitmap = detail.loadBitmap(item.label)
                if (bitmap == null) {
                    detail.dialog?.let { AppUtils.dismissDialog(it) }
                    return@withContext
                }
                val destinationFile = File(item.label)
                val saveBitmap: Bitmap = synchronized(ImageProcessing.lock) {
                    val matrix = Matrix()
                    matrix.reset()
                    matrix.setRotate(90f)

                    // Drawing the whole source through the rotation matrix swaps its sides, so a
                    // 1000x2000 image becomes 2000x1000; the final true filters the result.
                    Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                }

                saveBitmap.saveToFile(destinationFile)
                // Next rotation step: +90 degrees, 270 wraps back to 0
                detail.viewModel.repositoryDatabase.fileDao.updateRotation(
                    item.startTime,
                    item.thumbnailId?.let { existingRotation ->
                        if (existingRotation == 270) 0 else existingRotation + 90
                    } ?: 90
                )
                // This applies the same wrap rule as the database value, so 180 becomes 270 and
                // 270 becomes 0, and the list matches the database.
                val newRotation = item.thumbnailId?.let { existingRotation ->
                    if (existingRotation == 270) 0 else existingRotation + 90
                } ?: 90
                // This updates the rotated item at itemPosition.
                val selectedIndex = itemPosition
                val mediaItems = detail.adapter.batchItems
                // The list is left unchanged when it no longer reaches the position.
                if (selectedIndex < mediaItems.size) {
                    val updatedItem = mediaItems[selectedIndex]
                    updatedItem.thumbnailId = newRotation
                    mediaItems[selectedIndex] = updatedItem
                }
                // Because this is launched inside the withContext scope, withContext and invoke
                // return only after this UI step finishes.
                launch(Dispatchers.Main) {
                    // The pager's first child is cast to RecyclerView to look up the holder; if no
                    // holder is bound there, only the cached bitmap for the position is cleared.
                    val viewHolder = (AppUtils.getChildOrThrow(detail.bindingContent.pagerBatchDetail,
                        0
                    ) as RecyclerView).findViewHolderForAdapterPosition(itemPosition)
                    if (viewHolder == null) {
                        detail.adapter.clearBitmap(itemPosition)
                    } else {
                        detail.adapter.clearBitmapAt(itemPosition, viewHolder)
                    }
                    detail.dialog?.let { AppUtils.dismissDialog(it) }
                }
            }
        }
    }
}
