/*
 * Runs the post-capture work for every edited file of a folder. Each record either has its stored
 * image filtered or is auto-cropped, and each job runs in its own IO coroutine launched in the
 * caller's scope. FilterBitmapTask and CropImageTask both usually end by passing a bitmap to
 * BatchScreen.processBitmap. An auto-cropped result goes instead to CropResultUpdater on the main
 * thread, which selects the item's row and then recycles the bitmap.
 */
package app.batch.tasks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.compat.ImageHelper
import app.ui.list.BatchItemViewHolder
import app.gallery.importer.saveToFile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.BatchScreen
import lite.fast.scanner.room.database.Entities.ImageController
import timber.log.Timber
import me.pqpo.smartcropperlib.SmartCropper
import lite.fast.scanner.room.database.Entities.FileRecord
import util.getScreenSize
import java.io.File

class ApplyFiltersAndCropping(private val screen: BatchScreen, private val folderId: Long, private val items: ArrayList<FileRecord>) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val listK = ArrayList(screen.viewModel.repositoryDatabase.fileDao.getEditedFiles(folderId, false, false))

        Timber.d("Size Of List ${listK.size}")
        // Jobs are only launched here, not awaited, so invoke returns while they still run and
        // they finish in any order; croppingPosition is the index in this query result, not in
        // items.
        listK.forEachIndexed { croppingPosition, item ->
            screen.changed = true
            // launch does not rethrow failures from inside the child coroutine, so this catch only
            // sees errors raised while starting a job.
            try {
                if (item.grayscale){
                    coroutineScope.launch(Dispatchers.IO) {
                        FilterBitmapTask(screen, item, croppingPosition, items).invoke(this)
                    }
                }else{
                    Timber.d("croppingPosition $croppingPosition")
                    coroutineScope.launch(Dispatchers.IO) {
                        CropImageTask(screen, item, items).invoke(this)
                    }
                }
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }

    class FilterBitmapTask(private val screen: BatchScreen, private val item: FileRecord, private val position: Int, private val items: ArrayList<FileRecord>) {
        suspend operator fun invoke(coroutineScope: CoroutineScope) {

            // The target size is the screen width and 85% of the screen height; for example, a
            // 1080×2340 screen gives 1080×1989 (2340 × 0.85 = 1989).
            val bitmap = ImageHelper.loadBitmap(
                screen,
                item.label,
                screen.getScreenSize().first,
                (screen.getScreenSize().second * 0.85).toInt()
            )
            Timber.d("FilterPosition $position")
            // A null result skips the item with no filtering and no error logged.
            bitmap?.let {
                BatchScreen.processBitmap(screen, it, item, items)

            }
        }
    }
    class CropImageTask(private val screen: BatchScreen, private val item: FileRecord, private val items: ArrayList<FileRecord>) {

        suspend operator fun invoke(coroutineScope: CoroutineScope) {

            // A failure anywhere in the cropping steps leaves the item untouched
            val bitmap = try {
                // The controller looked up by lastScanTime supplies the source path, the output
                // path for the edited image and the image id whose crop points are stored.
                val imageController: ImageController = screen.imageProcessingModel.getImageController(item.lastScanTime)
                BitmapFactory.decodeFile(imageController.imagePath)

                val bitmap = ImageHelper.loadBitmap(screen,
                    imageController.imagePath,
                    screen.getScreenSize().first,
                    (screen.getScreenSize().second * 0.85).toInt()
                )

                // The points found on this loaded bitmap are the same ones used for the crop and
                // written to the database.
                val points = SmartCropper.scan(bitmap)
                val croppedBitmap = SmartCropper.crop(bitmap, points)
                // Saving comes before both database updates, so an exception while saving leaves
                // the stored points and the cropped flag as they were.
                croppedBitmap.saveToFile(File(imageController.pathImageEditing))
                screen.viewModel.repositoryDatabase.updateImageRecordPathPoints(points, imageController.imageId)
                screen.viewModel.repository.updateFlagForCropped(true, item.startTime)
                croppedBitmap
            } catch (e : Throwable) {
                // Cancellation is rethrown so the coroutine still stops; any other error is logged
                // and yields null, which skips the display step below.
                if (e is CancellationException) throw e
                Timber.e(e, "Cropping failed for ${item.lastScanTime}")
                null
            }
            if (bitmap != null) {
                // Auto-crop results are handled on the main thread because they touch the
                // RecyclerView; otherwise processBitmap runs on this IO coroutine.
                if (item.autoCrop){
                    coroutineScope.launch(Dispatchers.Main) {
                        CropResultUpdater(screen, items, item, bitmap).invoke(this)
                    }
                }else{
                    BatchScreen.processBitmap(screen, bitmap, item, items)
                }
            }
        }
        class CropResultUpdater(private val screen: BatchScreen, private val items: ArrayList<FileRecord>, private val item: FileRecord, private val bitmap: Bitmap) {

            operator fun invoke(coroutineScope: CoroutineScope) {
                val position = screen.findPosition(items, item.lastScanTime)
                // The outer loop sets changed to true for each item it starts; this sets it back
                // to false.
                screen.changed = false

                // A row that is off screen has no holder, so the adapter is given the position
                // alone.
                val holder = screen.listBinding.recyclerBatch.findViewHolderForAdapterPosition(position)
                if (holder != null) {
                    screen.adapter?.selectItem(holder as BatchItemViewHolder, position)
                } else {
                    screen.adapter?.selectAt(position)
                }
                // Nothing may use the bitmap after this task; the check avoids recycling it twice.
                if (!bitmap.isRecycled) bitmap.recycle()
            }
        }
    }
}
