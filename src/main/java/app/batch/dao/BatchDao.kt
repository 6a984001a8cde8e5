package app.batch.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.model.FolderScanOptions
import app.model.ScanOptions
import lite.fast.scanner.room.database.Entities.ImageController
import java.io.File

@Dao
interface BatchDao {

    /**
     * Rows come back in img_batch_order ascending; moveSelectFileToBatch keeps this order numbered
     * from 1 without gaps.
     */
    @Query("SELECT * FROM image_controller WHERE img_batch_id = :batchId ORDER BY img_batch_order ASC")
    suspend fun getFilesByBatch(batchId: Long): List<ScanOptions>

    @Query("SELECT COUNT(*) FROM image_controller WHERE img_batch_id = :batchId")
    suspend fun countFilesInBatch(batchId: Long): Int

    @Query("DELETE FROM image_controller WHERE img_id = :id")
    suspend fun deleteFileById(id: Long)

    @Query("SELECT COUNT(*) FROM image_controller WHERE img_batch_id = :batchId")
    suspend fun countBatches(batchId: Long): Int

    @Update
    suspend fun updateFile(file: ScanOptions)

    @Query("UPDATE image_controller SET img_batch_order = :order WHERE img_id = :id")
    suspend fun setFileOrder(id: Long, order: Int)

    @Query("UPDATE image_controller SET img_batch_id = :toBatchId WHERE img_batch_id = :fromBatchId")
    suspend fun moveBatchFileById(fromBatchId: Long, toBatchId: Long): Int

    /**
     * Each batch id is read from lastModified, the same field moveSelectFileToBatch uses as the
     * batch id. Returns the number of rows moved.
     */
    suspend fun moveBatchFile(first: FolderScanOptions, second: FolderScanOptions): Int {
        return moveBatchFileById(first.lastModified, second.lastModified)
    }

    @Query("SELECT * FROM folder_scan_options WHERE fold_scan_id = :folderScanOptionsId")
    suspend fun getBatch(folderScanOptionsId: Long): FolderScanOptions

    /**
     * This is not a suspend function, so Room's main-thread check applies to callers. It returns 0
     * when no batch has this id.
     */
    @Query("UPDATE folder_scan_options SET fold_scan_page_count = :pageCount, fold_scan_file_name = :finalPdfName WHERE fold_scan_id = :folderScanOptionsId")
    fun updateBatchProgress(folderScanOptionsId: Long, pageCount: Int, finalPdfName: String): Int

    @Query("SELECT fold_scan_file_name FROM folder_scan_options WHERE fold_scan_id = :batchId")
    suspend fun getBatchName(batchId: Long): String

    @Query("DELETE FROM folder_scan_options WHERE fold_scan_id = :batchId")
    suspend fun deleteBatch(batchId: Long)

    @Query("DELETE FROM image_controller WHERE img_batch_id = :batchId")
    suspend fun clearFilesOfBatch(batchId: Long)

    @Query("DELETE FROM image_controller_controller WHERE img_controller_id = :id")
    fun releaseBatch(id: Long): Int

    /** Deletes the image files of every entry, then releases and deletes the batch. */
    @Transaction
    suspend fun deleteAllFilesInBatch(files: List<ScanOptions>, batchId: Long) {
        // A failure on one entry is printed and skipped, so the rest are still processed and the
        // batch is still deleted.
        files.forEach {
            try {
                val controllerID = getController(it.lastScanTime)
                controllerID.imagePath?.let {
                    var file = File(it)
                    if (file.exists()) {
                        file.deleteOnExit()
                    }
                    // File.delete returns false rather than throwing when the file is already
                    // gone.
                    file.getCanonicalFile().delete()
                }
                controllerID.pathImageEditing?.let {
                    var file = File(it)
                    if (file.exists()) {
                        file.deleteOnExit()
                    }
                    file.getCanonicalFile().delete()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Only the first entry's endTime is released. An empty list skips the release, but the
        // batch row is still deleted.
        if (files.isNotEmpty()) {
            releaseBatch(files.get(0).endTime)
        }
        deleteBatch(batchId)
    }

    /**
     * ABORT makes a key conflict throw instead of replacing the row. The returned value is the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertController(opts: ImageController): Long

    @Query("SELECT * FROM image_controller_controller WHERE img_controller_id = :id")
    suspend fun getController(id: Long): ImageController

    /** Moves the given files into the destination batch and refreshes both batches. */
    @Transaction
    suspend fun moveSelectFileToBatch(
        files: List<ScanOptions>,
        dstFolderId: Long
    ): Long {
        // These database steps share one transaction, so a thrown exception rolls them all back.
        val dstScanOptions = getBatch(dstFolderId)
        // The source batch comes from the first file's endTime. An empty list throws here.
        val srcScanOptions = getBatch(files[0]!!.endTime)
        files.forEach { file ->
            val oldController = getController(file.lastScanTime)
            //createController
            val controller= ImageController()
            controller.imageCropPoint1X  = oldController.imageCropPoint1X
            controller.imageCropPoint2X  = oldController.imageCropPoint2X
            controller.imageCropPoint3X  = oldController.imageCropPoint3X
            controller.imageCropPoint4X  = oldController.imageCropPoint4X
            controller.imageCropPoint1Y  = oldController.imageCropPoint1Y
            controller.imageCropPoint2Y  = oldController.imageCropPoint2Y
            controller.imageCropPoint3Y  = oldController.imageCropPoint3Y
            controller.imageCropPoint4Y  = oldController.imageCropPoint4Y

            controller.imageName = oldController.imageName
            controller.pathImageEditing = oldController.pathImageEditing
            controller.acutalWidth = oldController.acutalWidth
            controller.acutalHeight = oldController.acutalHeight
            controller.imagePath = oldController.imagePath
            controller.processingComplete = true
            val id = insertController(controller)
            val opt = ScanOptions()
            opt.endTime    = dstScanOptions.lastModified  //batchId
            opt.grayscale   = file.grayscale
            opt.autoCrop  = file.autoCrop
            opt.setScanMode( file.scanMode)
            opt.setLabel(file.label)
            // The new controller's row id links the moved entry to it.
            opt.lastScanTime   = id
            opt.multiPage = file.multiPage
            opt.fileSize=file.fileSize
            updateFile (opt )
            // The old entry row is removed by startTime, which setFileOrder also uses as img_id.
            deleteFileById(file.startTime)
        }
        clearFilesOfBatch (dstScanOptions.lastModified)
        // Remaining entries are renumbered from 1, so source orders 1,2,3 become 1,2 after the
        // second one leaves.
        getFilesByBatch(srcScanOptions.lastModified).forEachIndexed { index, file ->
            setFileOrder(file.startTime, index + 1)
        }
        getFilesByBatch(dstScanOptions.lastModified).forEachIndexed { index, file ->
            setFileOrder(file.startTime, index + 1)
        }
        val srcCount = countFilesInBatch(srcScanOptions.lastModified)
        // The source name becomes an empty string once the batch has no files left.
        val newSrcName = if (countFilesInBatch(srcScanOptions.lastModified) > 0) getBatchName(srcScanOptions.lastModified) else ""
        val srcUpdated = updateBatchProgress(srcScanOptions.lastModified, srcCount, newSrcName)

        val dstCount = countFilesInBatch(dstFolderId)

        val newDestName= getBatchName(dstFolderId)
        val dstUpdated = updateBatchProgress(dstFolderId, dstCount, newDestName)


        if (countFilesInBatch(srcScanOptions.lastModified.toLong()) <= 0){
            val b =countBatches(srcScanOptions.lastModified.toLong())
        }
        return dstFolderId
    }



}
