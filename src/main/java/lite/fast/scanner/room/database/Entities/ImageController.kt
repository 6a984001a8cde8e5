package lite.fast.scanner.room.database.Entities

/**
 * One captured image: the original and the edited file, the four crop corners and the size of the
 * original. Row of the ImageController table; ImageDaoImpl and FileRecordDaoImpl map the columns.
 */
class ImageController {
    var imageId: Long = 0
    var imagePath: String = ""
    var pathImageEditing: String = ""
    var imageName: String = ""
    var imageCropPoint1X: Int = 0
    var imageCropPoint1Y: Int = 0
    var imageCropPoint2X: Int = 0
    var imageCropPoint2Y: Int = 0
    var imageCropPoint3X: Int = 0
    var imageCropPoint3Y: Int = 0
    var imageCropPoint4X: Int = 0
    var imageCropPoint4Y: Int = 0
    var processingComplete: Boolean = false
    var acutalWidth: Int = 0
    var acutalHeight: Int = 0
}
