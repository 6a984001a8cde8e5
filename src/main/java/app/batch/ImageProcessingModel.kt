/*
 * Creates batch folders and file rows, and rewrites a file's stored image data through the
 * repository database. The creation calls block with runBlocking and return the new row id. The
 * read is a suspend function. The update is a cold flow, so nothing is written until it is
 * collected.
 */
package app.batch

import androidx.lifecycle.ViewModel
import qd.RepositoryDatabase
import lite.fast.scanner.room.database.Entities.FileRecord
import app.repository.Repository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import lite.fast.scanner.room.database.Entities.ImageController

class ImageProcessingModel(val repository: Repository, val repositoryDatabase: RepositoryDatabase):
    ViewModel() {

    suspend fun getImageController(parentId: Long): ImageController {
        return repositoryDatabase.batchDao.getImageController(parentId)
    }


    fun createBatchFile( parentId: Long, name: String): Long {
        return runBlocking {
            repositoryDatabase.createBatchFolder(parentId, name)
        }
    }


    fun createFile(
        path: String,
        parentId: Long = 0,
        fileCount: Long = 0,
        imageSize: Pair<Int, Int>,
        imageCropSize: Pair<Int, Int>,
        autoCrop: Boolean = false,
        grayscale: Boolean = false,
        quality: Int = 0
    ): Long {
        return runBlocking {
            repositoryDatabase.createFile(
                path,
                parentId,
                fileCount,
                imageSize,
                imageCropSize,
                autoCrop,
                grayscale,
                quality
            )
        }
    }


    /**
     * Runs only when collected and sets no dispatcher, so the writes happen in the collector's
     * context. fileID.startTime keys every file update and fileID.endTime looks up the owning
     * folder. The folder's updatedTime is set to the current time before the crop and rotation
     * writes.
     */
    fun updateFileImage(fileID: FileRecord, filePath: String, fileCount: Int): Flow<Boolean>  = flow{
        repositoryDatabase.fileDao.updatePath(fileID.startTime,filePath)
        // If no folder matches, this step is skipped and the file updates after it still run.
        repositoryDatabase.folderDao.getFolderById(fileID.endTime)?.let { folder ->
            folder.updatedTime = System.currentTimeMillis()
            repositoryDatabase.folderDao.updateFolder(folder)
        }
        repositoryDatabase.fileDao.updateCropSize(fileID.startTime,fileID.dpi, fileID.contrast)
        repositoryDatabase.fileDao.updateRotation(fileID.startTime,fileCount)
        emit(true)
    }
}
