/*
 * Resizes a clipart container from a handle so that it grows or shrinks evenly around its center.
 * Touch down stores the raw touch point, the starting size and the starting margins. Each move
 * projects the finger's travel onto the container's rotated axes and sets width, height and
 * margins from it. Release refits the image, and the listener returns false.
 */
package app.clipart

import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class ResizeTouchListener(
    val sticker: ClipartView,
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        // The layout params are read again from the container on every event, so the changes below
        // act on the params the container currently holds.
        sticker.layoutParams = (
            sticker.container?.layoutParams
            as RelativeLayout.LayoutParams
            )

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                sticker.container?.invalidate()
                sticker.dragOffsetX = x
                sticker.dragOffsetY = y
                // touchY holds the starting width and touchX the starting height; the move branch
                // adds to them in that pairing.
                sticker.touchY = sticker.container!!.width
                sticker.touchX = sticker.container!!.height
                val location1 = IntArray(2)
                sticker.container!!.getLocationOnScreen(location1)
                sticker.startX = sticker.layoutParams.leftMargin
                sticker.startY = sticker.layoutParams.topMargin
                // The fit is posted, so it runs after the current message, once pending layout has
                // been handled.
                sticker.clipartView?.post { sticker.fitImageToView(sticker.clipartView!!) }
            }

            MotionEvent.ACTION_UP -> {
                sticker.fitImageToView(sticker.clipartView!!)
            }

            MotionEvent.ACTION_MOVE -> {
                // This is the angle from the touch-down point to the finger. Negative values are
                // shifted by 360, which moves the range from (-180, 180] into [0, 360).
                val touchAngle = Math.toDegrees(
                        atan2((y.toDouble() - sticker.dragOffsetY),
                            (x.toDouble() - sticker.dragOffsetX))
                    ).toFloat()
                val rawAngle = if (touchAngle < 0) {
                    360 + touchAngle
                } else {
                    touchAngle
                }

                val distance =
                    sqrt((x - sticker.dragOffsetX).toDouble().pow(2.0) + (y - sticker.dragOffsetY).toDouble().pow(2.0))

                // Subtracting the container rotation turns screen travel into travel along the
                // sticker's own axes. At rotation 0, a drag 30 px right and 10 px down gives
                // newDeltaX 30 and newDeltaY 10.
                val newDeltaX =
                    (distance *
                            cos(Math.toRadians((rawAngle - sticker.container!!.rotation).toDouble()))).toValue()
                val newDeltaY =
                    (distance *
                            sin(Math.toRadians((rawAngle - sticker.container!!.rotation).toDouble()))).toValue()

                // Each side grows by twice the delta while its margin moves back by one delta, so
                // the center stays put. A start width of 200, left margin of 100 and newDeltaX of
                // 30 give width 260 and margin 70.
                val newwidth: Int = newDeltaX * 2 + sticker.touchY
                val newheight: Int = newDeltaY * 2 + sticker.touchX

                // Each axis is checked on its own: a size of 80 or less is ignored and the old
                // size and margin stay.
                if (newwidth > 80) {
                    sticker.layoutParams.width = newwidth
                    sticker.layoutParams.leftMargin = sticker.startX - newDeltaX

                    if (sticker.lastX != 0) {
                        sticker.imageButtonCopy?.width
                    }
                }
                if (newheight > 80) {
                    sticker.layoutParams.height = newheight
                    sticker.layoutParams.topMargin = sticker.startY - newDeltaY

                    if (sticker.lastY != 0) {
                        sticker.imageButtonCopy?.height
                    }
                }

                sticker.container!!.layoutParams = sticker.layoutParams
                sticker.container!!.performLongClick()
            }
        }

        return false
    }

    /**
     * Converts by truncating toward zero and maps NaN to 0, so a NaN result can never become a
     * size or margin.
     */
    private fun Double.toValue() = if (isNaN()) 0 else toInt()

}
