/*
 * Deletes one scanned image and its file entry. It finds the image record by the request's
 * lastScanTime, removes the original and edited image files from disk if they exist, deletes the
 * image row, then deletes the file row keyed by startTime. It emits the count that delete returns,
 * so invoke must run where emitting to the collector is allowed.
 */
package app.batch

import lite.fast.scanner.room.database.Entities.FileRecord
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import lite.fast.scanner.room.database.Entities.ImageController

class DeleteFileAction(
    private val viewModel: BatchViewModel,
    private val request: FileRecord,
) {

    suspend operator fun invoke(collector: FlowCollector<Int>) {
        val repository = viewModel.repositoryDatabase
        // The !! throws if no record matches, before any file or row is touched.
        val entity: ImageController = repository.imageController.findById(request.lastScanTime)!!

        val originalFile = File(entity.imagePath)
        val editedFile = File(entity.pathImageEditing)

        if (originalFile.exists()) {
            originalFile.delete()
        }
        if (editedFile.exists()) {
            editedFile.delete()
        }

        repository.imageController.deleteImage(entity.imageId)

        // Runs only after the image row is gone, so a failure there leaves the file row in place.
        val deletedCount = repository.fileDao.deleteFile(request.startTime)
        collector.emit(deletedCount)
    }
}
