/*
 * Runs a full-screen document camera that shows a back-camera preview, captures JPEG shots into a
 * cache folder and switches between single and batch capture. onCreate registers the result
 * launcher, starts clearing leftover files and calls setupCamera, which wires every button and
 * binds the camera once the provider future completes. The static capturing flag and the clearJob
 * reference are shared state: each capture, mode switch, gallery open and back press is ignored
 * while capturing is true, and takePicture waits for a running clear. Batch mode keeps
 * pendingFileIds, so leaving or finishing a batch depends on that list being non-empty.
 */
package lite.fast.scanner.pdf.reader.ui

import app.batch.tasks.BatchModeFinishContinuation
import app.batch.tasks.batchModeFinishCoroutine
import app.batch.tasks.CameraCaptureCallback
import app.batch.tasks.CameraShowCallback
import app.batch.tasks.CameraStartAction
import app.batch.tasks.CameraRestartAction
import app.batch.tasks.CameraTouchListener
import actions.StoragePermissionCallback

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Size
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import camera.CameraResultCallback

import com.google.common.util.concurrent.ListenableFuture

import app.compat.CommonUtils
import app.compat.IntentFactory
import util.getScreenSize
import app.compat.FileUtils
import app.compat.showConfirmDialog

import app.ui.binding.CameraScreenBinding as ActivityCameraScreenBinding
import databinding.BatchCaptureBinding
import databinding.CameraBottomBinding
import app.ui.binding.ProgressDialogBinding

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.locale.LocaleActivity
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel
import ads.AskPermission
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.tasks.TaskRunnable
import util.setDebouncedClickListener
import utils.AppUtils
import app.batch.CropViewModel

class CameraScreen : LocaleActivity() {
    val mainBindingLazy = lazy { ActivityCameraScreenBinding.inflate(layoutInflater) }
    public  val mainBinding: ActivityCameraScreenBinding get() = mainBindingLazy.value

    companion object {
        @JvmField
        var capturing = false
    }

    val cameraBottomBindingLazy = lazy { mainBinding.bottomCaptureScreen }
    val cameraBottomBinding: CameraBottomBinding get() = cameraBottomBindingLazy.value

    val cameraBottomBinding2Lazy = lazy { cameraBottomBinding.batchCapture }
    val cameraBottomBinding2: BatchCaptureBinding get() = cameraBottomBinding2Lazy.value

