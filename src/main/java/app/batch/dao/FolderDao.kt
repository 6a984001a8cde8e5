package app.batch.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.model.FolderScanOptions

@Dao
interface FolderDao {
    /**
     * REPLACE deletes a conflicting row and inserts this one; the returned value is the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFolder(folder: FolderScanOptions): Long

    /**
     * Returns the number of rows changed, 0 when no row has this object's key.
     */
    @Update
    suspend fun updateFolder(folder: FolderScanOptions): Int

    @Query("SELECT * FROM Folders WHERE folder_id = :id")
    suspend fun getFolderById(id: Long): FolderScanOptions?

    @Query("SELECT * FROM Folders WHERE isCurrentFolder == 1 AND chatId = :id")
    suspend fun getCurrentFolder(id: Long): FolderScanOptions?

    @Query("SELECT * FROM Folders WHERE folder_name = :id LIMIT 1")
    suspend fun getRootFolder(id: Long): FolderScanOptions?

    @Query("SELECT * FROM Folders WHERE parentId = :id AND size LIKE '%' || :tag || '%' ORDER BY date_modified DESC")
    suspend fun getSubFolders(id: Long,tag: String): List<FolderScanOptions>


    /**
     * The path is wrapped in '%' wildcards, so it matches anywhere inside size, not only as a
     * prefix.
     */
    @Query("SELECT * FROM Folders WHERE folder_id = :id AND size LIKE '%' || :path || '%' AND folder_name = :name")
    suspend fun findFolder(id: Long, path: String, name: String): FolderScanOptions?

    @Query("SELECT * FROM Folders WHERE folder_id = :id AND size LIKE :name || '%' AND folder_name = :path LIMIT 15")
    suspend fun searchFolders(id: Long, name: String, path: String): List<FolderScanOptions>

  /**
   * Not suspend, so Room runs it on the calling thread; it returns at most 15 rows whose size
   * starts with name.
   */
  @Query("SELECT * FROM Folders WHERE folder_id = :id AND size LIKE :name || '%' AND folder_name = :path LIMIT 15")
    fun countFolderItems(id: Long, name: String, path: String): List<FolderScanOptions>


    @Query("SELECT * FROM Folders WHERE tag_name = :id AND size LIKE '%' || :path || '%'")
    suspend fun getFoldersByPath(id: Long, path: String): List<FolderScanOptions>

    @Query("SELECT * FROM Folders WHERE parentId = :id ORDER BY date_modified DESC")
    suspend fun getChildFolders(id: Long): List<FolderScanOptions>

    @Query("SELECT COUNT(*) FROM Folders WHERE parentId = :id ORDER BY date_modified DESC")
    suspend fun getChildCount(id: Long): Int

    @Query("SELECT * FROM Folders WHERE isCurrentFolder = 0 AND chatId = :id")
    suspend fun getParentFolder(id: Long): FolderScanOptions?

    @Query("SELECT COUNT(*) FROM Folders WHERE chatId = :path AND size LIKE :file || '%'")
    suspend fun countFoldersByName(file: String, path: Long): Int

    /**
     * SQLite LIKE ignores ASCII case, and any % or _ in search also acts as a wildcard.
     */
    @Query("SELECT * FROM folders WHERE size LIKE '%' || :search || '%'")
    suspend fun searchByName(search: String): List<FolderScanOptions>

    @Query("SELECT COUNT(*) FROM folders WHERE size = :name")
    suspend fun countFoldersNamed(name: String): Int

    @Query("SELECT * FROM folders AS f WHERE f.size LIKE '%' || :search || '%' ORDER BY f.date_modified ASC")
    suspend fun searchByNameOldestFirst(search: String): List<FolderScanOptions>

    @Query("SELECT * FROM folders AS f WHERE f.size LIKE '%' || :search || '%' ORDER BY f.date_modified DESC")
    suspend fun searchByNameNewestFirst(search: String): List<FolderScanOptions>

    /**
     * LOWER makes the name order ignore case, so "a" and "A" sort together.
     */
    @Query("SELECT * FROM folders AS f WHERE f.size LIKE '%' || :search || '%' ORDER BY LOWER(f.size) ASC")
    suspend fun searchByNameAscending(search: String): List<FolderScanOptions>

    @Query("SELECT * FROM folders AS f WHERE f.size LIKE '%' || :search || '%' ORDER BY LOWER(f.size) DESC")
    suspend fun searchByNameDescending(search: String): List<FolderScanOptions>

    @Query("SELECT size FROM Folders WHERE folder_id = :folderId")
    suspend fun getFolderPath(folderId: Long): String?

    @Transaction
    suspend fun updateFolderCount(folderId: Long) {
        getFolderCount(folderId)
        // When no row has this id the path becomes an empty string, and the update below then
        // matches nothing.
        val path = getFolderPath(folderId) ?: ""
        renameFolder(folderId, path)
    }

    @Transaction
    @Query("SELECT COUNT(*) FROM folders WHERE size = :folderId")
    suspend fun getFolderCount(folderId: Long): Int

    @Query("SELECT * FROM folders WHERE tag_name = :tag AND access_hash = :name")
    suspend fun getFoldersByOwner(tag: Long, name: String): List<FolderScanOptions>

    @Query("SELECT * FROM folders WHERE folder_id = :tag AND folder_name = :desc")
    suspend fun getFoldersByTag(tag: Long, desc: String): List<FolderScanOptions>

    @Query("UPDATE folders SET size = :name WHERE folder_id = :folderId")
    suspend fun renameFolder(folderId: Long, name: String)


    /**
     * mSort selects the order: 1 newest first, 2 name Z to A, 3 name A to Z, any other value
     * oldest first. Filtering keeps that order.
     */
    suspend fun getAllFolderInFolder(search: Long,path:String, mSort: Int): ArrayList<FolderScanOptions> {
        val foundFolders = ArrayList<FolderScanOptions>()
        val notFoundFolders = ArrayList<FolderScanOptions>()
        var folders:List<FolderScanOptions> =when(mSort) {
            1 -> searchByNameNewestFirst(path)
            2 -> searchByNameDescending(path)
            3 -> searchByNameAscending(path)
            else -> searchByNameOldestFirst(path)
        }

        folders.forEach { folder ->
            if (checkIsChildFolder(folder.folderId, search)) foundFolders.add(folder)
        }

        val mutableFolders = ArrayList<FolderScanOptions>()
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
            if(res.folderId == current)
                return true
            if(res.folderId >= current)
                return checkIsChildFolder(res.folderId, current)
        }
        return  false
    }
}
