/*
 * Lets the user drag a clipart container by touch. A down event selects the sticker, raises and
 * clicks its container, and records the finger's offset from the current margins. Each move event
 * then sets new left and top margins from that offset and writes the params back to the container.
 * Returning true keeps the rest of the gesture coming to this listener.
 */
package app.clipart

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import timber.log.Timber

internal class DragTouchListener(
    val sticker: ClipartView,
    val context: Context,
    val gestureDetector: GestureDetector
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        sticker.selectClipart(context)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                sticker.container!!.invalidate()
                gestureDetector.onTouchEvent(event)
                sticker.container?.bringToFront()
                sticker.container?.performClick()
                // The offset is measured from the raw screen point to the margin, so later moves
                // keep the same grab point instead of snapping the corner to the finger.
                sticker.dragOffsetX = (event.rawX - sticker.layoutParams.leftMargin).toInt()
                sticker.dragOffsetY = (event.rawY - sticker.layoutParams.topMargin).toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val i = event.rawX.toInt()
                val j = event.rawY.toInt()
                Timber.d("i : %s", i)
                Timber.d("j : %s", j)
                sticker.frame = sticker.parent as RelativeLayout
                // A move is kept only if at least a third of the sticker stays inside the frame.
                // With container width 300 and frame width 1000, a left margin is accepted only
                // between -200 and 900; an out-of-range move keeps the old margin.
                if (i - sticker.dragOffsetX > -(sticker.container!!.width * 2 / 3)
                    && i - sticker.dragOffsetX < sticker.frame!!.width - sticker.container!!.width / 3
                ) {
                    sticker.layoutParams.leftMargin = i - sticker.dragOffsetX
                }
                if (j - sticker.dragOffsetY > -(sticker.container!!.height * 2 / 3)
                    && j - sticker.dragOffsetY < sticker.frame!!.height - sticker.container!!.height / 3
                ) {
                    sticker.layoutParams.topMargin = j - sticker.dragOffsetY
                }
                sticker.layoutParams.rightMargin = -9999999
                sticker.layoutParams.bottomMargin = -9999999
                sticker.container?.layoutParams = sticker.layoutParams
            }
        }
        return true
    }

}
