package camera

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.batch.tasks.handleCameraResultJob
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.CameraScreen

/**
 * Result of the screens the camera opens (gallery import, crop of one page, crop of a batch).
 * A saved page closes the camera and hands the result (upperFolderId, RatusRquired) to its
 * caller; anything else brings the camera back to the pages not yet saved.
 */
class CameraResultCallback(private val camera: CameraScreen, private val screen: CameraScreen) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            camera.setResult(Activity.RESULT_OK, result.data)
            camera.finish()
        } else {
            // The list is rebuilt from the images still waiting in the database.
            camera.pendingFileIds.clear()
            camera.launch { handleCameraResultJob(camera, screen) }
        }
    }
}
