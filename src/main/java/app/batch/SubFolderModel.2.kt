package app.batch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import qd.RepositoryDatabase
import app.logger.AppLogger
import app.model.FolderScanOptions
import app.repository.Repository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Reads go through repository.batchDao, while batch deletes go through
 * repositoryDatabase.batchDao.
 */
class SubFolderModel(val repository: Repository,val repositoryDatabase: RepositoryDatabase) : ViewModel() {

    val recentPaths = arrayListOf<Pair<Long, String>>()

    // Walks from the given folder up to the root (id 0), collecting each folder's name on the way
    fun getFolderBatchPath(folderId: Long) = flow {
        val segments = ArrayList<String>()
        var currentId = folderId
        // Follows each folder's size field as the next id until it reaches 0, so segments run from
        // the given folder outward.
        while (currentId != 0L) {
            val folder = repository.folderDao.getFolderById(currentId)
            segments.add(folder.mode)
            currentId = folder.size
        }
        emit(segments)
    }

    fun getMainDocumentList(parentId: Long, name: String): Flow<List<FolderScanOptions>> {
        return flow {
            emit(repository.queryFiles(parentId, name))
        }.flowOn(Dispatchers.IO)
    }

    fun isDatabaseEmpty(): Boolean = repository.isSubscribed()

    fun deleteBatch(parentId: Long) {
        // The result is discarded; deleteSingleBatch does the same work but returns the launched
        // Job.
        viewModelScope.launch(Dispatchers.IO) {
            val files = repository.batchDao.getFilesByBatch(parentId)
            repositoryDatabase.batchDao.deleteFilesInBatch(files, parentId)
        }
    }

    fun deleteSingleBatch(parentId: Long) =
        viewModelScope.launch(Dispatchers.IO) {
            val files = repository.batchDao.getFilesByBatch(parentId)
            repositoryDatabase.batchDao.deleteFilesInBatch(files, parentId)
        }

    suspend fun getAllFileInBatch(parentId: Long): ArrayList<File> {
        val folderList = ArrayList<File>()
        try {
            for (files in repository.batchDao.getFilesByBatch(parentId)) {
                AppLogger.logger.log("Path${files.label}")
                // A single match, or any thrown error, yields an empty list rather than a partial
                // one.
                if (repository.hasRemainingBatches(files.startTime)) {
                    // Any match discards the files gathered so far
                    return ArrayList()
                } else {
                    folderList.add(File(files.label))
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return ArrayList()
        }
        return folderList
    }

    suspend fun getAllFileInParent(parentId: Long): ArrayList<FolderScanOptions> {
        val folderList = ArrayList<FolderScanOptions>()
        try {
            // Entries named "File" are leaves; any other entry is searched again using its
            // lastModified value as the parent id.
            for (files in repository.queryFiles(parentId, "")) {
                if (files.folderName == "File") {
                    folderList.add(files)
                } else {
                    val files = getAllFileInParent(files.lastModified)
                    folderList.addAll(files)
                }
            }
        } catch (e: Throwable) {
            // An error keeps the entries gathered so far, and a caller one level up carries on
            // with its remaining entries.
            e.printStackTrace()
        }
        return folderList
    }

    fun getFolderCounter(): Int {
        // Returns 0 when the counter was never stored.
        return repository.preferences.sharedPreference.getInt("Folder_Counter", 0)
    }
}
