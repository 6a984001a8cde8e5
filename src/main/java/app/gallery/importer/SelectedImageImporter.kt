package app.gallery.importer

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import utils.AppUtils
import app.ui.binding.ProgressDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen
import model.ImageItem
import rating.RateUsHelper
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.DateHelper
import util.FileUtils
import java.io.File
import java.util.ArrayList
import java.util.Calendar

/**
 * Copies each selected image into app storage, inserts it, processes it into one folder, and shows
 * progress in a dialog.
 */
class SelectedImageImporter(private val galleryScreen: GalleryScreen, private val selectedImages: ArrayList<ImageItem>) {

    suspend fun saveSelectedImagesToCache(scope: CoroutineScope) {
        val IsFromBatch = galleryScreen.intent.getBooleanExtra("IsFromBatch", false)
        var anniversaryDialogNew: AlertDialog? = null
        var progressBarLocal : ProgressDialogBinding?= null

        // UI work is posted to the main thread and not awaited, so the binding and dialog may
        // still be null during the first items.
        scope.launch(Dispatchers.Main) {
            progressBarLocal = ProgressDialogBinding.inflate(galleryScreen.layoutInflater)
            anniversaryDialogNew = AppUtils.createProgressDialog(galleryScreen, progressBarLocal)
            progressBarLocal?.tvCount?.text="0/${selectedImages.size}"
            progressBarLocal?.tvPercent?.text="0%"
            progressBarLocal?.tvTitle?.text=galleryScreen.getString(R.string.importing_files)
        }

        // Outside batch mode, a new folder named after the app and today's date is made under
        // upperFolderId. In batch mode, images go straight into upperFolderId.
        val folderId = if(IsFromBatch.not())(galleryScreen.getDocumentViewModel().createFolder(
            galleryScreen.intent.getLongExtra("upperFolderId",0),galleryScreen.getString(R.string.app_name)+" "+DateHelper.formatDate(Calendar.getInstance().getTimeInMillis()))) else (galleryScreen.intent.getLongExtra("upperFolderId",0))
        galleryScreen.getImageViewModel().currentFolderId=folderId
        for ((index, imodel) in selectedImages.withIndex()) {
            val selectedPathFile = File(imodel.path)
            val imageFile = AppUtils.createImageFile(galleryScreen,".jpg")
            // A second copy is made so processImage works on the edit file while the first copy
            // stays untouched.
            val imageFileEdit = AppUtils.createEditImageFile(galleryScreen,".jpg")
            // Only copying and inserting are guarded; a failure closes the progress dialog and moves on.
            val insertedId = try {
                FileUtils.copyFile(selectedPathFile, imageFile)
                FileUtils.copyFile(imageFile, imageFileEdit)
                galleryScreen.getImageViewModel().insertImage(imageFile.absolutePath,null,imageFileEdit.absolutePath,0, 0)
            } catch (e: Throwable) {
                e.printStackTrace()
                scope.launch(Dispatchers.Main) {
                    anniversaryDialogNew?.let { AppUtils.dismissDialog(it) }
                }
                continue
            }
            pf.a_2.a.a("GalleryImport $insertedId")
            val imageController = galleryScreen.getImageViewModel().getImageById(insertedId)
            pf.a_2.a.a("Information ${w9.h_2().f(imageController)}")
            galleryScreen.getDocumentViewModel().processImage(
                imageFileEdit.absolutePath, folderId, insertedId, Pair(0,0), Pair(0,0),
                !(galleryScreen.getDocumentViewModel().preferences.store.sharedPreferences.getBoolean("AUTO_CROP",false))
            )

            imageController.processingComplete=true

            pf.a_2.a.a("Information ${w9.h_2().f(imageController)}")
            galleryScreen.getImageViewModel().repository.imageDao.updateProcessingComplete(imageController.imageId, true)
            scope.launch(Dispatchers.Main) {
                val progress: Int =
                    ((index.toDouble() / selectedImages.size.toDouble()) * 100.0).toInt()
                progressBarLocal?.tvCount?.text="${index}/${selectedImages.size}"
                progressBarLocal?.tvPercent?.text="$progress %"
                // The animated setProgress overload exists only from API 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBarLocal?.progressBar?.setProgress(progress, true);
                } else {
                    progressBarLocal?.progressBar?.setProgress(progress);
                }
            }
        }
        scope.launch(Dispatchers.Main) {
            anniversaryDialogNew?.let { AppUtils.dismissDialog(it) }
            val settings = galleryScreen.getSettings()
            // The result with folderId is set only when the callback gets false and the screen is
            // not already finishing.
            settings.showAndContinue(galleryScreen,0) {
                if(!it && !galleryScreen.isFinishing){
                    val intent=Intent()
                    intent.putExtra("upperFolderId",folderId)
                    intent.putExtra("RatusRquired",RateUsHelper.isRateUsRequired(galleryScreen))
                    galleryScreen.setResult(Activity.RESULT_OK,intent)
                    galleryScreen.finish()
                }
            }
        }
    }




}
