/*
 * Serves a sub-folder screen by listing children, building a folder's name path, gathering files
 * and deleting whole trees. Entries from repository.queryFiles are told apart by folderName, where
 * "Folder" or "File" picks whether to recurse, and lastModified carries the child id used for the
 * next lookup. Batch removal is started on viewModelScope with the IO dispatcher and is not
 * awaited by callers.
 */
package app.batch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.Repository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import lite.fast.scanner.room.database.Entities.FolderRecord
import qd.RepositoryDatabase
import timber.log.Timber

/**
 * Folder and document lists come from the repository; batch reads and deletes go through
 * repositoryDatabase.batchDao.
 */
class SubFolderViewModel(
    val repository: Repository,
    val repositoryDatabase: RepositoryDatabase
) : ViewModel(){

    /**
     * Launches one coroutine per entry under folderId, recursing into "Folder" entries and passing
     * the rest to deleteSingleBatch, then deletes folderId itself. coroutineScope waits for the
     * launched children, but deleteSingleBatch only starts a separate viewModelScope job, so batch
     * rows can still be changing after this returns.
     */
    suspend fun deleteFolderFull(folderId: Long) {
        coroutineScope {
            repository.queryFiles(folderId, "").forEachIndexed { index, folder ->
                launch {
                    if (folder.folderName == "Folder") {
                        Timber.d("Folder Index $index and name ${folder.mode}")
                        deleteFolderFull(folder.lastModified)
                    } else {
                        Timber.d("Batch Index $index and name ${folder.mode}")
                        deleteSingleBatch(folder.lastModified)
                    }
                }
            }
            repositoryDatabase.folderDao.delete(folderId)
        }
    }


    val recentPaths = arrayListOf<Pair<Long, String>>()

    // Walks from the given folder up to the root (id 0), collecting each folder's name on the way
    fun getFolderBatchPath(folderId: Long) = flow {
        val segments = ArrayList<String>()
        var currentId = folderId
        while (currentId != 0L) {
            val folder = repositoryDatabase.folderDao.getFolderById(currentId) ?: break
            // mode holds the name and size the parent id, so the list runs from the starting
            // folder upward. A missing record stops the walk early.
            segments.add(folder.mode)
            currentId = folder.size
        }
        emit(segments)
    }

    fun getMainDocumentList(parentId: Long, name: String): Flow<List<FolderRecord>> {
        return flow {
            emit(repository.queryFiles(parentId, name))
        }.flowOn(Dispatchers.IO)
    }

    fun isDatabaseEmpty(): Boolean = repository.isSubscribed()

    fun deleteBatch(parentId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val files = repositoryDatabase.batchDao.getFilesByGroup(parentId)
            // Reads the group's files, then hands them with the group id to replaceFiles. The
            // caller gets control back at once, and any error stays inside the launched job.
            repositoryDatabase.batchDao.replaceFiles(files, parentId)
        }
    }

    fun deleteSingleBatch(parentId: Long) =
        viewModelScope.launch(Dispatchers.IO) {
            val files = repositoryDatabase.batchDao.getFilesByGroup(parentId)
            repositoryDatabase.batchDao.replaceFiles(files, parentId)
        }

    suspend fun getAllFileInBatch(parentId: Long): ArrayList<File> {
        val folderList = ArrayList<File>()
        try {
            for (files in repositoryDatabase.batchDao.getFilesByGroup(parentId)) {
                Timber.d("Path${files.label}")
                // endTime holds the page's document (groupId), which is checked for pages still
                // being processed. A single match, or any thrown error, yields an empty list rather
                // than a partial one.
                if (repository.hasRemainingBatches(files.endTime)) {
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

    /**
     * Flattens the tree depth-first, keeping "File" entries and recursing on the lastModified id
     * of any other entry. An exception is logged and whatever was gathered before it is returned,
     * so the list can be partial.
     */
    suspend fun getAllFileInParent(parentId: Long): ArrayList<FolderRecord> {
        val folderList = ArrayList<FolderRecord>()
        try {
            for (files in repository.queryFiles(parentId, "")) {
                if (files.folderName == "File") {
                    folderList.add(files)
                } else {
                    val files = getAllFileInParent(files.lastModified)
                    folderList.addAll(files)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return folderList
    }

    fun getFolderCounter(): Int {
        // Reads the "Folder_Counter" preference, giving 0 when no value was stored.
        return repository.preferences.prefs.getInt("Folder_Counter", 0)
    }
}
