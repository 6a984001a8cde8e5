package lite.fast.scanner.room.database.Entities

import android.graphics.Bitmap
import android.graphics.Point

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

    // Not columns: the crop screens keep the corners being edited and the full-image toggle here,
    // the batch filter screen each page's filter, mirroring (1 = not mirrored), angle and preview.
    var points: Array<Point>? = null
    var isFullScreen: Boolean = false
    var filterPosition: Int = 0
    var flipType: Int = 1
    var angle: Int = 0
    @Transient
    var bitmap: Bitmap? = null
}
