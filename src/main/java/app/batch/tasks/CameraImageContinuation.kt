/*
 * Hands a camera photo to the cropping screen. The photo is copied into a fresh .jpeg file that
 * becomes the editing copy, and both paths are stored through the view model. On the main thread,
 * an intent carrying the new record's id is launched, and then capture state is reset.
 */
package app.batch.tasks

import android.content.Intent
import app.compat.FileCopier
import timber.log.Timber
import utils.AppUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.CameraScreen
import lite.fast.scanner.pdf.reader.ui.CroppingScreen

suspend fun CameraScreen.fromCameraImage(
    photoFile: File,
    width: Int,
    height: Int
) {
    coroutineScope {
        Timber.d("From Camera1")
        val croppedImageFile = AppUtils.createImageFile(this@fromCameraImage,".jpeg")
        FileCopier.copyFile(photoFile, croppedImageFile)
        val fileId = viewModel.insertImage(photoFile.absolutePath, null, croppedImageFile.absolutePath, width, height)
        launch(Dispatchers.Main) {
            val intent = Intent(this@fromCameraImage, CroppingScreen::class.java).apply {
                putExtra("upperFolderId", upperFolderId)
                // Both batch flags are forwarded from this screen's own intent and default to
                // false when absent.
                putExtra(
                    "IsFromBatch",
                    this@fromCameraImage.intent.getBooleanExtra("IsFromBatch", false)
                )
                putExtra(
                    "OpenCameraFromBatch",
                    this@fromCameraImage.intent.getBooleanExtra("OpenCameraFromBatch", false)
                )
                putExtra("FileId", fileId)
            }

            // If imageCaptureLauncher is null, no screen opens, yet capture state is still reset.
            imageCaptureLauncher?.launch(intent, null)
            resetCaptureState()
        }
    }
}
