/*
 * Drives one captured page through cropping and the single-page editor, then checks the filter
 * strip, the rotation counter and the saved file. Each screen is built from the intent the
 * previous one started, and pump polls the main looper until a view is ready before the test acts
 * on it. The saved page is found through the Repository in Koin's global context, using the folder
 * id from the editor's result intent.
 */
package lite.fast.scanner.pdf.reader.scan

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import app.batch2.FilterPickerAdapter
import app.repository.Repository
import kotlinx.coroutines.runBlocking
import lite.fast.scanner.pdf.reader.ui.CroppingScreen
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The editor's rules: filter 1 is the page as cropped; rotation steps a quarter turn and wraps after a whole one. */
@RunWith(RobolectricTestRunner::class)
class ScanRulesTest : ScanRun() {

    @Test
    fun theOriginalFilterAndTheRotationSteps() {
        // The frame is 400 pixels wide and 300 high, with a rotation of 90 reported in its image
        // info.
        shoot(openCamera(), JpegFrame(400, 300, 90))
        val crop = Robolectric.buildActivity(CroppingScreen::class.java, nextScreen(CroppingScreen::class.java)).setup().get()
        // Clicking Next before a listener is attached would do nothing, so the test waits for one
        // first.
        pump { crop.binding.bottomMenu.layoutNext.hasOnClickListeners() }
        crop.binding.bottomMenu.layoutNext.performClick()
        val edit = Robolectric.buildActivity(SingleProcessingScreen::class.java, nextScreen(SingleProcessingScreen::class.java)).setup().get()
        pump { (edit.filterAdapter?.itemCount ?: 0) > 3 && edit.binding.bottomBar.layoutSave.hasOnClickListeners() }
        val strip = edit.filterAdapter!!
        // Binds a new view holder for position i and clicks it, so the choice does not depend on
        // which rows the RecyclerView has laid out.
        val pick = { i: Int -> (strip.onCreateViewHolder(edit.binding.filterRecycler, 0).also { strip.onBindViewHolder(it, i) } as FilterPickerAdapter.FilterPickerViewHolder).layout.performClick() }
        // the red mark of the page, at the top right of the crop
        val mark = { (edit.binding.imageView.drawable as BitmapDrawable).bitmap.let { it.getPixel(it.width * 85 / 100, it.height * 18 / 100) } }
        pick(9)
        // After filter 9, the mark's green rises above 30 while its red stays below 120, so the
        // pixel is no longer the pure red of the page.
        pump { Color.green(mark()) > 30 }
        assertTrue(Color.red(mark()) < 120) // grey
        pick(1)
        pump { Color.red(mark()) > 200 }
        assertTrue(Color.green(mark()) < 100) // red again: the page unfiltered
        // pendingFilter holds the index of the last picked filter.
        assertEquals(1, edit.pendingFilter)

        // Each of the five presses records the rotation, clicks, and waits until the value
        // changes, so every step is read only after it is applied.
        val steps = (1..5).map { val before = edit.rotation; edit.binding.bottomBar.layoutRotate.performClick(); pump { edit.rotation != before }; edit.rotation }
        // The counter reaches 360 before wrapping, so the fifth press gives 90 rather than 0.
        assertEquals(listOf(90, 180, 270, 360, 90), steps)
        // Read before saving so that its size can be compared with the saved file.
        val cropped = BitmapFactory.decodeFile(edit.imageController.pathImageEditing)
        edit.binding.bottomBar.layoutSave.performClick()
        pump { edit.isFinishing }
        val docId = shadowOf(edit).resultIntent.getLongExtra("upperFolderId", -1)
        // single() fails unless the document holds exactly one file; that file's label is used as
        // its path.
        val saved = BitmapFactory.decodeFile(runBlocking { GlobalContext.get().get<Repository>().getGroupFiles(docId) }.single().label)
        // The net turn is one quarter, so width and height swap: a cropped h by w page is saved as
        // w by h.
        assertEquals(cropped.height to cropped.width, saved.width to saved.height)
        val savedMark = saved.getPixel(saved.width * 18 / 100, saved.height * 15 / 100) // turned a quarter back: top left
        assertTrue(Color.red(savedMark) > 200 && Color.green(savedMark) < 100)
    }
}
