/*
 * Refreshes the camera screen's batch preview. It adds the ids from getProcessedIds(false) to the
 * pending list, then either resets the UI to capture mode when that list is empty or shows the
 * pending count and a round thumbnail of the newest image. View changes are posted to the main
 * dispatcher with launch, so they run after this function returns. camera supplies the views and
 * data, while screen scopes the Glide request.
 */
package app.batch.tasks

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.CameraScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

suspend fun CoroutineScope.handleCameraResultJob(camera : CameraScreen , screen: CameraScreen) {

    val fileIds = camera.viewModel.databaseRepository.imageController.getProcessedIds(false)
    Timber.d("Cancel Or Delete  Files $fileIds")
    // addAll appends without removing duplicates. For example, pending [3] plus returned [5, 7]
    // gives a count of 3 and a thumbnail of image 7.
    camera.pendingFileIds.addAll(fileIds)

    if (camera.pendingFileIds.size <= 0) {

        launch(
            Dispatchers.Main
        ) {
            camera.clearAllFiles()
            camera.cameraBottomBinding.captureLayout.visibility = View.VISIBLE
            camera.cameraBottomBinding2.batchContainer.visibility = View.INVISIBLE
        }

        return
    }

    camera.cameraBottomBinding2.batchCount.text = camera.pendingFileIds.size.toString()
    // Show the most recently added image as the thumbnail
    val imageId = camera.pendingFileIds[camera.pendingFileIds.size - 1]
    val file = camera.viewModel.loadImageById(imageId)
    launch(

        Dispatchers.Main
    ) {

        Glide.with(screen).asBitmap().load(File(file.imagePath)).apply(RequestOptions.circleCropTransform())
            .override(
                camera.resources.getDimensionPixelSize(R.dimen._160sdp),
                camera.resources.getDimensionPixelSize(R.dimen._160sdp)
            )
            .into(object : CustomTarget<Bitmap>() {
                // Nothing is reset when Glide clears the load, so the last thumbnail stays shown.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    camera.cameraBottomBinding2.batchContainer.setVisibility(View.VISIBLE)
                    camera.cameraBottomBinding2.batchThumbnail.setImageBitmap(resource)

                }
            })
    }

}
