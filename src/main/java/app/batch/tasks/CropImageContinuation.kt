/*
 * Auto-crops one stored image and then hands off to the next step. The image is decoded at a
 * reduced preview size, and SmartCropper finds the document corners and crops it. The result
 * overwrites the editing file, and the corners are saved for the record. Even when decoding yields
 * no bitmap, ChangePercentageContinuation then runs on the IO dispatcher with newIndex, and this
 * function waits for it.
 */
package app.batch.tasks

import android.graphics.Point
import app.compat.FileUtils
import app.compat.ImageHelper
import app.compat.CropPointsHelper
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.ui.CameraScreen
import lite.fast.scanner.room.database.Entities.ImageController
import me.pqpo.smartcropperlib.SmartCropper

suspend fun CameraScreen.cropImage(
    imageController: ImageController,
    index: Int,
    cameraScreen: CameraScreen,
    newIndex: Int
) {
    val dynamicSize = CropPointsHelper.toPreviewSize(imageController.acutalWidth, imageController.acutalHeight)
    Timber.d("cropImage currentIndex $index")
    val bitmap = ImageHelper.loadBitmap(cameraScreen,  imageController.imagePath, dynamicSize.first.toInt(), dynamicSize.second.toInt())
    Timber.d("Camera Crop Screen ${imageController.imagePath} and edit image path ${imageController.pathImageEditing}")
    if (bitmap != null) {
        // Corners are found on the downscaled bitmap, so they are in preview coordinates.
        val pointsDefault: Array<Point> = SmartCropper.scan(bitmap)
        val croppedBitmap =
            SmartCropper.crop(
                bitmap,
                pointsDefault
            )
        FileUtils.saveBitmapAsJpeg(croppedBitmap, File(imageController.pathImageEditing))
        // toStoredPoints rescales those corners against the actual width and height before they
        // are persisted under imageId.
        cameraScreen.viewModel.updateCropPoints(
            CropPointsHelper.toStoredPoints(pointsDefault, imageController.acutalWidth, imageController.acutalHeight),
            imageController.imageId
        )
        Timber.d("Image Crop Points ${Gson().toJson(pointsDefault)}")
        Timber.d("Image Crop Points1 ${Gson().toJson(CropPointsHelper.toStoredPoints(pointsDefault, imageController.acutalWidth, imageController.acutalHeight))}")

        Timber.d("Low Height and width ${dynamicSize.first.toInt()} --- ${dynamicSize.second.toInt()}")
        Timber.d("Acutal Height and width ${imageController.acutalWidth} --- ${imageController.acutalHeight}")

        Timber.d("Bitmap Height Width ${bitmap.width} and ${bitmap.height}")
        // Both bitmaps are released only after the logs above, which still read the source
        // bitmap's size.
        bitmap.recycle()
        croppedBitmap?.recycle()
    }
    withContext(Dispatchers.IO, ChangePercentageContinuation(newIndex, cameraScreen, null) as suspend CoroutineScope.() -> Any?)
}
