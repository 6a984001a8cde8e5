/*
 * Records a newly captured batch image and refreshes the camera's batch controls. The image is
 * stored through the view model with its original and editing paths, and its id is queued in
 * pendingFileIds. A main-thread job then shows a round thumbnail, the queue size and the batch
 * container before resetting capture state. Because coroutineScope waits for its child, the call
 * returns only after that UI job ends.
 */
package app.batch.tasks

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.CameraScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

suspend fun CameraScreen.fromBatchImage(
    imageFile: File,
    ediImageFile: File,
    width: Int,
    height: Int
) {
    coroutineScope {
        val fileId = viewModel.insertImage(imageFile.absolutePath, null, ediImageFile.absolutePath, width, height)
        // The queue grows by one per call, so its size is the count shown below: if it held two
        // ids, it now holds three and the label reads 3.
        pendingFileIds.add(fileId)
        launch(Dispatchers.Main) {
            // Show a thumbnail of the captured image on the batch button
            Glide.with(this@fromBatchImage)
                .asBitmap()
                .load(imageFile)
                .apply(RequestOptions.circleCropTransform()).let {
                    it
                        .override(resources.getDimensionPixelSize(R.dimen._40sdp), resources.getDimensionPixelSize(R.dimen._40sdp))
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                cameraBottomBinding2.batchThumbnail.setImageBitmap(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })
                }
            // Glide loads asynchronously, so the count and visibility change before the thumbnail
            // bitmap arrives.
            cameraBottomBinding2.batchCount.text = pendingFileIds.size.toString()
            cameraBottomBinding2.loadingView.visibility = View.INVISIBLE
            cameraBottomBinding2.batchContainer.visibility = View.VISIBLE

            resetCaptureState()
        }
    }
}
