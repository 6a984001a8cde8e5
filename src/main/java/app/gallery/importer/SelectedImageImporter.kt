/*
 * Imports images picked in the gallery screen into app storage and a document folder, then returns
 * the folder id to the caller. It picks the target folder first. Then, for each image, it copies
 * the file twice, inserts an image record, creates a document file and marks the record processed.
 * The progress dialog and its binding are local variables that are assigned and updated only
 * inside main-thread coroutines, so every access to them is null-safe. After the loop, the screen
 * dismisses the dialog, shows an interstitial ad and may finish with a result.
 */
package app.gallery.importer

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import utils.AppUtils
import app.compat.FileCopier
import app.gallery.ImageItem
import ads.AdManager
import app.ui.binding.ProgressDialogBinding
import app.util.Prefs
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import timber.log.Timber
import util.formatDate
import util.isNetworkAvailable
import java.io.File
import java.util.ArrayList
import java.util.Calendar

class SelectedImageImporter(private val galleryScreen: GalleryScreen, private val selectedImages: ArrayList<ImageItem>) {

    /**
     * The copying and database calls run on the caller's dispatcher; only UI work is launched on
     * Main through the given scope.
     */
    suspend fun saveSelectedImagesToCache(scope: CoroutineScope) {
        val IsFromBatch = galleryScreen.intent.getBooleanExtra("IsFromBatch", false)
        var anniversaryDialogNew: AlertDialog? = null
        var progressBarLocal : ProgressDialogBinding?= null

        scope.launch(Dispatchers.Main) {
            progressBarLocal = ProgressDialogBinding.inflate(galleryScreen.layoutInflater)
            anniversaryDialogNew = AppUtils.showDialog(galleryScreen, progressBarLocal)
            progressBarLocal?.fileLabel?.text="0/${selectedImages.size}"
            progressBarLocal?.percentageLabel?.text="0%"
            progressBarLocal?.messageLabel?.text=galleryScreen.getString(R.string.importing_files)
        }

        // Outside batch mode, a new batch named after the app and the current time is created
        // under upperFolderId (default 0); in batch mode, upperFolderId itself is the target.
        val folderId = if(IsFromBatch.not())(galleryScreen.documentViewModel.createBatchFile(
            galleryScreen.intent.getLongExtra("upperFolderId",0),galleryScreen.getString(R.string.app_name)+" "+formatDate(Calendar.getInstance().getTimeInMillis()))) else (galleryScreen.intent.getLongExtra("upperFolderId",0))
        galleryScreen.upperFolderId=folderId
        for ((index, imodel) in selectedImages.withIndex()) {
            val selectedPathFile = File(imodel.path)
            // Each image gets two fresh files: the record keeps both paths, and the document is
            // built from the editable copy.
            val imageFile = AppUtils.createImageFile(galleryScreen,".jpg")
            val imageFileEdit = AppUtils.createEditImageFile(galleryScreen,".jpg")
            // Only copying and inserting are guarded; a failure closes the progress dialog and moves on.
            val insertedId = try {
                FileCopier.copyFile(selectedPathFile, imageFile)
                FileCopier.copyFile(imageFile, imageFileEdit)
                galleryScreen.mainViewModel.insertImage(imageFile.absolutePath,null,imageFileEdit.absolutePath,0, 0)
            } catch (e: Throwable) {
                e.printStackTrace()
                scope.launch(Dispatchers.Main) {
                    anniversaryDialogNew?.let { AppUtils.dismissDialog(it) }
                }
                continue
            }
            Timber.d("GalleryImport $insertedId")
            val imageController = galleryScreen.mainViewModel.loadImageById(insertedId)
            Timber.d("Information ${Gson().toJson(imageController)}")
            // The last flag is true only when the AUTO_CROP preference is off or unset.
            galleryScreen.documentViewModel.createFile(
                imageFileEdit.absolutePath, folderId, insertedId, Pair(0,0), Pair(0,0),
                !(Prefs.getInstance(galleryScreen).prefs.getBoolean("AUTO_CROP",false))
            )

            imageController.processingComplete=true

            Timber.d("Information ${Gson().toJson(imageController)}")
            // Setting the flag on the loaded object only changes what is logged; this call
            // persists it by imageId.
            galleryScreen.mainViewModel.databaseRepository.imageController.setProcessed(imageController.imageId, true)
            scope.launch(Dispatchers.Main) {
                // Progress counts finished images, for example the third of four gives 3/4 × 100 =
                // 75; skipped images still appear in later counts.
                val progress: Int =
                    (((index + 1).toDouble() / selectedImages.size.toDouble()) * 100.0).toInt()
                progressBarLocal?.fileLabel?.text="${index + 1}/${selectedImages.size}"
                progressBarLocal?.percentageLabel?.text="$progress %"
                // The animated setProgress overload exists only from API 24 (N), so older devices
                // use the plain one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBarLocal?.loader?.setProgress(progress, true);
                } else {
                    progressBarLocal?.loader?.setProgress(progress);
                }
            }
        }
        scope.launch(Dispatchers.Main) {
            anniversaryDialogNew?.let { AppUtils.dismissDialog(it) }
            val settings = galleryScreen.getSettings()
            // The result is set and the screen finished only when the callback gets false and the
            // screen is not already finishing; the network state is passed under the
            // "RatusRquired" key.
            AdManager.showInterstitialAd(settings, galleryScreen, 0) {
                if(!it && !galleryScreen.isFinishing){
                    val intent=Intent()
                    intent.putExtra("upperFolderId",folderId)
                    intent.putExtra("RatusRquired",galleryScreen.isNetworkAvailable())
                    galleryScreen.setResult(Activity.RESULT_OK,intent)
                    galleryScreen.finish()
                }
            }
        }
    }




}
