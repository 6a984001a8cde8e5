package com.pelveno.bitmapencrypt.SignaturePad

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The signature pad of AddSignature: strokes drawn with the finger go into drawingBitmap (same size
 * as the view, transparent where nothing is drawn). bitmapCache/cacheIndex hold the undo/redo
 * states; AddSignature and UndoRedoManager manage them, the pad only stores them.
 */
class CustomSignaturePad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Told when a stroke ends (onSigned) and when the pad is cleared. */
    interface OnSignedListener {
        fun onSigned()
        fun onClear()
    }

    @JvmField
    var drawingBitmap: Bitmap? = null

    /** Pad states after each stroke, oldest first. */
    @JvmField
    val bitmapCache = ArrayList<Bitmap>()

    /** The state shown now, as an index into bitmapCache; -1 = the blank pad. */
    @JvmField
    var cacheIndex = -1

    private var drawingCanvas: Canvas? = null
    private var listener: OnSignedListener? = null
    private var lastX = 0f
    private var lastY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 3f * resources.displayMetrics.density
        color = Color.BLACK
    }

    fun setOnSignedListener(listener: OnSignedListener?) {
        this.listener = listener
    }

    fun setPenColor(color: Int) {
        paint.color = color
    }

    fun setPenColorRes(colorRes: Int) {
        setPenColor(ContextCompat.getColor(context, colorRes))
    }

    fun getCurrentCacheSize(): Int = bitmapCache.size

    /** Makes drawingBitmap if there is none yet, at the view's size (at least 1 x 1). */
    fun ensureSignatureBitmap() {
        if (drawingBitmap == null) {
            val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
            drawingBitmap = bitmap
            drawingCanvas = Canvas(bitmap)
        }
    }

    /** Empties the pad (the undo/redo cache is left to the caller). */
    fun clear() {
        drawingBitmap = null
        drawingCanvas = null
        ensureSignatureBitmap()
        listener?.onClear()
        invalidate()
    }

    /** Shows bitmap as the pad's drawing, scaled to the pad. */
    fun setSignatureBitmap(bitmap: Bitmap) {
        ensureSignatureBitmap()
        drawingBitmap?.eraseColor(Color.TRANSPARENT)
        drawingCanvas?.drawBitmap(bitmap, null, Rect(0, 0, drawingBitmap!!.width, drawingBitmap!!.height), null)
        invalidate()
    }

    /** A copy of the drawing. */
    fun getSignatureBitmap(): Bitmap {
        ensureSignatureBitmap()
        return drawingBitmap!!.copy(Bitmap.Config.ARGB_8888, false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val old = drawingBitmap
        drawingBitmap = null
        drawingCanvas = null
        ensureSignatureBitmap()
        if (old != null) drawingCanvas?.drawBitmap(old, 0f, 0f, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        ensureSignatureBitmap()
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                lastX = x
                lastY = y
                drawingCanvas?.drawPoint(x, y, paint)
            }
            MotionEvent.ACTION_MOVE -> {
                for (i in 0 until event.historySize) {
                    val hx = event.getHistoricalX(i)
                    val hy = event.getHistoricalY(i)
                    drawingCanvas?.drawLine(lastX, lastY, hx, hy, paint)
                    lastX = hx
                    lastY = hy
                }
                drawingCanvas?.drawLine(lastX, lastY, x, y, paint)
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_UP -> {
                drawingCanvas?.drawLine(lastX, lastY, x, y, paint)
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onSigned()
            }
            else -> return false
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawingBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }
}
