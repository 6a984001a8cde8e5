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
     * (1000, 2000). The preview's edge gives the image's (full image of 450 x 630 on its 203 x 284
     * preview gives 450 x 630, not 451 x 631).
     */
    @JvmStatic
    fun toStoredPoints(points: Array<Point>, actualWidth: Int, actualHeight: Int): Array<Point> =
        Array(points.size) {
            Point((points[it].x / PREVIEW_SCALE).roundToInt().coerceAtMost(actualWidth), (points[it].y / PREVIEW_SCALE).roundToInt().coerceAtMost(actualHeight))
        }
}
