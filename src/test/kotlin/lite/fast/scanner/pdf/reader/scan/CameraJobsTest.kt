/*
 * Checks the camera screens end to end: binding the CameraX use cases, toggling flash and grid
 * along with their stored preferences, tapping to focus, and capturing single pages and batches. A
 * capture is driven by handing a JpegFrame to shoot. Each flow is followed to the screen it opens,
 * and that screen's intent extras and written files are checked. Batch tests also cover the
 * thumbnail and count, auto-crop on finish, and discarding. The last test builds
 * TestCameraActivity directly and feeds a frame to its own capture callback.
 */
package lite.fast.scanner.pdf.reader.scan

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import app.ui.binding.CameraPreviewBinding
import java.io.File
import lite.fast.scanner.pdf.reader.ui.BatchCropping
import lite.fast.scanner.pdf.reader.ui.CameraScreen
import lite.fast.scanner.pdf.reader.ui.CroppingScreen
import lite.fast.scanner.pdf.reader.ui.TestCameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraJobsTest : ScanRun() {

    /** C1: preview and capture bound, flash from both buttons, grid, tap to focus, one page into CroppingScreen. */
    @Test
    fun capturesOnePageIntoTheCropScreen() {
        val cam = openCamera()
        // Once the screen is open, the capture use case must be bound to the process camera
        // provider.
        assertTrue(ProcessCameraProvider.getInstance(cam).get().isBound(cam.imageCapture))
        val prefs = cam.viewModel.imageRepository.preferences

        click(cam.cameraBottomBinding.cameraFlash)
        assertEquals(ImageCapture.FLASH_MODE_ON, cam.imageCapture.flashMode)
        // Each preference read uses the default opposite to the expected value, so a missing key
        // fails the check.
        assertTrue(prefs.getBoolean("Flash_Setting", false))
        // The flash button on the second bottom bar turns flash back off, so both bars work on the
        // same setting and preference.
        click(cam.cameraBottomBinding2.cameraSubFlash)
        assertEquals(ImageCapture.FLASH_MODE_OFF, cam.imageCapture.flashMode)
        assertFalse(prefs.getBoolean("Flash_Setting", true))

        click(cam.cameraBottomBinding.cameraGrid)
        assertTrue(cam.mainBinding.cameraGridView.grid)
        assertTrue(prefs.getBoolean("Grid_Setting", false))

        val preview = cam.mainBinding.previewView
        // Builds a touch at (40, 60) in the preview; the listener must consume both the down and
        // the up event.
        val tap = { action: Int -> MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 40f, 60f, 0) }
        assertTrue(shadowOf(preview).onTouchListener.onTouch(preview, tap(MotionEvent.ACTION_DOWN)))
        assertTrue(shadowOf(preview).onTouchListener.onTouch(preview, tap(MotionEvent.ACTION_UP)))

        // The 90 is the frame's rotation. The 400 x 300 frame is written as 300 x 400, and 300 x
        // 400 times 0.9 gives the 270 x 360 checked below.
        val shot = shoot(cam, JpegFrame(400, 300, 90))
        nextScreen(CroppingScreen::class.java)
        val written = BitmapFactory.decodeFile(shot.path)
        assertEquals(270 to 360, written.width to written.height) // turned upright, then 90 %
        // The capturing flag is cleared once the page has gone on to CroppingScreen.
        assertFalse(CameraScreen.capturing)
    }

    /** C2: batch mode, thumbnails and count, finish -> every page auto-cropped -> BatchCropping with the pages in order. */
    @Test
    fun batchCaptureCropsEveryPageThenOpensBatchCropping() {
        val cam = openCamera()
        // With AUTO_CROP set, finishing the batch crops each page before BatchCropping opens.
        cam.viewModel.imageRepository.preferences.putBoolean("AUTO_CROP", true)
        clearing { click(cam.cameraBottomBinding.cameraBatchMode) }
        assertTrue(cam.batchMode)
        // One portrait and one landscape frame, both with rotation 0.
        shoot(cam, JpegFrame(600, 800, 0))
        shoot(cam, JpegFrame(800, 600, 0))
        pump { cam.cameraBottomBinding2.batchThumbnail.drawable != null }
        assertEquals("2", cam.cameraBottomBinding2.batchCount.text.toString())
        assertEquals(View.VISIBLE, cam.cameraBottomBinding2.batchContainer.visibility)
        assertNotNull(cam.cameraBottomBinding2.batchThumbnail.drawable)
        // The ids are copied before finishing, so the expected order does not follow later changes
        // to pendingFileIds.
        val ids = ArrayList(cam.pendingFileIds)

        click(cam.cameraBottomBinding2.batchRight)
        val next = nextScreen(BatchCropping::class.java)
        assertFalse(cam.loadingDialog.isShowing) // the progress dialog closes after the last page
        assertEquals(ids, next.getSerializableExtra("ids"))
        for (id in ids) {
            val page = kotlinx.coroutines.runBlocking { cam.viewModel.loadImageById(id) }
            assertNotNull(cam.viewModel.getCropPoints(page))
            val edited = BitmapFactory.decodeFile(page.pathImageEditing)
            // The edited file is smaller than the photo in both width and height, so the auto-crop
            // cut into every page.
            assertTrue(edited.width < page.acutalWidth && edited.height < page.acutalHeight)
        }
    }

    /** C2 rules: discarding a batch deletes its pages; finishing an empty batch stays; the mode switch drops pages. */
    @Test
    fun discardingTheBatchClearsIt() {
        val cam = openCamera()
        clearing { click(cam.cameraBottomBinding.cameraBatchMode) }
        shoot(cam, JpegFrame(600, 800, 0))
        // The cross asks for confirmation. Once confirmed, the batch is emptied, the capture bar
        // returns, and the edit folder in the cache is deleted.
        click(cam.cameraBottomBinding2.imgCross)
        clearing { confirm() }
        assertTrue(cam.pendingFileIds.isEmpty())
        assertEquals(View.VISIBLE, cam.cameraBottomBinding.captureLayout.visibility)
        assertEquals(View.INVISIBLE, cam.cameraBottomBinding2.batchContainer.visibility)
        assertFalse(File(cam.cacheDir, "FastScanLiteEdit").exists())

        // Comparing toast counts waits for a new toast, since an older one may still be the
        // latest.
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        click(cam.cameraBottomBinding2.batchRight)
        pump { org.robolectric.shadows.ShadowToast.shownToastCount() > toasts }
        assertEquals(cam.getString(scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R.string.capture_image), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // Idling the main looper lets any dialog opened on finish show or close before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse("no progress dialog is left over the camera", org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    /** C1, the second capture screen of the manifest: bound the same way; its callback shows the frame turned upright. */
    @Test
    fun testCameraActivityBindsAndShowsTheCapture() {
        addBackCamera()
        val screen = Robolectric.buildActivity(TestCameraActivity::class.java).setup().get()
        // The screen's ImageCapture and binding are read from their delegate fields by name, so
        // the test works on the same instances the screen uses.
        val capture = screen.`imageCapture$delegate`.value as ImageCapture
        bound(screen) { capture }
        assertTrue(ProcessCameraProvider.getInstance(screen).get().isBound(capture))
        val binding = screen.`binding$delegate`.value as CameraPreviewBinding
        binding.cameraClick.performClick()
        // CameraX holds the request: the frame comes through the screen's own capture callback
        val callback = Class.forName(TestCameraActivity::class.java.name + "${'$'}1").getDeclaredConstructor(TestCameraActivity::class.java)
            .apply { isAccessible = true }.newInstance(screen) as ImageCapture.OnImageCapturedCallback
        // The frame is handed straight to TestCameraActivity$1, the screen's first anonymous
        // class, which was built above with the screen as its outer instance.
        val frame = JpegFrame(400, 300, 90)
        callback.onCaptureSuccess(frame)
        val shown = (binding.saveImageLoaded.drawable as BitmapDrawable).bitmap
        // Here the frame is only turned upright, from 400 x 300 to 300 x 400, with no 90 %
        // scaling.
        assertEquals(300 to 400, shown.width to shown.height)
        // The callback closes the frame it was given.
        assertTrue(frame.closed)
    }
}
