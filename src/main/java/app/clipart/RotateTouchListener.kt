/*
 * Rotates a clipart container around its center by the angle the finger sweeps. Touch down stores
 * the starting rotation, the center in frame coordinates and the vector from the center to the
 * finger. Each move compares that first angle with the current one and adds the difference to the
 * starting rotation. The listener returns false.
 */
package app.clipart

import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import kotlin.math.atan2

internal class RotateTouchListener(val sticker: ClipartView) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        sticker.layoutParams = sticker.container!!.layoutParams as RelativeLayout.LayoutParams

        sticker.frame = sticker.parent as RelativeLayout

        val array = IntArray(2)
        sticker.frame!!.getLocationOnScreen(array)

        // Subtracting the frame's screen position from the raw coordinates gives a point in the
        // same space as the margins.
        val i = event.rawX.toInt() - array[0]
        val j = event.rawY.toInt() - array[1]

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                sticker.container!!.invalidate()

                sticker.rotation = sticker.container!!.rotation
                val leftMargin: Int = sticker.layoutParams.leftMargin
                val halfWidth: Int = sticker.width / 2
                // lastAngle holds the center's x and lastScale its y, both in frame coordinates.
                sticker.lastAngle = leftMargin + halfWidth
                val topMargin: Int = sticker.layoutParams.topMargin
                val halfHeight: Int = sticker.height / 2
                sticker.lastScale = topMargin + halfHeight
                sticker.dragOffsetX = i - sticker.lastAngle
                // The y part is center minus touch, so values are positive above the center, as
                // atan2 expects.
                sticker.dragOffsetY = sticker.lastScale - j
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger clockwise on screen lowers the current angle, which raises the
                // rotation. The truncated difference is moved into [0, 360) if negative, added to
                // the start rotation and reduced mod 360. A start of 30 and a difference of -45
                // give 315, then 345.
                sticker.container!!.rotation =
                    (sticker.rotation + (
                            Math.toDegrees(
                                atan2(
                                    sticker.dragOffsetY.toDouble(),
                                    sticker.dragOffsetX.toDouble()
                                )
                            ) -
                                    Math.toDegrees(
                                        atan2(
                                            (sticker.lastScale - j).toDouble(),
                                            (i - sticker.lastAngle).toDouble()
                                        )
                                    )
                            ).toInt().let {
                        if (it < 0) it + 360 else it
                    }) % 360
            }
        }

        return false
    }

}
