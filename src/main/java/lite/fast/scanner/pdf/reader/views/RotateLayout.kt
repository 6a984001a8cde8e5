package lite.fast.scanner.pdf.reader.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Shows its one child turned counter-clockwise by [angle] degrees (a multiple of 90), as the saves
 * turn the page (rotate by -angle). At 90 and 270 the child is measured with width and height
 * swapped, so the turned page fills this layout.
 */
class RotateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var angle: Int = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
                invalidate()
            }
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private val sideways: Boolean
        get() = (angle % 180 + 180) % 180 == 90

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val view = child
        if (view == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        if (sideways) {
            measureChild(view, heightMeasureSpec, widthMeasureSpec)
            setMeasuredDimension(
                resolveSize(view.measuredHeight, widthMeasureSpec),
                resolveSize(view.measuredWidth, heightMeasureSpec)
            )
        } else {
            measureChild(view, widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(
                resolveSize(view.measuredWidth, widthMeasureSpec),
                resolveSize(view.measuredHeight, heightMeasureSpec)
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val view = child ?: return
        val width = r - l
        val height = b - t
        // The child is centred and turned around its centre, so its turned box lands on ours.
        val childWidth = view.measuredWidth
        val childHeight = view.measuredHeight
        val left = (width - childWidth) / 2
        val top = (height - childHeight) / 2
        view.layout(left, top, left + childWidth, top + childHeight)
        view.pivotX = childWidth / 2f
        view.pivotY = childHeight / 2f
        view.rotation = -angle.toFloat()
    }
}
