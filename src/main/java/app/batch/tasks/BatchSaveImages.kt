/*
 * Runs a batch of images through crop, flip, rotate and filter, then moves each original and
 * edited file into new app files and records them. Image work runs in the loop on the caller's
 * thread. Dialog updates go to coroutines on the main dispatcher. Each store step is a coroutine
 * that joins the one launched before it, so records are written in list order. `run` returns once
 * every store step has been launched, not once they finish. The store step for the last index
 * dismisses the dialog, clears caches and ends the activity.
 */
package app.batch.tasks

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import ads.AdManager
import app.compat.CommonUtils
import app.compat.FileCopier
import app.gallery.importer.BitmapUtilsKt
import app.gallery.importer.loadBitmap
import timber.log.Timber
import app.ui.binding.ProgressCardBinding
import com.google.android.material.card.MaterialCardView
import fast.scan.FilterScanner
import fast.scan.ImageProcessing
import java.io.File
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.BatchFilter
import lite.fast.scanner.room.database.Entities.ImageController
import me.pqpo.smartcropperlib.SmartCropper
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.isNetworkAvailable
import utils.AppUtils

/**
 * Crops, flips, rotates and filters every image of a batch, moves the results into
 * the batch folder and stores them, while a progress dialog is shown on the main thread.
 * When the last image is stored the dialog is dismissed, the temporary caches are
 * cleared and the activity finishes.
 */
class BatchSaveImages(private val filter: BatchFilter, private val folderId: Long, private val autoNamed: Boolean, private val images: ArrayList<ImageController>) {

