/*
 * Builds and updates database rows for scanned images, files and folders through the injected
 * DAOs. Captured images store a main path, an editing path and four crop corners. createFile reads
 * an image record and the batch's parent folder before it writes the file, so both must already
 * exist. Afterwards it calls updateFolderCount. Batch folders take a time-based name or a name
 * suffixed with the value countFoldersByName returns, and moving files first creates such a batch
 * and hands its id to the batch DAO.
 */
package qd

import app.compat.CommonUtils
import android.content.Context
import android.graphics.Point
import app.util.Prefs
import java.util.Calendar
import lite.fast.scanner.room.database.Entities.ImageController
import timber.log.Timber
import com.google.gson.Gson
import app.batch.dao.BatchDao
import app.batch.dao.FileRecordDao
import app.batch.dao.FolderDao
import app.batch.dao.ImageDao
import lite.fast.scanner.room.database.Entities.FileRecord
import lite.fast.scanner.room.database.Entities.FolderRecord

class RepositoryDatabase(
  val sharedPreference: Prefs,
  context: Context,
  val imageController: ImageDao,
  val batchDao: BatchDao,
  val fileDao: FileRecordDao,
  val folderDao: FolderDao
) {
  /**
   * The array must hold at least four points: indexes 0 to 3 become corners 1 to 4 in order, extra
   * points are ignored and fewer throw ArrayIndexOutOfBoundsException.
   */
  suspend fun updateImageRecordPathPoints(pointsArray: Array<Point>, imageID: Long):Int{
    Timber.d("updateCurrentPoints are at position" + imageID + " and points" + Gson().toJson(pointsArray))
    return imageController.updateCropPointsById(
        pointsArray[0].x,
        pointsArray[0].y,
        pointsArray[1].x,
        pointsArray[1].y,
        pointsArray[2].x,
        pointsArray[2].y,
        pointsArray[3].x,
        pointsArray[3].y,
        imageID
    )
  }
  suspend fun insertCaptureImage(
    path: String,
    pointsArray: Array<Point>?,
    imagePath: String,
    imageWidth: Int,
    imageHeight: Int
  ): Long {
    Timber.d("insertCaptureImage main Path" + path + " and crop path " + imagePath)
    // This local shadows the DAO property of the same name, which is why the insert below goes
    // through this.imageController.
    var imageController = ImageController()
    imageController.imagePath = path
    // An empty crop path makes the editing path fall back to the main capture path.
    if (imagePath == "") imageController.pathImageEditing = path
    else imageController.pathImageEditing = imagePath
    // With null points the crop fields keep the entity's defaults.
    if (pointsArray != null) {
      imageController.imageCropPoint1X = pointsArray[0].x
      imageController.imageCropPoint1Y = pointsArray[0].y
      imageController.imageCropPoint2X = pointsArray[1].x
      imageController.imageCropPoint2Y = pointsArray[1].y
      imageController.imageCropPoint3X = pointsArray[2].x
      imageController.imageCropPoint3Y = pointsArray[2].y
      imageController.imageCropPoint4X = pointsArray[3].x
      imageController.imageCropPoint4Y = pointsArray[3].y
    }
    imageController.acutalWidth = imageWidth
    imageController.acutalHeight = imageHeight
    return this.imageController.insertImage(imageController)
  }
  fun getFiles(start:Long, end: Long, batchId: Long):List<FileRecord>{
    // The DAO takes the batch id between start and end, so the argument order differs from this
    // method's.
    return fileDao.getFilesInOrderRangeBlocking(start, batchId, end)
  }
  suspend fun createFile(
    fileName: String,
    batchID: Long,
    imageID: Long,
    scanPages: Pair<Int, Int>,
    pageScale: Pair<Int, Int>,
    onGrayScale: Boolean,
    autoDetect: Boolean,
    thumbnail: Int
  ): Long {
    // Both lookups use !!, so a missing image or parent folder throws NullPointerException before
    // anything is written.
    var imageRecord = imageController.findById(imageID)!!
    var folderRecord = folderDao.getParentFolder(batchID)!!
    var file = FileRecord()
    // The name uses the next position in the folder, e.g. batch 7 with fileCount 2 gives
    // "File_7_3"; the same 3 is stored in fileSize below.
    file.scanMode = "File" + "_" + batchID + "_" + (folderRecord.fileCount + 1)
    file.label = fileName
    // endTime carries the batch id, which ReOrderBatch reads back from the first file.
    file.endTime = batchID
    file.pageCount = scanPages.first
    file.rotation = scanPages.second
    file.dpi = pageScale.first
    file.contrast = pageScale.second
    file.thumbnailId = thumbnail
    file.grayscale = onGrayScale
    // A batch setting of 1 always turns auto-crop on
    var scanSettings = sharedPreference.prefs.getInt("SCAN_BATCH_SETTINGS_Int", 1)
    if (scanSettings == 1) {
      file.autoCrop = true
      // With setting 1, multiPage follows grayscale alone; otherwise grayscale and autoDetect must
      // both be true.
      file.multiPage = file.grayscale
    } else {
      file.multiPage = onGrayScale && autoDetect
      file.autoCrop = autoDetect
    }
    file.lastScanTime = imageRecord.imageId
    file.fileSize = (folderRecord.fileCount + 1).toLong()
    var insertFileRecord = fileDao.insertFile(file)
    // The count update runs only after the insert has returned its id.
    folderDao.updateFolderCount(batchID)
    return insertFileRecord
  }
  suspend fun moveSelectedFilesToNewBatch(listArrayFilesList: List<FileRecord>,name: String): Long {
    // The new batch is created with 0 as its size value.
    var newBatch = createBatchFolder(0, name)
    return batchDao.insertFiles(listArrayFilesList, (newBatch))
  }
  /**
   * Only the first file's stored batch id is used; a null or empty list does nothing.
   */
  suspend fun ReOrderBatch(batchID: Long) {
    Timber.d("Group Id" + " " + batchID)
    var fileList = fileDao.getFilesInGroup(batchID)
    if (fileList != null) {
      Timber.d("Group Files" + " " + Gson().toJson(fileList))
      if (!fileList.isEmpty()) {
        var file = fileList[0]
        var fileId = file.endTime
        folderDao.updateFolderCount(fileId)
      }
    }
  }
  suspend fun updateGroupPicture(batchID: Long) {
    // With no first file the method returns without touching folders.
    var file = fileDao.getFirstFile(batchID) ?: return
    folderDao.countFolderItems(file.label, batchID)
  }
  suspend fun folderFoundSameName(batchID: Long, name: String): Boolean {
    var folder = folderDao.findFolder(batchID, name, "Folder")
    // Only folders whose folderName is "Folder" are matched, so batch folders marked "File" never
    // count as a clash.
    return if (folder != null) true else false
  }
  suspend fun createFolder(name: String, batchID: Long): Long {
    var currentTime = Calendar.getInstance().timeInMillis
    var parentFolder = folderDao.getCurrentFolder(batchID)
    var folder = FolderRecord()
    folder.mode = name
    folder.path = ""
    folder.folderName = "Folder"
    // size holds the owning batch id, mode the display name and folderName the kind marker.
    folder.size = batchID
    folder.createdTime = currentTime
    folder.updatedTime = currentTime
    return folderDao.insertFolder(folder)
  }
  suspend fun createBatchFolder(batchID: Long, name: String): Long {
    var currentTime = Calendar.getInstance().timeInMillis
    var folder = FolderRecord()
    var matchName: String
    // An empty name yields a space followed by the formatted time.
    if (name == "") matchName = "$name ${CommonUtils.formatDateTime(currentTime)}"
    else {
      var folderMatchName = folderDao.countFoldersByName(name)
      if (folderMatchName > 0) {
        // For example, name "Scans" with a count of 2 becomes "Scans (2)".
        matchName = "$name ($folderMatchName)"
      } else matchName = name
    }
    folder.mode = matchName
    Timber.d("BatchName" + " " + name + " and match " + name + "%")
    folder.path = ""
    folder.folderName = "File"
    folder.size = batchID
    folder.createdTime = currentTime
    folder.updatedTime = currentTime
    return folderDao.insertFolder(folder)
  }
}
