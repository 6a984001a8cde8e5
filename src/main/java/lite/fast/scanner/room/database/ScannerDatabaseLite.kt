package lite.fast.scanner.room.database

import androidx.room.RoomDatabase
import app.batch.dao.BatchDao
import app.batch.dao.FileRecordDao
import app.batch.dao.FolderDao
import app.batch.dao.ImageDao
import app.batch.dao.SkuDetailsDao

/**
 * The app's Room database, version 4 ("LiteFastScan"); ScannerDatabaseLite_Impl holds the schema.
 * DatabaseModule builds the one shared instance and keeps it in INSTANCE.
 */
abstract class ScannerDatabaseLite : RoomDatabase() {
    abstract fun imageDao(): ImageDao

    abstract fun batchDao(): BatchDao

    abstract fun fileRecordDao(): FileRecordDao

    abstract fun folderDao(): FolderDao

    abstract fun skuDetailsDao(): SkuDetailsDao

    /** Deletes every row of the four tables in one transaction (RoomDatabase requires it). */
    override fun clearAllTables() {
        val database = openHelper.writableDatabase
        beginTransaction()
        try {
            listOf("FileRecord", "FolderRecord", "InApp_Detail", "ImageController").forEach { database.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: ScannerDatabaseLite? = null
    }
}
