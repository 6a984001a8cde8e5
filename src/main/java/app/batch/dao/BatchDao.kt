/*
 * Moves scanned files between folders and deletes a batch, on top of Room-style lookup and update
 * queries. Each `FileRecord` is tied to its image settings through `lastScanTime`, to its group
 * through `endTime`, and to its own row through `startTime`, while a `FolderRecord`'s id is its
 * `lastModified`. `replaceFiles` removes the image files from disk, then the file rows, then the
 * folder. `insertFiles` copies each file into the destination folder, drops the original,
 * renumbers both folders, and updates their counts and cover paths.
 */
package app.batch.dao

import androidx.room.Transaction
import lite.fast.scanner.room.database.Entities.FileRecord
import lite.fast.scanner.room.database.Entities.FolderRecord
import lite.fast.scanner.room.database.Entities.ImageController
import java.io.File

interface BatchDao {

    suspend fun getImageController(imageId: Long): ImageController

    /**
     * Rows come back in fileId order; insertFiles renumbers `order` from 1 without gaps.
     */
    suspend fun getFilesByGroup(groupId: Long): List<FileRecord>

    suspend fun countFilesInGroup(groupId: Long): Int

    /**
     * Not a suspend function; `replaceFiles` calls it with only the first entry's `endTime`, so
     * rows in any other group are left untouched.
     */
    fun deleteFilesByGroup(groupId: Long): Int

    suspend fun getFolder(folderId: Long): FolderRecord

    fun insertImageController(imageController: ImageController): Long

    suspend fun getFirstFilePath(groupId: Long): String?

    /**
     * This is not a suspend function, so Room's main-thread check applies to callers. It returns 0
     * when no folder has this id.
     */
    fun updateFolderCount(folderId: Long, count: Int, img: String?): Int

    suspend fun deleteFile(fileId: Long)

    suspend fun deleteFolder(folderId: Long): Int

    suspend fun insertFile(file: FileRecord)

    suspend fun updateFileOrder(fileId: Long, order: Int)

    suspend fun deleteFolderById(folderId: Long)

    suspend fun refreshFolderPhoto(folderId: Long)

    suspend fun updateMainFolder(folderId: Long, mainFolderId: Long): Int

    /**
     * Each folder id is read from lastModified. Moves the first folder into the second and returns
     * the number of rows moved.
     */
    suspend fun updateFolders(first: FolderRecord, second: FolderRecord): Int {
        return updateMainFolder(first.lastModified, second.lastModified)
    }

    /** Deletes the image files of every entry, then the entries and the document itself. */
    @Transaction
    suspend fun replaceFiles(files: List<FileRecord>, batchId: Long) {
        // Each entry's image settings are found through its `lastScanTime`; an exception for one
        // entry is printed and the loop goes on with the next.
        files.forEach {
            try {
                val controllerID = getImageController(it.lastScanTime)
                controllerID.imagePath?.let {
                    var file = File(it)
                    if (file.exists()) {
                        file.deleteOnExit()
                    }
                    // Runs even when the file is missing, in which case `delete` just returns
                    // false.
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
        // With an empty list no file rows are deleted, but the folder row is still removed below.
        if (files.isNotEmpty()) {
            deleteFilesByGroup(files.get(0).endTime)
        }
        deleteFolderById(batchId)
    }

    /** Moves the given files into the destination batch and refreshes both batches. */
    @Transaction
    suspend fun insertFiles(
        files: List<FileRecord>,
        dstFolderId: Long
    ): Long {
        val dstScanOptions = getFolder(dstFolderId)
        // `files[0]` throws on an empty list, and only the first file's `endTime` picks the source
        // folder.
        val srcScanOptions = getFolder(files[0]!!.endTime)
        files.forEach { file ->
            val oldController = getImageController(file.lastScanTime)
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
            val id = insertImageController(controller)
            val opt = FileRecord()
            opt.endTime    = dstScanOptions.lastModified  //batchId
            opt.grayscale   = file.grayscale
            opt.autoCrop  = file.autoCrop
            opt.setScanMode( file.scanMode)
            opt.setLabel(file.label)
            opt.lastScanTime   = id
            opt.multiPage = file.multiPage
            opt.fileSize=file.fileSize
            // The copy is inserted before the original row is deleted by its `startTime`.
            insertFile (opt )
            deleteFile(file.startTime)
        }
        refreshFolderPhoto (dstScanOptions.lastModified)
        // Renumbers from 1 without gaps: if the source held four files and the second moved out,
        // the remaining three get orders 1, 2 and 3.
        getFilesByGroup(srcScanOptions.lastModified).forEachIndexed { index, file ->
            updateFileOrder(file.startTime, index + 1)
        }
        getFilesByGroup(dstScanOptions.lastModified).forEachIndexed { index, file ->
            updateFileOrder(file.startTime, index + 1)
        }
        val srcCount = countFilesInGroup(srcScanOptions.lastModified)
        // The cover path is read only while files remain, otherwise it becomes an empty string.
        val newSrcName = if (countFilesInGroup(srcScanOptions.lastModified) > 0) getFirstFilePath(srcScanOptions.lastModified) ?: "" else ""
        val srcUpdated = updateFolderCount(srcScanOptions.lastModified, srcCount, newSrcName)

        val dstCount = countFilesInGroup(dstFolderId)

        val newDestName= getFirstFilePath(dstFolderId)
        val dstUpdated = updateFolderCount(dstFolderId, dstCount, newDestName)


        // A source folder left with no files is deleted; the destination id is returned either
        // way.
        if (countFilesInGroup(srcScanOptions.lastModified.toLong()) <= 0){
            val b =deleteFolder(srcScanOptions.lastModified.toLong())
        }
        return dstFolderId
    }



}
