package app.batch.dao

import androidx.room.Transaction
import lite.fast.scanner.room.database.Entities.FolderRecord

/**
 * FolderRecord rows: folders and documents (folderName "Folder" or "File"), each under the folder
 * whose id is in size (mainFolderId). FolderDaoImpl holds the queries.
 */
interface FolderDao {
    /**
     * REPLACE deletes a conflicting row and inserts this one; the returned value is the new row
     * id.
     */
    suspend fun insertFolder(folder: FolderRecord): Long

    /**
     * Returns the number of rows changed, 0 when no row has this object's key.
     */
    suspend fun updateFolder(folder: FolderRecord): Int

    suspend fun getParentFolder(id: Long): FolderRecord?

    suspend fun getChildFolders(id: Long): List<FolderRecord>

    suspend fun searchFolders(mainFolderId: Long, name: String, folderType: String): List<FolderRecord>

    suspend fun findFolder(mainFolderId: Long, name: String, folderType: String): FolderRecord?

    suspend fun delete(id: Long): Int

    suspend fun getFolderById(id: Long): FolderRecord?

  /**
   * Not suspend, so Room runs it on the calling thread.
   */
    fun queryFolders(id: Long, name: String, folderType: String): List<FolderRecord>

    suspend fun getFoldersByPath(folderType: String): List<FolderRecord>

    suspend fun getFoldersByTypeExcept(id: Long, folderType: String): List<FolderRecord>

    suspend fun getSubFolders(id: Long, name: String): List<FolderRecord>

    /**
     * SQLite LIKE ignores ASCII case, and any % or _ in search also acts as a wildcard.
     */
    suspend fun searchByNameAscending(name: String): List<FolderRecord>

    suspend fun searchByNameDescending(name: String): List<FolderRecord>

    suspend fun searchByNameOldestFirst(name: String): List<FolderRecord>

    suspend fun searchByNameNewestFirst(name: String): List<FolderRecord>

    suspend fun countFoldersByName(name: String): Int

    suspend fun countFilesInFolder(groupId: Long): Int

    suspend fun updateTheCount(id: Long)

    suspend fun getCurrentFolder(id: Long): FolderRecord?

    suspend fun countFolderItems(name: String, id: Long): Int

    suspend fun getFolderPath(groupIdNew: Long): String?

    suspend fun deleteAllFolder(folderId: Long, folderPhoto: String)

    suspend fun getRootFolder(id: Long): FolderRecord?

    suspend fun getFoldersByName(id: Long, name: String): List<FolderRecord>

    suspend fun getFoldersByOwner(id: Long, name: String): List<FolderRecord>

    /** Recounts the folder's files and sets its photo to the path of its first file. */
    @Transaction
    suspend fun updateFolderCount(folderId: Long) {
        updateTheCount(folderId)
        // When no row has this id the path becomes an empty string, and the update below then
        // matches nothing.
        val path = getFolderPath(folderId) ?: ""
        deleteAllFolder(folderId, path)
    }

    /**
     * mSort selects the order: 1 newest first, 2 name A to Z, 3 name Z to A, any other value
     * oldest first. Filtering keeps that order.
     */
    suspend fun getAllFolderInFolder(search: Long,path:String, mSort: Int): ArrayList<FolderRecord> {
        val foundFolders = ArrayList<FolderRecord>()
        val notFoundFolders = ArrayList<FolderRecord>()
        var folders:List<FolderRecord> =when(mSort) {
            1 -> searchByNameNewestFirst(path)
            2 -> searchByNameAscending(path)
            3 -> searchByNameDescending(path)
            else -> searchByNameOldestFirst(path)
        }

        folders.forEach { folder ->
            if (checkIsChildFolder(folder.size, search)) foundFolders.add(folder)
        }

        val mutableFolders = ArrayList<FolderRecord>()
        mutableFolders.addAll(foundFolders)
        mutableFolders.addAll(notFoundFolders)
         return mutableFolders
    }
    /**
     * True when parentId equals current or when following getCurrentFolder reaches current. The
     * walk stops when no row is found or the id drops below current.
     */
    suspend fun checkIsChildFolder(parentId: Long, current: Long): Boolean {
        if (parentId == current)
            return true
        getCurrentFolder(parentId)?.let { res ->
            if(res.size == current)
                return true
            if(res.size >= current)
                return checkIsChildFolder(res.size, current)
        }
        return  false
    }
}
