package app.compat

import android.app.Activity
import android.content.Intent
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen
import lite.fast.scanner.pdf.reader.ui.CameraScreen

/**
 * Intents that open the capture and import screens for a folder or a document. The screens read
 * "upperFolderId" as the folder (or, from a document, the document) the new pages go to; the
 * gallery reads "IsFromBatch" and the camera "OpenCameraFromBatch" as "add to this document" rather
 * than "make a new one" (for the capture screens "IsFromBatch" means editing an existing page).
 */
object IntentFactory {

    /**
     * Gallery import. requestCode names the caller (101 camera, 200 document screen, 2000 home);
     * the gallery screen hands its result back through the caller's launcher, so it is not sent.
     */
    @JvmStatic
    fun createIntent(activity: Activity, requestCode: Int, folderId: Long, fromBatch: Boolean): Intent {
        val intent = Intent(activity, GalleryScreen::class.java)
        intent.putExtra("upperFolderId", folderId)
        intent.putExtra("IsFromBatch", fromBatch)
        return intent
    }

    /** Camera for adding pages to the document folderId. */
    @JvmStatic
    fun createFolderIntent(activity: Activity, folderId: Long): Intent {
        val intent = Intent(activity, CameraScreen::class.java)
        intent.putExtra("upperFolderId", folderId)
        intent.putExtra("OpenCameraFromBatch", true)
        return intent
    }
}
