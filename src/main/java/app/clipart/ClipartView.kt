/*
 * Shows one bitmap inside a RelativeLayout that inflates R.layout.clipart into itself and puts
 * delete, rotate, move, scale and image handles around the picture. The constructor gives each
 * handle its own touch or click listener, and every listener is handed this view, so the public
 * gesture fields are the state they can share. showControls, hideControls and selectClipart show
 * or hide the handles as a group, and drawChild draws the delete word only while the delete handle
 * is visible. The companion clipartIndex is shared by every instance, and each new one overwrites
 * it.
 */
package app.clipart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import app.camera.capture.ActionRunnable
import app.tasks.TaskRunnable
import com.pelveno.bitmapencrypt.ui.SignatureEditing
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

class ClipartView : RelativeLayout {
    var dragOffsetX = 0
    var dragOffsetY = 0
    var lastAngle = 0
    var lastScale = 0
    var lastX = 0
    var lastY = 0
    var rotationAngle = 0f
    var startX = 0
    var startY = 0
    var touchX = 0
    var touchY = 0
    // Measured size of the picture, recorded after its first layout.
    var imageWidth = 0
    var imageHeight = 0
    var deleteButton: ImageButton? = null
    var bitmap: Bitmap
    var rotateButton: ImageButton? = null
    var moveButton: ImageButton? = null
    var scaleButton: ImageButton? = null

    var container: RelativeLayout?
    var frame: RelativeLayout? = null
    var clipartView: ImageView? = null
    var imageButton: ImageButton? = null

    /**
     * Found by the same R.id.image as imageButton, so both fields refer to one view.
     */
    var imageButtonCopy: ImageButton? = null

    var host: PositionCallback? = null

    var clipartParams: RelativeLayout.LayoutParams? = null

    // This clipart's own index, which its delete handle reports to the host.
    var index = 0


    constructor(context: Context?, path: Bitmap, i: Int) : super(context) {
        // clipartIndex lives in the companion, so each construction overwrites it; after cliparts
        // 0, 1 and 2 are built it holds 2, while each instance's index keeps its own value.
        clipartIndex = i
        index = i
        container = this
        dragOffsetX = 0
        dragOffsetY = 0
        lastAngle = 0
        lastScale = 0
        lastX = 0
        lastY = 0

        bitmap = path

        // Width 350 and height 250 are in pixels; getLayoutParams returns this object until a
        // parent supplies its own.
        clipartParams = RelativeLayout.LayoutParams(350, 250)

        // A context that is null or does not implement PositionCallback makes construction throw
        // here.
        host = context as PositionCallback

        val systemService = context.getSystemService("layout_inflater")
        // With attachToRoot true the result is this view, so the lookups below search this
        // clipart's own children; a missing id gives null, and the ?. calls later skip it.
        val inflate = (systemService as LayoutInflater).inflate(R.layout.clipart, this, true)

        deleteButton = inflate.findViewById<View>(R.id.delete) as ImageButton?
        rotateButton = inflate.findViewById<View>(R.id.rotate) as ImageButton?
        moveButton = inflate.findViewById<View>(R.id.moveImage) as ImageButton?
        scaleButton = inflate.findViewById<View>(R.id.scale) as ImageButton?
        imageButton = inflate.findViewById<View>(R.id.image) as ImageButton?
        imageButtonCopy = inflate.findViewById<View>(R.id.image) as ImageButton?

        clipartView = inflate.findViewById<View>(R.id.clipart) as ImageView?

        clipartView?.setImageBitmap(bitmap)

        clipartView?.post(ActionRunnable(this, 6))

        container?.layoutParams = clipartParams

        val detector = GestureDetector(context, QuietDoubleTapListener())

        setOnTouchListener(DragTouchListener(this, context, detector))

        scaleButton?.setOnTouchListener(ResizeTouchListener(this))

        rotateButton?.setOnTouchListener(RotateTouchListener(this))

        // Unlike the handles, the picture view must exist, because !! throws if R.id.clipart is
        // missing from the layout.
        val clipartView1 = clipartView!!
        val doubleTapListener = SilentDoubleTapListener()
        val moveDetector = GestureDetector(context, doubleTapListener)

        moveButton?.setOnTouchListener(
            MoveTouchListener(
                this, context,
                moveDetector, this, clipartView1
            )
        )

        imageButton?.setOnTouchListener(StickerTouchListener(context, this))

        deleteButton?.setOnClickListener(MultiClickListener(this, 0))

        showControls()
    }

    /**
     * A clipart always sits in a RelativeLayout, placed by its margins. Before it is added, its
     * own clipartParams are the ones it will use.
     */
    override fun getLayoutParams(): RelativeLayout.LayoutParams =
        (super.getLayoutParams() ?: clipartParams) as RelativeLayout.LayoutParams

    // Hides the controls of every clipart on the signature screen, then shows this one's
    fun selectClipart(context: Context) {
        // Outside SignatureEditing no other clipart is touched, so any clipart already selected
        // keeps its handles; inside it, this clipart is hidden too and then shown again below.
        if (context is SignatureEditing) {
            if (context.clipartViews.isNotEmpty()) {
                for (j in context.clipartViews) {
                    j.hideControls()
                }
            }
        }

        deleteButton?.visibility = VISIBLE
        scaleButton?.visibility = VISIBLE
        moveButton?.visibility = VISIBLE
        rotateButton?.visibility = VISIBLE
        imageButton?.visibility = VISIBLE
    }

    /**
     * Posting defers the resize, so TaskRunnable reads the view's measured size later, not during
     * this call; the view needs RelativeLayout params and a drawable.
     */
    fun fitImageToView(imageView: ImageView) {
        imageView.post(TaskRunnable(imageView, 2))
    }

    // The delete handle's word shows only with the handle, which is hidden one control at a time
    // (also before the page is saved).
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean =
        (child.id != R.id.deleteWord || deleteButton?.visibility == VISIBLE) && super.drawChild(canvas, child, drawingTime)

    /**
     * GONE also takes the handles out of layout, and drawChild then skips the delete word as well.
     */
    fun hideControls() {

        rotateButton?.visibility = GONE
        deleteButton?.visibility = GONE
        moveButton?.visibility = GONE
        scaleButton?.visibility = GONE
        imageButton?.visibility = GONE
    }

    fun showControls() {
        rotateButton?.visibility = VISIBLE
        deleteButton?.visibility = VISIBLE
        moveButton?.visibility = VISIBLE
        scaleButton?.visibility = VISIBLE
        imageButton?.visibility = VISIBLE
    }


    companion object {

        var clipartIndex: Int = 0

    }
}
