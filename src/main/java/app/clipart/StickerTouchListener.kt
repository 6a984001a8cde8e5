/*
 * Handles dragging by the sticker's own body, with a gesture detector whose listener reports
 * double taps as unhandled. Touch down selects, raises and clicks the container and records the
 * grab offset. Moves set margins within bounds, and release refits the image to the container.
 * Returning true claims the whole gesture.
 */
package app.clipart

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

internal class StickerTouchListener(
    val context: Context,
    val sticker: ClipartView
) : View.OnTouchListener {

    /**
     * The detector receives only the down events passed to it in onTouch.
     */
    val gestureDetector = GestureDetector(
        context,
        DoubleTapListener()
    )

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        sticker.selectClipart(context)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                sticker.container!!.invalidate()
                gestureDetector.onTouchEvent(event)
                sticker.container!!.bringToFront()
                sticker.container!!.performClick()
                sticker.dragOffsetX =
                    (event.rawX - sticker.layoutParams.leftMargin).toInt()
                sticker.dragOffsetY =
                    (event.rawY - sticker.layoutParams.topMargin).toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()

                sticker.frame = sticker.parent as RelativeLayout
                // A left margin is kept only above minus two thirds of the container width and
                // below the frame width minus a third of it. For width 90 in a 600-wide frame,
                // that is between -60 and 570.
                if (x - sticker.dragOffsetX > -(sticker.container!!.width * 2 / 3)
                    && x - sticker.dragOffsetX < sticker.frame!!.width - sticker.container!!.width / 3
                ) {
                    sticker.layoutParams.leftMargin = x - sticker.dragOffsetX
                }
                if (y - sticker.dragOffsetY > -(sticker.container!!.height * 2 / 3)
                    && y - sticker.dragOffsetY < sticker.frame!!.height - sticker.container!!.height / 3
                ) {
                    sticker.layoutParams.topMargin = y - sticker.dragOffsetY
                }

                sticker.layoutParams.rightMargin = -9999999
                sticker.layoutParams.bottomMargin = -9999999

                sticker.container!!.layoutParams = sticker.layoutParams
            }

            // Release fits the image to the container's final size.
            MotionEvent.ACTION_UP -> sticker.fitImageToView(sticker.clipartView!!)
        }
        return true
    }

    class DoubleTapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(event: MotionEvent): Boolean {
            return false
        }
    }

}