    /**
     * Sets the target folder, shows the dialog and processes each image, then hands its result to
     * a chained store coroutine.
     */
    suspend fun run(lifeCycleScope: CoroutineScope) {
        filter.upperFolderId = folderId
        if(!autoNamed){
            // When auto naming is off, a new batch folder is created inside `folderId`, named from
            // the app name and the formatted current time. Its id then replaces `folderId` as the
            // target.
            filter.upperFolderId = BatchFilter.getRepository(filter).createBatchFile(folderId, filter.getString(R.string.app_name) + " " + CommonUtils.formatDateTime(Calendar.getInstance().timeInMillis))
        }

        val f = filter

        // These locals are captured by later coroutines. Updates made before the dialog coroutine
        // has assigned them are skipped by the null-safe calls.
        var progressDialogBinding: ProgressCardBinding? = null
        var progressDialog: AlertDialog? = null
        lifeCycleScope.launch(Dispatchers.Main) {
            val dialogView = f.layoutInflater.inflate(R.layout.progress_dialog, null, false)

            // Each view lookup throws a NullPointerException naming the missing resource if the
            // inflated layout lacks that id.
            val lblFilesCount = ViewBindings.findChildViewById<TextView>(dialogView, R.id.lblFilesCount) ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.getResources().getResourceName(R.id.lblFilesCount)))
            val lblFilesPercentage = ViewBindings.findChildViewById<TextView>(dialogView, R.id.lblFilesPercentage) ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.getResources().getResourceName(R.id.lblFilesPercentage)))
            val lblHeading = ViewBindings.findChildViewById<TextView>(dialogView, R.id.lblHeading) ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.getResources().getResourceName(R.id.lblHeading)))
            val lblSubHeading = ViewBindings.findChildViewById<TextView>(dialogView, R.id.lblSubHeading) ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.getResources().getResourceName(R.id.lblSubHeading)))
            val progressLinear = ViewBindings.findChildViewById<ProgressBar>(dialogView, R.id.progress_linear) ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.getResources().getResourceName(R.id.progress_linear)))
            progressDialogBinding = ProgressCardBinding((dialogView as MaterialCardView), lblFilesCount, lblFilesPercentage, lblHeading, lblSubHeading, progressLinear)

            var dialog: AlertDialog? = null
            // The dialog cannot be cancelled, so it stays up until the last store step dismisses
            // it. It is sized with width factor 0.9.
            progressDialogBinding?.let { binding ->
                val builder = AlertDialog.Builder(f)
                builder.setView(binding.root)
                val created = builder.create()
                created.setCancelable(false)
                created.show()
                AppUtils.setDialogSize(created, 0.9, 0.0)
                dialog = created
            }
            progressDialog = dialog
        }

        // Each page is stored after the one before it: its number is the folder's count plus one.
        var previousStore: Job? = null
        images.forEachIndexed { index, option ->

            Timber.d("Current Index $index start")
            lifeCycleScope.launch(Dispatchers.Main) {
                // Progress counts the current image as done. For example, index 2 of 4 images
                // gives 3/4, which is 75 %.
                val percentage = (((index + 1).toDouble() / images.size) * 100).roundToInt()
                progressDialogBinding?.title?.text = "${index + 1}/${images.size}"
                progressDialogBinding?.message?.text = "$percentage %"
                progressDialogBinding?.progressBar?.progress = percentage
            }

            var mBitmap: Bitmap? = f.loadBitmap(option.imagePath)
            val p1 = Point(option.imageCropPoint1X, option.imageCropPoint1Y)
            val p2 = Point(option.imageCropPoint2X, option.imageCropPoint2Y)
            val p3 = Point(option.imageCropPoint3X, option.imageCropPoint3Y)
            val p4 = Point(option.imageCropPoint4X, option.imageCropPoint4Y)
            // A crop point set that is all zero is passed to the cropper as null instead of as
            // four points.
            val mPoints =
                if (p1.x == 0 && p1.y == 0 && p2.x == 0 && p2.y == 0 && p3.x == 0 && p3.y == 0 && p4.x == 0 && p4.y == 0)
                    null else
                    arrayOf(p1, p2, p3, p4)
            mBitmap = SmartCropper.crop(mBitmap, mPoints)

            Timber.d("Filter Save1")
            mBitmap?.let { bitmap ->
                val processing = ImageProcessing
                // The bitmap is flipped whenever `flipType` is anything other than 1.
                val flipImage = if (option.flipType != 1) processing.flipBitmap(bitmap) else bitmap
                Timber.d("Filter Save2 ${option.angle}")
                // Rotation uses the negated stored angle, so an angle of 90 rotates by -90. An
                // angle of 0 reuses the flipped bitmap.
                val rotateImage = if (option.angle == 0) flipImage else BitmapUtilsKt.rotate(flipImage, -option.angle)
                Timber.d("Filter Save3")
                val filterImage = FilterScanner
                val filterBitmap = filterImage.applyFilter(rotateImage, option.filterPosition)
                Timber.d("Filter Save4")
                // The filtered bitmap overwrites the editing path as a JPEG at quality 100. That
                // file is the source for the edited copy below.
                BitmapUtilsKt.writeToFile(filterBitmap, File(option.pathImageEditing), Bitmap.CompressFormat.JPEG, 100)
                Timber.d("All Option Complete")
                bitmap.recycle()
                flipImage.recycle()
                rotateImage.recycle()
                filterBitmap.recycle()

                val originalFile = File(option.imagePath)
                val editFile = File(option.pathImageEditing)

                var originalImagePath: String
                var editedImagePath: String

                try {
                    // Two new app files are created first, and both sources are then copied into
                    // them. Deletion comes only after both copies succeed, so a failed copy leaves
                    // the source files in place.
                    editedImagePath = AppUtils.createEditImageFile(f, ".jpg").absolutePath
                    originalImagePath = AppUtils.createOriginalImageFile(f, ".jpg").absolutePath

                    FileCopier.copyFile(originalFile, File(originalImagePath))
                    FileCopier.copyFile(editFile, File(editedImagePath))
                    Timber.d("MoveImagesToFolder to Batch Filter")
                    if (editFile.exists()) editFile.delete()
                    Timber.d(" MoveImagesToFolder File Edit deleted")
                    if (originalFile.exists()) originalFile.delete()
                    Timber.d(" MoveImagesToFolder File Main deleted")
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On any failure both target paths are blanked. The store step's existence
                    // checks then decide whether anything is recorded.
                    editedImagePath = ""
                    originalImagePath = ""
                }

                // The previous job is read into a local before `previousStore` is replaced. Each
                // new coroutine therefore waits on its predecessor and not on itself.
                val before = previousStore
                previousStore = lifeCycleScope.launch {
                    before?.join()
                    val orignalFile = File(originalImagePath)
                    val editFile = File(editedImagePath)
                    try {
                    // Returning early still runs the finally block. A skipped store on the last
                    // index therefore still triggers cleanup and finishing.
                    if (!orignalFile.exists()) return@launch
                    if (!editFile.exists()) return@launch
                    val repository = BatchFilter.getRepository(f)

                    // The record gets the edited path, the target folder, the image id, the stored
                    // actual size and the filtered bitmap's size, with the stored angle.
                    repository.createFile(
                        editedImagePath,
                        f.upperFolderId,
                        option.imageId,
                        Pair(option.acutalWidth, option.acutalHeight),
                        Pair(filterBitmap.width, filterBitmap.height),
                        true,
                        true,
                        option.angle
                    )

                    // The controller entry is pointed at the moved files and marked complete only
                    // after `createFile` returns without throwing.
                    option.imagePath = originalImagePath
                    option.pathImageEditing = editedImagePath
                    option.processingComplete = true
                    BatchFilter.getRepository(f).repositoryDatabase.imageController.updateImage(option)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {

                    // Cleanup and finishing are tied to the last index, not to the count of stored
                    // images. They run once the last image's store step ends, stored or not.
                    if (index == images.size - 1) {
                        // This runs as a child coroutine on the main dispatcher, because it
                        // touches the dialog and the activity.
                        launch(Dispatchers.Main) {
                            if (progressDialog?.isShowing == true) progressDialog?.dismiss()
                            // Processed entries are deleted only after every earlier store step
                            // has finished, because the store steps are chained.
                            BatchFilter.getRepository(f).repositoryDatabase.imageController.deleteProcessed(false)
                            AppUtils.deleteDirectory(f, File(f.cacheDir, "FastScanLiteOriginal"))
                            AppUtils.deleteDirectory(f, File(f.cacheDir, "FastScanLiteEdit"))

                            val manager = f.settings
                            // The callback finishes the activity only when no ad was shown and the
                            // activity is not already finishing.
                            AdManager.showInterstitialAd(manager, f, 0) { isAdShow ->
                                Timber.d("SplashFound1")
                                if (!isAdShow && !f.isFinishing) {
                                    // With a network connection the result is set here, carrying
                                    // the folder id and a true flag. Without one,
                                    // `BatchFilter.returnResultAndFinish` is used with the same
                                    // folder id.
                                    if (f.isNetworkAvailable()) {
                                        val returnIntent = Intent()
                                        returnIntent.putExtra("upperFolderId", f.upperFolderId)
                                        returnIntent.putExtra("RatusRquired", true)
                                        f.setResult(Activity.RESULT_OK, returnIntent)
                                        f.finish()
                                    } else BatchFilter.returnResultAndFinish(f, f.upperFolderId)
                                }
                            }
                        }
                    }
                    }
                }
            }
            Timber.d("Current Index $index end")
        }
    }
}
