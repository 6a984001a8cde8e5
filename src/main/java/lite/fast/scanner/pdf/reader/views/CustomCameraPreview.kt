/*
 * Draws a translucent white rule-of-thirds grid over whatever lies beneath it, but only while grid
 * is true; setting grid redraws at once, and each onDraw works out the line positions from the
 * current size.
 */
package lite.fast.scanner.pdf.reader.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Overlay above the camera preview: while [grid] is on it draws the rule-of-thirds grid
 * (two vertical and two horizontal lines).
 */
class CustomCameraPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var grid: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = 160
        style = Paint.Style.STROKE
        // The stroke width equals the display density, so lines are about 1dp thick on every
        // screen.
        strokeWidth = resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!grid) return
        val w = width.toFloat()
        val h = height.toFloat()
        for (i in 1..2) {
            // Lines fall at the thirds, so a width of 1080 puts the vertical lines at x 360 and
            // 720.
            canvas.drawLine(w * i / 3f, 0f, w * i / 3f, h, paint)
            canvas.drawLine(0f, h * i / 3f, w, h * i / 3f, paint)
        }
    }
}
