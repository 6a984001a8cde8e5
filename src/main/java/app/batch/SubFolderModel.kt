package app.batch

import androidx.lifecycle.ViewModel
import qd.RepositoryDatabase
import app.logging.AppLogger
import app.repository.Repository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SubFolderModel(
    val repository: Repository,
    private val localDatabase: RepositoryDatabase
) : ViewModel(){

    suspend fun deleteFolderFull(folderId: Long) {
        // Returns only once every launched deletion has ended; one failing child cancels the rest.
        coroutineScope {
            repository.queryFiles(folderId, "").forEachIndexed { index, folder ->
                launch {
                    // Entries typed "Folder" are deleted as folders, all others as batches, each
                    // keyed by lastModified.
                    if (folder.folderName == "Folder") {
                        AppLogger.logger.log("Folder Index $index and name ${folder.mode}")
                        deleteBatch(folder.lastModified)
                    } else {
                        AppLogger.logger.log("Batch Index $index and name ${folder.mode}")
                        deleteSingleBatch(folder.lastModified)
                    }
                }
            }
            localDatabase.folderDao.deleteFolder(folderId)
        }
    }
}
