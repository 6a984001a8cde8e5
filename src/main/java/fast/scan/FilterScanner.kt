package fast.scan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/**
 * The page filters of the filter strip. The index is the position in FilterViewModel.getFilters:
 * 0 auto, 1 original, 2 lighten, 3 magic, 4..8 polish, 9..13 grey, 14..16 black and white.
 * Every filter returns a new bitmap of the same size; the source is left as it is.
 */
object FilterScanner {

    /** Lighten: adds [intensity] (0..255) to each colour channel. */
    @JvmStatic
    fun applyIntensityFilter(bitmap: Bitmap, intensity: Int): Bitmap {
        val v = intensity.toFloat()
        return draw(bitmap, ColorMatrix(floatArrayOf(
            1f, 0f, 0f, 0f, v,
            0f, 1f, 0f, 0f, v,
            0f, 0f, 1f, 0f, v,
            0f, 0f, 0f, 1f, 0f
        )))
    }

    @JvmStatic
    fun applyFilter(bitmap: Bitmap, index: Int): Bitmap = when (index) {
        0 -> autoLevels(bitmap)
        1 -> bitmap.copy(Bitmap.Config.ARGB_8888, true)
        2 -> applyIntensityFilter(bitmap, 50)
        3 -> draw(bitmap, tone(contrast = 1.35f, brightness = 20f, saturation = 1.4f))
        4 -> draw(bitmap, tone(contrast = 1.1f, brightness = 10f, saturation = 1.1f))
        5 -> draw(bitmap, tone(contrast = 1.2f, brightness = 15f, saturation = 1.2f))
        6 -> draw(bitmap, tone(contrast = 1.3f, brightness = 20f, saturation = 1.3f))
        7 -> draw(bitmap, tone(contrast = 1.5f, brightness = 25f, saturation = 1.5f))
        8 -> draw(bitmap, tone(contrast = 1.7f, brightness = 30f, saturation = 1.0f))
        9 -> draw(bitmap, tone(contrast = 1.0f, brightness = 0f, saturation = 0f))
        10 -> draw(bitmap, tone(contrast = 1.2f, brightness = 10f, saturation = 0f))
        11 -> draw(bitmap, tone(contrast = 1.4f, brightness = 20f, saturation = 0f))
        12 -> draw(bitmap, tone(contrast = 1.6f, brightness = 30f, saturation = 0f))
        13 -> draw(bitmap, tone(contrast = 1.8f, brightness = 40f, saturation = 0f))
        14 -> threshold(bitmap, 110f)
        15 -> threshold(bitmap, 128f)
        16 -> threshold(bitmap, 150f)
        else -> bitmap.copy(Bitmap.Config.ARGB_8888, true)
    }

    /**
     * Contrast around mid grey, then brightness, then saturation (0 gives grey levels).
     */
    private fun tone(contrast: Float, brightness: Float, saturation: Float): ColorMatrix {
        val t = 128f * (1f - contrast) + brightness
        val matrix = ColorMatrix(floatArrayOf(
            contrast, 0f, 0f, 0f, t,
            0f, contrast, 0f, 0f, t,
            0f, 0f, contrast, 0f, t,
            0f, 0f, 0f, 1f, 0f
        ))
        matrix.postConcat(ColorMatrix().apply { setSaturation(saturation) })
        return matrix
    }

    /**
     * Black and white: grey level, then a steep ramp around [level] that the 0..255 clamp turns
     * into black or white.
     */
    private fun threshold(bitmap: Bitmap, level: Float): Bitmap {
        val k = 40f
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        matrix.postConcat(ColorMatrix(floatArrayOf(
            k, 0f, 0f, 0f, -k * level + 128f,
            0f, k, 0f, 0f, -k * level + 128f,
            0f, 0f, k, 0f, -k * level + 128f,
            0f, 0f, 0f, 1f, 0f
        )))
        return draw(bitmap, matrix)
    }

    /**
     * Auto: stretches the grey levels so that the darkest and lightest 1% of the pixels become
     * black and white.
     */
    private fun autoLevels(bitmap: Bitmap): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val step = maxOf(1, minOf(w, h) / 256)
        val histogram = IntArray(256)
        var count = 0
        val row = IntArray(w)
        var y = 0
        while (y < h) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1)
            var x = 0
            while (x < w) {
                val c = row[x]
                val grey = (((c shr 16) and 0xff) * 299 + ((c shr 8) and 0xff) * 587 + (c and 0xff) * 114) / 1000
                histogram[grey]++
                count++
                x += step
            }
            y += step
        }
        val cut = count / 100
        var low = 0
        var sum = 0
        while (low < 255 && sum + histogram[low] <= cut) { sum += histogram[low]; low++ }
        var high = 255
        sum = 0
        while (high > low && sum + histogram[high] <= cut) { sum += histogram[high]; high-- }
        if (high - low < 1) return bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val scale = 255f / (high - low)
        val shift = -low * scale
        return draw(bitmap, ColorMatrix(floatArrayOf(
            scale, 0f, 0f, 0f, shift,
            0f, scale, 0f, 0f, shift,
            0f, 0f, scale, 0f, shift,
            0f, 0f, 0f, 1f, 0f
        )))
    }

    private fun draw(bitmap: Bitmap, matrix: ColorMatrix): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }
}
