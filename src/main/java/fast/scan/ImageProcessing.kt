package fast.scan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

/**
 * Page geometry: the mirror image used by the flip buttons. Work on whole bitmaps holds [lock].
 */
object ImageProcessing {

    @JvmField
    val lock = Any()

    /** Returns a new bitmap mirrored left to right; the source is left as it is. */
    @JvmStatic
    fun flipBitmap(bitmap: Bitmap): Bitmap = synchronized(lock) {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val matrix = Matrix()
        matrix.setScale(-1f, 1f, bitmap.width / 2f, bitmap.height / 2f)
        Canvas(result).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        result
    }
}
