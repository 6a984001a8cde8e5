/*
 * Shows a stored page image in a crop view so the user can adjust its outline, then crops it and
 * hands the result on for saving. onCreate reads the launch extras, loads the image record by id
 * off the main thread, and either decodes the bitmap itself and passes it with the record's stored
 * crop points to the crop view (batch pages) or runs ImageCropperSetup instead. On the batch path
 * the Back, Full screen and Next buttons are bound only after the bitmap is placed. The
 * full-screen toggle and onCropPointsChanged share savedCropPoints and fullScreenCrop. Next crops
 * the bitmap on the main thread and passes it, with the outline, to CroppingSaveImageJob on the IO
 * dispatcher.
 */
package lite.fast.scanner.pdf.reader.ui

import app.locale.LocaleActivity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import app.batch.CropViewModel
import app.compat.showConfirmDialog
import app.compat.ImageHelper
import utils.AppUtils
import app.gallery.importer.CropCloseAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lite.fast.scanner.room.database.Entities.ImageController
import me.pqpo.smartcropperlib.view.CropperListener
import lite.fast.scanner.room.database.Entities.FileRecord
import app.camera.capture.CallbackAdapter
import com.google.gson.Gson
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.ui.binding.CropScreenBinding as ActivityCroppingScreenBinding
import app.batch.tasks.CroppingSaveImageJob
import app.batch.tasks.ImageCropperSetup
import util.keepScreenOn

/**
 * Acts as its own click handler for the bottom menu and as the crop view's listener for outline
 * changes.
 */
