/*
 * Drags a clipart container from a separate handle view. It takes the frame from that handle's
 * parent and gives the container the handle's layout params. Lifting the finger refits the image.
 * It returns false, so the view's own onTouchEvent also receives each event.
 */
package app.clipart

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

internal class MoveTouchListener(
    val sticker: ClipartView,
    val context: Context,
    val gestureDetector: GestureDetector,
    val moveView: View,
    val imageView: ImageView
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        sticker.selectClipart(context)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                sticker.container!!.invalidate()
                gestureDetector.onTouchEvent(event)
                sticker.container!!.bringToFront()
                sticker.container!!.performClick()
                // The offsets are stored on the shared sticker. Any later move that reads them
                // therefore continues from this grab point.
                sticker.dragOffsetX = (event.rawX - sticker.layoutParams.leftMargin).toInt()
                sticker.dragOffsetY = (event.rawY - sticker.layoutParams.topMargin).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val i = event.rawX.toInt()
                val j = event.rawY.toInt()
                // Here the frame is the handle's parent, so that view's width and height set the
                // bounds checked below. A container 300 wide in a 1000-wide frame may take left
                // margins only between -200 and 900.
                sticker.frame = moveView.parent as RelativeLayout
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
                sticker.container!!.layoutParams = moveView.layoutParams
            }
            // On release the image is refitted to the container's final size.
            MotionEvent.ACTION_UP -> sticker.fitImageToView(imageView)
        }
        return false
    }

}
