package actions

import ads.ListenerHolder
import app.compat.IntentFactory
import lite.fast.scanner.pdf.reader.ui.CameraScreen

/**
 * Permission block of the camera's gallery button: once storage access is granted, the gallery
 * opens for the same folder or document.
 */
class StoragePermissionCallback(private val screen: CameraScreen) : (ListenerHolder) -> Unit {
    override fun invoke(holder: ListenerHolder) {
        holder.setFinishCallback {
            screen.imageCaptureLauncher?.launch(
                IntentFactory.createIntent(
                    screen, 101,
                    screen.intent.getLongExtra("upperFolderId", 0L),
                    screen.intent.getBooleanExtra("OpenCameraFromBatch", false)
                ), null
            )
        }
    }
}
