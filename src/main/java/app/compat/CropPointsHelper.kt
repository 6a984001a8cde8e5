package app.compat

import android.graphics.Point
import kotlin.math.roundToInt

/**
 * The batch crop pager shows each page as a preview decoded at PREVIEW_SCALE of the image's actual
 * size; the crop points on screen are in preview pixels, the stored ones in image pixels.
 */
object CropPointsHelper {

    const val PREVIEW_SCALE = 0.45

    /** Preview decode size for an image of actualWidth x actualHeight, e.g. 1000x2000 -> 450x900. */
    @JvmStatic
    fun toPreviewSize(actualWidth: Int, actualHeight: Int): Pair<Int, Int> =
        Pair((actualWidth * PREVIEW_SCALE).roundToInt(), (actualHeight * PREVIEW_SCALE).roundToInt())

    /**
     * Preview points back in pixels of the actualWidth x actualHeight image, e.g. (450, 900) ->
     * (1000, 2000); the preview's edges map onto the image's (203 x 284 -> 450 x 630 for 450 x 630).
     */
    @JvmStatic
    fun toStoredPoints(points: Array<Point>, actualWidth: Int, actualHeight: Int): Array<Point> {
        val (previewWidth, previewHeight) = toPreviewSize(actualWidth, actualHeight)
        return Array(points.size) {
            Point((points[it].x * actualWidth.toDouble() / previewWidth).roundToInt(), (points[it].y * actualHeight.toDouble() / previewHeight).roundToInt())
        }
    }
}
