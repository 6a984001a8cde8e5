/*
 * Reads user settings from Prefs and passes folder and file requests to the two DAOs. queryFiles
 * chooses which folder query runs from the sort mode that getSortType derives from preferences.
 * The other methods each read one preference or forward one DAO call, some logging the result with
 * Timber.
 */
package app.repository

import android.content.Context
import app.batch.dao.FileRecordDao
import app.batch.dao.FolderDao
import app.util.Prefs
import lite.fast.scanner.pdf.reader.Utils.SortType
import lite.fast.scanner.room.database.Entities.FileRecord
import lite.fast.scanner.room.database.Entities.FolderRecord
import timber.log.Timber

class Repository(
    context: Context,
    val preferences: Prefs,
    private val fileDao: FileRecordDao,
    private val folderDao: FolderDao
) {
    fun getSortType(): SortType {

        // Only stored values 0, 2 and 4 have their own case; any other value, such as 3 or an
        // unset key read as 0's neighbour 1, falls back to create-date descending.
        return when (preferences.prefs.getInt("SortType", 0)) {
            0 -> SortType.CreateDateAscending
            2 -> SortType.AZAscending
            4 -> SortType.AZDescending
            else -> SortType.CreateDateDescending
        }
    }


    suspend fun queryFiles(parentFolderId: Long, query: String): List<FolderRecord> {
        // A non-empty query is searched with the sort mode passed as an index (0..3)
        val files = when (getSortType()) {
            // An empty query goes to a separate DAO method for each sort mode. For example, with
            // stored value 0 and query "inv", getAllFolderInFolder is called with index 0.
            SortType.CreateDateAscending -> if (query == "") folderDao.getChildFolders(parentFolderId) else folderDao.getAllFolderInFolder(
                parentFolderId, query, 0
            )

            SortType.CreateDateDescending -> if (query == "") folderDao.getSubFolders(
                parentFolderId,
                query
            ) else folderDao.getAllFolderInFolder(parentFolderId, query, 1)

            SortType.AZAscending -> if (query == "") folderDao.getFoldersByOwner(
                parentFolderId, query
            ) else folderDao.getAllFolderInFolder(parentFolderId, query, 2)

            SortType.AZDescending -> if (query == "") folderDao.getFoldersByName(
                parentFolderId, query

            ) else folderDao.getAllFolderInFolder(parentFolderId, query, 3)
        }
        return files
    }


    suspend fun getGroupFiles(groupID: Long): List<FileRecord> = fileDao.getFilesInGroup(groupID)

    suspend fun updateFlagForCropped(b: Boolean, id: Long) {

        // The DAO's return value is logged alongside the id and flag passed in.
        val value = fileDao.updateCropped(id, b)
        Timber.d("id:$id and cropped:$b and value:$value")

    }

    suspend fun insertFile(position: Long, file: FileRecord) {
        fileDao.saveFile(position, file)

    }

    fun hasRemainingBatches(batchScanId: Long): Boolean {
        val countJava = fileDao.countEditedFiles( batchScanId,false,false)

        Timber.d("Count of Remain $countJava and ${countJava != 0} and id of batch is $batchScanId")

        // True when countEditedFiles, called with both flags false, returns any nonzero count for
        // this batch.
        return countJava != 0;

    }

    fun getBatchScanSetting(): Int {
        return   preferences.prefs.getInt("SCAN_BATCH_SETTINGS_Int",1)
    }

    fun getSelectedQuality(): Int {
        // The default applies only when no quality is stored: 3 for subscribers, otherwise 2.
        return  preferences.prefs.getInt("SELECTED_QUALITY_SCAN",if (isSubscribed()) 3 else 2)

    }

    fun isSubscribed(): Boolean {
        return preferences.prefs.getBoolean("Subscription",false)

    }

}