class CroppingScreen : LocaleActivity(true), View.OnClickListener,
    CropperListener {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Id of the image record loaded in onCreate; stays 0 when the "FileId" extra is absent.
     */
    var fileId: Long = 0L
    var folderId: Long = 0L

    /**
     * Chooses between the two loading paths in onCreate.
     */
    var fromBatch: Boolean=false
    var openCameraFromBatch: Boolean= false
    var progressDialog: AlertDialog? = null
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * True while the outline covers the whole image; savedCropPoints then holds the user's outline
     * so the toggle can restore it.
     */
    var fullScreenCrop: Boolean = false
    private var savedCropPoints : Any? = null

    val viewModel: CropViewModel by viewModel()

    /**
     * Replaced in onCreate by the record loaded from fileId, which may be null.
     */
    var imageController: ImageController? = ImageController()
    var fileInfo = FileRecord()

    val binding by lazy {
        ActivityCroppingScreenBinding.inflate(layoutInflater)
    }

    /**
     * Called once the bitmap is in the crop view, so the buttons cannot act on an empty view.
     */
    fun bindClickListeners() {
        binding.bottomMenu.layoutBack.setOnClickListener(this)
        binding.bottomMenu.layoutFullScreen.setOnClickListener(this)
        binding.bottomMenu.layoutNext.setOnClickListener(this)
    }

    @Keep
    private fun readIntentRecord() {
        // Each missing extra falls back to its default: 0 for ids, false for flags.
        folderId = intent.getLongExtra("upperFolderId", 0)
        fromBatch = intent.getBooleanExtra("IsFromBatch", false)
        openCameraFromBatch = intent.getBooleanExtra("OpenCameraFromBatch", false)
        fileId = intent.getLongExtra("FileId", 0)
        // If reading the extra throws, fileInfo keeps its default; a null value is replaced with
        // an empty FileRecord.
        runCatching { intent.getSerializableExtra("FileInformation") }
            .onSuccess {
                fileInfo = (it as FileRecord?) ?: FileRecord()
            }
        Timber.d("Id Image $fileId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A saved page stores the outline shown here and closes this screen, handing the folder id,
        // position and rating flag back to the caller.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this, 1)
        )
        keepScreenOn()

        readIntentRecord()

        Runtime.getRuntime().gc()
        runOnUiThread {
        }
        launch(Dispatchers.IO) {
            imageController = viewModel.loadImageById(fileId)
            // Without a record the coroutine stops here and the progress indicator stays visible.
            val controller = imageController ?: return@launch
            if (fromBatch)
            {
                // Points are read before the bitmap so they can be passed in the same call that
                // sets the image.
                val points = viewModel.getCropPoints(controller)
                try {
                    withContext(Dispatchers.IO) {
                        // Both sizes at zero means no stored dimensions, so the image is loaded
                        // asynchronously at its own size; otherwise it is decoded to the stored
                        // width and height.
                        if (controller.acutalHeight == 0 && controller.acutalWidth == 0)
                        {
                            ImageHelper.loadBitmapAsync(
                                activity = this@CroppingScreen,
                                path = controller.imagePath
                            ) { bmp ->
                                binding.imgCrop.setImageToCrop(bmp as Bitmap?, this@CroppingScreen, points)
                                bindClickListeners()
                                binding.progress.visibility = View.GONE
                            }
                        }
                        else
                        {

                            val bmp = ImageHelper.loadBitmap(
                                this@CroppingScreen,
                                controller.imagePath,
                                controller.acutalWidth,
                                controller.acutalHeight
                            )
                            // A null decode or a closing screen skips the view update, leaving the
                            // progress indicator shown.
                            if (bmp != null && !this@CroppingScreen.isFinishing)
                            {
                                // View changes are switched to the main dispatcher because this
                                // block runs on IO.
                                launch(Dispatchers.Main) {
                                    binding.imgCrop.setImageToCrop(bmp, this@CroppingScreen, points)
                                    Timber.d("Image Crop Points ${Gson().toJson(points)}")
                                    Timber.d("Acutal Height Width ${controller.acutalWidth} and ${controller.acutalHeight}")
                                    bindClickListeners()
                                    binding.progress.visibility = View.GONE
                                }
                            }

                        }
                    }
                } catch (e: Throwable) {

                    // On failure the progress indicator is hidden but the buttons are never bound.
                    e.printStackTrace()
                    runOnUiThread { binding.progress.visibility = View.GONE }
                }
            }
            else
            {
                // Pages not opened from a batch are set up by ImageCropperSetup with the loaded
                // record.
                withContext(Dispatchers.IO, ImageCropperSetup(this@CroppingScreen, controller, null) as suspend CoroutineScope.() -> Any?)
            }
        }

    }

    override fun onBackPressed() {
        // Reads the extra again rather than fromBatch; non-batch pages ask for confirmation before
        // CropCloseAction runs, batch pages just close.
        if (!isFinishing && !intent.getBooleanExtra("IsFromBatch", false))
        {
            showConfirmDialog(
                this,
                R.string.note,
                R.string.delete_confirmation,
                onConfirm = CropCloseAction(this)
            )
        }
        else
        {
            finish()
        }
    }

    override fun onDragStart() {
    }

    /**
     * Any manual drag leaves full-screen mode and stores the outline as the one to restore,
     * resetting the icon to ic_full_crop.
     */
    override fun onCropPointsChanged() {
        savedCropPoints = binding.imgCrop.cropPoints
        fullScreenCrop = false
        binding.bottomMenu.layoutFullScreen.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_full_crop,
            0,
            0
        )
    }

    /**
     * Every menu item, including the home arrow, is handled as Back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layoutBack -> {
                onBackPressed()
            }
            R.id.layoutFullScreen -> {
                // Example: with a user outline shown, the first press saves it, stretches the
                // outline to the whole image and shows ic_crop; the second press restores the
                // saved outline and shows ic_full_crop.
                binding.bottomMenu.layoutFullScreen.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    if (fullScreenCrop) {
                        binding.imgCrop?.setCropPoints(savedCropPoints as Array<Point>)
                        fullScreenCrop = false
                        R.drawable.ic_full_crop
                    } else {
                        savedCropPoints = binding.imgCrop?.cropPoints
                        binding.imgCrop?.setFullImgCrop()
                        fullScreenCrop = true
                        R.drawable.ic_crop
                    },
                    0,
                    0
                )
            }
            R.id.layoutNext -> {


                // This method dismisses the dialog only when crop() returns null.
                progressDialog = AppUtils.showMessageDialog(this, getString(R.string.processing))
                val bitmap = binding.imgCrop.crop()

                if (bitmap == null) {
                    progressDialog?.let { AppUtils.dismissDialog(it) }
                }
                if (bitmap != null) {
                    Timber.d("Cropped Point Size ${binding.imgCrop.cropPoints.size}")
                    // The outline is read on the main thread before the IO job starts, so the job
                    // gets the points as they were at the tap.
                    val cropPoints = binding.imgCrop.cropPoints
                    launch(Dispatchers.IO) { CroppingSaveImageJob(bitmap, this@CroppingScreen, cropPoints).invoke(this) }
                }
            }
        }
    }
}
