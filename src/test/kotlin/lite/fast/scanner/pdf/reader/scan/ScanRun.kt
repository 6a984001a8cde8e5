package lite.fast.scanner.pdf.reader.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.lifecycle.ProcessCameraProvider
import app.batch.tasks.CameraCaptureCallback
import app.compat.IntentFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import lite.fast.scanner.pdf.reader.AppRun
import lite.fast.scanner.pdf.reader.ui.CameraScreen
import me.pqpo.smartcropperlib.view.CropImageView
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * The scanning jobs from Home's camera button. The camera is a device: Robolectric's camera service
 * gets one back camera, so CameraX binds the screen's Preview and ImageCapture to it, but no frame
 * comes out of it; a capture is handed on from CameraX's capture callback with a [JpegFrame].
 */
abstract class ScanRun : AppRun() {
    @After
    fun stopCamera() {
        runCatching { ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().shutdownAsync().get() }
    }

    lateinit var started: Started
    lateinit var camera: CameraScreen

    /**
     * Home, and the CameraScreen that its scan button opens (or, for [document], the one the document
     * screen opens to add pages to it), with the camera permission granted.
     */
    fun openCamera(document: Long? = null): CameraScreen {
        CameraScreen.capturing = false // a new process: no capture in flight (the flag is static)
        started = start()
        addBackCamera()
        val intent = if (document == null) {
            started.home.bindingAppBar.fabCamera.performClick()
            nextScreen(CameraScreen::class.java)
        } else IntentFactory.createFolderIntent(started.home, document)
        camera = clearing { Robolectric.buildActivity(CameraScreen::class.java, intent).setup().get() }
        bound(camera) { camera.imageCapture }
        return camera
    }

    /** Waits until [owner]'s capture use case is bound to the camera, as its screen binds it once CameraX is ready. */
    fun bound(owner: Activity, capture: () -> ImageCapture) = pump {
        ProcessCameraProvider.getInstance(owner).let { it.isDone && it.get().isBound(capture()) }
    }

    /** The device's back camera, as Robolectric's camera service reports it. */
    fun addBackCamera() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            shadowOf(it).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            shadowOf(it).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            shadowOf(it).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            shadowOf(it).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                // HAL formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview), YCbCr_420_888
                for (format in 0x21..0x23) for (size in listOf(Size(1600, 1200), Size(640, 480), Size(320, 240))) addOutputSize(format, size)
            }.build())
        })
    }

    /** Takes a picture with the capture button; CameraX's callback gets [frame]. Returns the file it was written to. */
    fun shoot(cam: CameraScreen, frame: JpegFrame): File {
        val dir = File(cam.cacheDir, "FastScanLiteOriginal")
        val before = dir.list().orEmpty().toSet()
        val count = cam.pendingFileIds.size
        pump { cam.clearJob?.isActive != true }
        click(cam.cameraBottomBinding.cameraClick)
        assertTrue(CameraScreen.capturing)
        val shot = dir.listFiles()!!.single { it.name !in before }
        CameraCaptureCallback(cam, shot).onCaptureSuccess(frame)
        pump { !CameraScreen.capturing && (!cam.batchMode || cam.pendingFileIds.size > count) }
        assertTrue(frame.closed)
        return shot
    }

    /**
     * Does [action], after which the camera screen clears its capture folders on IO (as it starts, on
     * a mode switch, on a discarded batch), and waits until they are cleared: a shot taken before
     * would lose its file.
     */
    fun <T> clearing(action: () -> T): T {
        val marker = File(RuntimeEnvironment.getApplication().cacheDir, "FastScanLiteEdit/marker").apply { parentFile!!.mkdirs(); createNewFile() }
        return action().also { pump { !marker.exists() } } // the edit folder is cleared after the original one
    }

    /** A finger on the crop view from [from] to [to] (points in the picture's pixels). */
    fun drag(view: CropImageView, from: Point, to: Point) {
        val m = Matrix().apply {
            val d = view.drawable
            val bmp = (d as android.graphics.drawable.BitmapDrawable).bitmap
            setScale(d.intrinsicWidth / bmp.width.toFloat(), d.intrinsicHeight / bmp.height.toFloat())
            postConcat(view.imageMatrix)
        }
        fun at(p: Point, action: Int) = FloatArray(2).also { m.mapPoints(it, floatArrayOf(p.x.toFloat(), p.y.toFloat())) }
            .let { MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, it[0], it[1], 0) }
        view.dispatchTouchEvent(at(from, MotionEvent.ACTION_DOWN))
        view.dispatchTouchEvent(at(to, MotionEvent.ACTION_MOVE))
        view.dispatchTouchEvent(at(to, MotionEvent.ACTION_UP))
    }

    /** The next activity the app starts for [cls] (other starts, such as permission requests, are passed over). */
    fun nextScreen(cls: Class<out Activity>): Intent {
        val app = RuntimeEnvironment.getApplication()
        var found: Intent? = null
        pump {
            while (found == null) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        return found ?: error("no ${cls.simpleName} started")
    }

    /** A tap on [view], after the app's click debounce time. */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

}

/** The frame CameraX hands to an OnImageCapturedCallback: one plane holding a JPEG of w x h, and its rotation. */
class JpegFrame(private val w: Int, private val h: Int, private val rotation: Int) : ImageProxy {
    private val jpeg = ByteArrayOutputStream().also {
        page(w, h).compress(Bitmap.CompressFormat.JPEG, 95, it)
    }.toByteArray()
    var closed = false
    override fun close() { closed = true }
    override fun getCropRect() = Rect(0, 0, w, h)
    override fun setCropRect(rect: Rect?) {}
    override fun getFormat() = ImageFormat.JPEG
    override fun getHeight() = h
    override fun getWidth() = w
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
        override fun getRowStride() = 0
        override fun getPixelStride() = 0
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
    })
    override fun getImageInfo(): ImageInfo = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp() = 0L
        override fun getRotationDegrees() = rotation
        override fun populateExifData(exifBuilder: ExifData.Builder) {}
    }
    override fun getImage(): Image? = null
}

/** A white sheet on a dark table, with a red mark near its top left: corners to find, orientation to check. */
fun page(w: Int, h: Int): Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
    eraseColor(Color.rgb(40, 40, 40))
    Canvas(this).run {
        drawRect(w * 0.15f, h * 0.1f, w * 0.85f, h * 0.9f, Paint().apply { color = Color.WHITE })
        drawRect(w * 0.2f, h * 0.15f, w * 0.35f, h * 0.3f, Paint().apply { color = Color.RED })
    }
}
