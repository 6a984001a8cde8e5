/*
 * Saves the cropped image and moves on to SingleProcessingScreen. The bitmap, if present, is
 * written as a JPEG at quality 99 to the imageController's editing path. The database then gets
 * either the four crop corners or, for a full-screen crop, only the editing path. A main-thread
 * step starts SingleProcessingScreen with extras taken from this screen and closes the progress
 * dialog.
 */
package app.batch.tasks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import app.gallery.importer.BitmapUtilsKt
import utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.CroppingScreen
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen
import java.io.File

internal class CroppingSaveImageJob(
    private val bitmap: Bitmap?,
    private val screen: CroppingScreen,
    private val points: Array<Point>,
) {
    /**
     * imageController must be non-null, because the non-null assertions throw otherwise. Unless
     * fullScreenCrop is set, points needs at least four entries.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // A null bitmap skips the write, but the database is still updated.
        bitmap?.let { BitmapUtilsKt.writeToFile(it,
            File(screen.imageController!!.pathImageEditing),
            Bitmap.CompressFormat.JPEG,
            99
        ) }

        if (!screen.fullScreenCrop) {
            // The corners are passed as x,y pairs in array order, points[0] through points[3].
            screen.viewModel.databaseRepository.imageController.updateCropPoints(
                screen.imageController!!.pathImageEditing,
                points[0].x,
                points[0].y,
                points[1].x,
                points[1].y,
                points[2].x,
                points[2].y,
                points[3].x,
                points[3].y,
                screen.imageController!!.imageId
            )
        } else {
            screen.viewModel.databaseRepository.imageController
                .updatePathEditing(screen.imageController!!.pathImageEditing, screen.imageController!!.imageId)
        }

        scope.launch(Dispatchers.Main) {
            val nextIntent = Intent(screen, SingleProcessingScreen::class.java).apply {
                putExtra("upperFolderId", screen.folderId)
                // This flag is copied from the incoming intent and is false when that intent lacks
                // it.
                putExtra(
                    "IsFromBatch",
                    screen.intent.getBooleanExtra("IsFromBatch", false)
                )
                putExtra("FileId", screen.fileId)
                putExtra("OpenCameraFromBatch", screen.openCameraFromBatch)
                putExtra("FileInformation", screen.fileInfo)
            }
            // When resultLauncher is null nothing is started, but the dialog is still closed.
            screen.resultLauncher?.launch(nextIntent)
            screen.progressDialog?.let { AppUtils.dismissDialog(it) }
        }
    }
}
