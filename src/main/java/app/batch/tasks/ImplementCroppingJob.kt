/*
 * Goes through the pending images one at a time in list order. It crops those that have no crop
 * points yet and only advances the progress for the rest. Each withContext suspends until its IO
 * work ends before the next image starts.
 */
package app.batch.tasks

import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.ui.CameraScreen
import lite.fast.scanner.room.database.Entities.ImageController

suspend fun implementCroppingJob(camera : CameraScreen){
    // A one-based counter that moves in step with the position, so the third image gets id 2 and
    // index 3.
    var index = 1
    camera.pendingFileIds.forEachIndexed { id, path ->
        Timber.d("${id + 1}/${camera.pendingFileIds.size}")
        val file: ImageController = camera.viewModel.loadImageById(path)

        // Images without crop points still need cropping; the others only advance the progress
        if (camera.viewModel.getCropPoints(file) == null) {
            withContext(
                Dispatchers.IO
            ) {
                camera.cropImage(file, id, camera ,index)
            }
        } else {
                withContext(
                    Dispatchers.IO,
                    ChangePercentageContinuation(
                        index, camera, null
                    ) as suspend CoroutineScope.() -> Any?
                )
            }
        index++
    }
}