    var upperFolderId: Long = 0
    var batchMode = false
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    lateinit var cameraExecutor: ExecutorService
    // Tall screens get a fixed aspect ratio, the others a fixed target resolution
    val imageCaptureLazy = lazy {
        when{
            getScreenSize().run { second.toDouble() / first } > 1.5->{
                ImageCapture.Builder().apply {
                    setFlashMode(ImageCapture.FLASH_MODE_OFF)
                    setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    mutableConfig.insertOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, Config.OptionPriority.OPTIONAL, 1)
                }
            }else->{
                ImageCapture.Builder().apply {
                    setFlashMode(ImageCapture.FLASH_MODE_OFF)
                    setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    mutableConfig.insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, Config.OptionPriority.OPTIONAL, Size(1200, 1800))
                }
            }
        }.apply {
            // The target rotation is fixed for both branches instead of following the display.
            setTargetRotation(Surface.ROTATION_0)
        }.build() }
    val imageCapture: ImageCapture get() = imageCaptureLazy.value
    var imageCaptureLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Cleared synchronously by clearAllFiles and again each time the camera provider becomes
     * ready.
     */
    var pendingFileIds = ArrayList<Long>()
    override
    fun onBackPressed() {

        // While a shot is in progress the back press is swallowed entirely.
        if (!capturing) {
            if (pendingFileIds.size > 0 && batchMode) {
                showConfirmDialog(this, R.string.note, R.string.delete_confirmation) {
                    // The dialog callback can run after the activity has started finishing, so the
                    // files are cleared and finish is called only if it has not.
                    if (!isFinishing) {
                        clearAllFiles()
                        finish()
                    }

                }
            } else {
                super.onBackPressed()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(mainBinding.root)
        // Registered here because the Activity Result API requires registration before the
        // activity reaches the started state.
        imageCaptureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CameraResultCallback(this,this))
        // Starts the asynchronous clear before setupCamera, so the first takePicture call can find
        // clearJob still active and wait for it.
        clearAllFiles()

        setupCamera()
        upperFolderId = intent.getLongExtra("upperFolderId", 0L)
        cameraBottomBinding.cameraClick.setDebouncedClickListener(action = CameraStartAction(this))
        cameraBottomBinding2.cameraClick1.setDebouncedClickListener(action = CameraStartAction(this))

    }

    fun resetCaptureState() {
        capturing = false
        mainBinding.layoutCameraGridView.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        resetCaptureState()
        cameraExecutor.shutdown()
    }
    override fun onResume() {
        if (!AppUtils.hasPermissions(this)) {
            AskPermission(AppUtils.getRequiredPermissions(this)) {
                setFinishCallback(CameraResumeAction(this@CameraScreen))
            }
        }

        super.onResume()
    }
    lateinit var loadingDialog: AlertDialog
    lateinit var progressDialogBinding: ProgressDialogBinding
    fun setupCamera() {

        cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // Single-thread executor that receives capture callbacks; onDestroy shuts it down, so
        // setupCamera must run before onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Runs on the main thread once the provider is ready, dropping any ids gathered so far
        // before the camera is bound.
        cameraProviderFuture.addListener({

            pendingFileIds.clear()
            bindCamera(cameraProviderFuture.get())

        }, ContextCompat.getMainExecutor(this))
        mainBinding.cameraGridView.post(TaskRunnable(this, 3))

        cameraBottomBinding.cameraSingleMode.setDebouncedClickListener {  }
        // Switching modes wipes captured files first, so both modes start empty; the log message
        // is written even when capturing blocks the switch.
        cameraBottomBinding.cameraBatchMode.setDebouncedClickListener {
            if (!capturing) {
                clearAllFiles()
                batchMode = !batchMode
                Toast.makeText(this ,
                    if (batchMode) getString(R.string.BatchMode) else  getString(R.string.SingleMode)
                    , Toast.LENGTH_SHORT).show()
                // The two mode buttons always show opposite icons, decided by the new batchMode
                // value.
                cameraBottomBinding.cameraBatchMode.setCompoundDrawablesWithIntrinsicBounds(0,
                    if (batchMode) R.drawable.ic_batch else R.drawable.ic_batch_off, 0, 0)
                cameraBottomBinding.cameraSingleMode.setCompoundDrawablesWithIntrinsicBounds(0,
                    if (batchMode) R.drawable.ic_batch_off else R.drawable.ic_batch, 0, 0)
                cameraBottomBinding2.batchRight.isEnabled = true
            }
            CommonUtils.logMessage("BatchModeClick", "User Clicked On Batch Mode")
        }

        cameraBottomBinding2.imgCross.setDebouncedClickListener {
            showConfirmDialog(this,
                messageRes = R.string.sure_delete_message,
                onConfirm = CameraShowCallback(this, CameraVisibilityHandler(this))
            )
        }

        cameraBottomBinding.openGallery.setDebouncedClickListener {
            if (!capturing) {
                // Without storage permission the gallery is not opened; the permission request is
                // made instead.
                if (FileUtils.hasStoragePermission(this)) {
                    // The folder id and the OpenCameraFromBatch flag are read again from the
                    // launching intent, with 0 and false as defaults.
                    imageCaptureLauncher?.launch(
                        IntentFactory.createIntent(
                            this, 101,
                            intent.getLongExtra("upperFolderId", 0L), intent.getBooleanExtra("OpenCameraFromBatch", false)
                        ), null
                    )
                } else {
                    AskPermission(
                        FileUtils.getStoragePermissions(this),
                        block = StoragePermissionCallback(this)
                    )
                }

            }
        }

        cameraBottomBinding.cameraGrid.setDebouncedClickListener {
            // Flips the grid and persists the new value; updateGridIcon then reads it back, so the
            // icon always matches the stored preference.
            if (!mainBinding.cameraGridView.grid) {
                mainBinding.cameraGridView.grid = true
                viewModel.imageRepository.preferences.putBoolean("Grid_Setting", true)
            } else {
                mainBinding.cameraGridView.grid = false
                viewModel.imageRepository.preferences.putBoolean("Grid_Setting", false)
            }
            updateGridIcon()
        }

        cameraBottomBinding.cameraFlash.setDebouncedClickListener(action = CameraRestartAction(this))
        cameraBottomBinding2.cameraSubFlash.setDebouncedClickListener(action = CameraRestartAction(this))

        cameraBottomBinding2.batchRight.setDebouncedClickListener {

            // The progress dialog and BatchModeFinishCoroutine below need both no active capture
            // and at least one pending file.
            if (!capturing) {
                if (pendingFileIds.size > 0) {
                    launch(
                        Dispatchers.Main,
                        block = BatchModeFinishContinuation(this, null) as suspend CoroutineScope.() -> Unit
                    )
                    launch(
                        Dispatchers.Main
                    ) { batchModeFinishCoroutine(this@CameraScreen) }
                } else {
                    Toast.makeText(this, this.getString(R.string.capture_image), Toast.LENGTH_SHORT)
                        .show()
                }
            }

        }

    }
    /**
     * Binds the preview and the capture use case to this activity's lifecycle on the back camera,
     * then sets up pinch zoom and tap to focus on the preview.
     */
    fun bindCamera(cameraProvider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(mainBinding.previewView.surfaceProvider)
        try {
            // Unbinding first lets bindCamera run again without the earlier use cases staying
            // bound.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
                .setupZoomAndTapToFocus()
        } catch (e: Exception) {
            // On failure the exception is only logged, and zoom and tap-to-focus are not set up
            // because they are chained on the bind result.
            Timber.e(e)
        }
    }

    private fun Camera.setupZoomAndTapToFocus() {
        val camera = this
        val scaleGestureDetector = ScaleGestureDetector(this@CameraScreen,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // New ratio is current ratio times the gesture's scale factor, e.g. 2.0 × 1.1
                    // = 2.2; without a zoom state yet, 1.0 is used as the base.
                    val zoomRatio = camera.cameraInfo.zoomState.value?.zoomRatio ?: 1f
                    camera.cameraControl.setZoomRatio(zoomRatio * detector.scaleFactor)
                    return true
                }
            })
        mainBinding.previewView.setOnTouchListener(CameraTouchListener(scaleGestureDetector, this@CameraScreen, camera))
    }

    var clearJob: Job? = null

    /**
     * Deletes both cache folders and the batch folder's files on an IO coroutine, then removes
     * database rows via deleteProcessed(false); the job is kept in clearJob so takePicture can
     * wait for it.
     */
    fun clearAllFiles() {
        clearJob = launch(Dispatchers.IO){
        AppUtils.deleteDirectory(this@CameraScreen ,File(cacheDir, "FastScanLiteOriginal"))
        AppUtils.deleteDirectory(this@CameraScreen ,File(cacheDir, "FastScanLiteEdit"))
        try {
            this@CameraScreen.getDir("FastScanLiteCacheBatch", Context.MODE_PRIVATE).apply {
                if(exists() && isDirectory) {
                    // Only the directory's direct entries are deleted before the directory itself;
                    // any failure here is caught and printed so the database step still runs.
                    listFiles().forEach {
                        Timber.d("File Name ${it.absolutePath}")
                        if(it.exists()) {
                            it.delete()
                        }

                    }
                    delete()
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
        viewModel.databaseRepository.imageController.deleteProcessed(false)}
        // Runs on the caller's thread right away, before the IO deletion above has finished.
        // The unprocessed image rows are deleted only after the files are gone.
        pendingFileIds.clear()
    }
    val viewModel: CropViewModel by viewModel()
    fun takePicture() {
        // A shot waits for the clearing of the capture folders, which would delete its file.
        val clearing = clearJob
        if (clearing?.isActive == true) {
            // Re-enters takePicture on the main thread after the clear finishes, so the checks
            // below run again with current state.
            launch(Dispatchers.Main) { clearing.join(); takePicture() }
            return
        }
        if (!capturing) {
            // Gives names like IMG_ plus fourteen timestamp digits and an underscore;
            // createTempFile adds its own unique digits, so two shots in the same second do not
            // collide.
            val name = "IMG_" + SimpleDateFormat(
                "yyyyMMddHHmmss",
                Locale.ENGLISH
            ).format(Date()) + "_"
            val file = File(cacheDir, "FastScanLiteOriginal")
            if (!file.exists()) {
                file.mkdir()
            }
            // Create the photo file
            val photoFile = File.createTempFile(name, ".jpeg", file)

            Timber.d("From Camera2")
            // Saving and the result are handled by CameraCaptureCallback on cameraExecutor, off
            // the main thread.
            imageCapture.takePicture(cameraExecutor, CameraCaptureCallback(this, photoFile))

            // Set after the capture request is submitted, blocking further shots, mode switches
            // and back presses until resetCaptureState runs.
            capturing = true
            mainBinding.layoutCameraGridView.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the flash state after the call: true when flash was just turned on, false when
     * turned off.
     */
    fun toggleFlash(): Boolean {
        if (!capturing) {

            ContextCompat.getDrawable(this, R.drawable.ic_flash_off)
            ContextCompat.getDrawable(this, R.drawable.ic_flash_on)
            val flashOn: Boolean
            // 2 is ImageCapture.FLASH_MODE_OFF, the mode the builder starts with, so the first
            // toggle switches to FLASH_MODE_ON (1); any other mode falls to the branch that turns
            // flash off.
            if (imageCapture.flashMode == 2) {
                imageCapture.flashMode = 1
                flashOn = true
                cameraBottomBinding.cameraFlash.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.ic_flash_on, 0, 0)
                cameraBottomBinding2.cameraSubFlash.setImageResource(R.drawable.ic_flash_on)
                viewModel.imageRepository.preferences.putBoolean("Flash_Setting", true)
            } else {

                flashOn = false
                cameraBottomBinding.cameraFlash.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.ic_flash_off, 0, 0)
                cameraBottomBinding2.cameraSubFlash.setImageResource(R.drawable.ic_flash_off)
                imageCapture.flashMode = 2
                viewModel.imageRepository.preferences.putBoolean("Flash_Setting", false)
            }
            return flashOn
        } else{
            // During a capture the mode is left unchanged and the stored preference is reported,
            // defaulting to false.
            return viewModel.imageRepository.preferences.getBoolean("Flash_Setting", false)
        }
    }

    fun updateGridIcon(){
        // Defaults to the grid-off icon when the preference has never been written.
        val gridOn = viewModel.imageRepository.preferences.getBoolean("Grid_Setting", false)
            cameraBottomBinding.cameraGrid.setCompoundDrawablesWithIntrinsicBounds(
                0, if (gridOn) R.drawable.ic_grid_on else R.drawable.ic_grid_off, 0, 0
            )
    }

}
