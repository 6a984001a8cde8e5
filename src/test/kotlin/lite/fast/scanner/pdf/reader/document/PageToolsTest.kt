/*
 * Tests the tools reached from the page screen: OCR on a page image with drawn text, the OCR
 * language popup and its stored choice, the signature pad's colours and undo history, and placing
 * a saved signature on the page. pageScreen writes a 640x200 white JPEG, stores it as the only
 * page of a new document and opens BatchDetail on it; every test starts there. ocr() clicks
 * through the language popup and returns the intent for OCRScreen, which the test then builds
 * itself. The signature tests chain page screen, SignatureEditing and AddSignature by replaying
 * each started intent and returning results with receiveResult, so that order of steps is needed.
 */
package lite.fast.scanner.pdf.reader.document

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.clicks.ShareBottomSheet
import app.clicks.ShareMoreBottomSheet
import androidx.recyclerview.widget.RecyclerView
import app.compat.FileUtils
import app.ocr.BottomSheetFragment
import app.ocr.LanguageSelectFragment
import com.pelveno.bitmapencrypt.ui.AddSignature
import com.pelveno.bitmapencrypt.ui.OCRScreen
import com.pelveno.bitmapencrypt.ui.SignatureEditing
import lite.fast.scanner.pdf.reader.languagePopup.Languages
import lite.fast.scanner.pdf.reader.ui.BatchDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.core.content.ContextCompat
import android.os.Looper
import java.time.Duration
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qd.RepositoryDatabase

/** Page tools opened from the page screen: OCR (T1), the signature pad (T2), placing the signature (T3). */
@RunWith(RobolectricTestRunner::class)
class PageToolsTest : DocumentRun() {
    /**
     * Getters, so each use reads the current test's application and Koin graph.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = GlobalContext.get().get<RepositoryDatabase>()

    /** The page screen on a one-page document whose page shows [text] (a blank page for null), opened as BatchScreen opens it. */
    private fun pageScreen(text: String?): BatchDetail {
        // The same file name every time, so a second pageScreen call in one test overwrites the
        // first page's image.
        val file = app.filesDir.resolve("page.jpg")
        val page = Bitmap.createBitmap(640, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Black 64px text starting at x 30 with its baseline at y 120. With null the page stays
        // blank, which the language test needs to get an OCR error.
        if (text != null) Canvas(page).drawText(text, 30f, 120f, Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 64f; color = Color.BLACK })
        file.outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // Creates a folder, a capture-image record and a file row that points at the JPEG and
        // records it as 640 by 200. It then reads the folder back to pass as the intent extra.
        val folder = io {
            val id = store.createBatchFolder(0, "Letter")
            store.createFile(file.path, id, store.insertCaptureImage(file.path, null, "", 200, 640), Pair(640, 200), Pair(640, 200), true, true, 0)
            store.batchDao.getFolder(id)
        }
        // Position 0 is the only page.
        val intent = Intent(app, BatchDetail::class.java).putExtra("Position", 0).putExtra("FolderINFORAMATION", folder).putExtra("IsFromBatch", true)
        val detail = Robolectric.buildActivity(BatchDetail::class.java, intent).setup().get()
        // The adapter fills after setup; one item means the page has loaded.
        pump { detail.adapter.batchItems.size == 1 }
        return detail
    }

    /** The page screen's OCR button, then the language popup's button with [language] chosen: the OCR screen as it opens. */
    private fun ocr(detail: BatchDetail, language: String? = null): Intent {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's debounce
        detail.bindingBottom.layoutOCR.performClick()
        // The popup is a fragment tagged OCRPopup and must be resumed before its binding and
        // spinner are used.
        pump { detail.supportFragmentManager.findFragmentByTag("OCRPopup")?.isResumed == true }
        val popup = detail.supportFragmentManager.findFragmentByTag("OCRPopup") as LanguageSelectFragment
        if (language != null) {
            // Selects by the index of the language's name. indexOfFirst gives -1 when no entry has
            // that name, so the name must match a Languages name exactly.
            popup.binding.languageSpinner.setSelection(popup.languages.indexOfFirst { it.name == language })
            pump { popup.selectedLanguage.name == language } // the spinner reports the choice
        }
        popup.binding.processDocument.performClick()
        // Returns the intent the process button started, not a running OCR screen.
        return started(detail, OCRScreen::class.java)
    }

    @Test
    fun ocrReadsThePageThenCopiesSharesExportsAndReadsAgain() {
        val detail = pageScreen("HELLO WORLD")
        val screen = Robolectric.buildActivity(OCRScreen::class.java, ocr(detail)).setup().get()
        // The result is read only once the text view is non-blank, because recognition fills it
        // after setup.
        pump { screen.binding.resultText.text.isNotBlank() }
        val text = screen.binding.resultText.text.toString()
        // contains rather than equals, so extra characters around the recognised words do not fail
        // the test.
        assertTrue(text, text.contains("HELLO"))

        // The action bar copies the result, and the clipboard's first item must equal it.
        screen.binding.actionBar.performClick()
        assertEquals(text, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        // share the text with an app the sheet offers (two apps on the device take plain text)
        listOf("org.mail", "org.notes").forEach { pkg ->
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(pkg, "$pkg.Send"))
            // Each fake app gets an ACTION_SEND filter for text/plain with the default category,
            // which an implicit send intent of plain text needs to resolve to it.
            shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName(pkg, "$pkg.Send"), IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        }
        // Opens the share sheet again each time it is needed, since each share dismisses the sheet
        // tagged Share_Popup.
        fun sheet(): ShareBottomSheet {
            screen.binding.bottomLayout.performClick()
            pump { (screen.supportFragmentManager.findFragmentByTag("Share_Popup") as? ShareBottomSheet)?.isResumed == true }
            return screen.supportFragmentManager.findFragmentByTag("Share_Popup") as ShareBottomSheet
        }
        val apps = sheet().binding.recyclerApp
        // measure(0, 0) is UNSPECIFIED for both sides; the 600x400 layout then binds the first app
        // row. That first app is org.mail, and the send goes to its package with the OCR text.
        await { apps.apply { measure(0, 0); layout(0, 0, 600, 400) }.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val sent = started(screen) { it.action == Intent.ACTION_SEND }
        assertEquals(listOf(text, "org.mail"), listOf(sent.getStringExtra(Intent.EXTRA_TEXT), sent.`package`))
        pump { screen.supportFragmentManager.findFragmentByTag("Share_Popup") == null }

        // or with any app, through "More" (after both apps): every app that takes text, a pager of grids
        val offered = sheet().binding.recyclerApp
        // Position 2 comes after the two apps.
        await { offered.apply { measure(0, 0); layout(0, 0, 600, 400) }.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        // The More sheet takes the same Share_Popup tag as the sheet it replaces, hence the type
        // check.
        val more = await { (screen.supportFragmentManager.findFragmentByTag("Share_Popup") as? ShareMoreBottomSheet)?.takeIf { it.isResumed } }
        // The pager's first child is a RecyclerView whose first item view is itself the grid of
        // apps.
        val grid = await { (more.binding.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView as RecyclerView? }
        // Position 1 of that grid is the second app, org.notes.
        await { grid.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val other = started(screen) { it.action == Intent.ACTION_SEND }
        assertEquals(listOf(text, "org.notes"), listOf(other.getStringExtra(Intent.EXTRA_TEXT), other.`package`))
        pump { screen.supportFragmentManager.findFragmentByTag("Share_Popup") == null }

        // or export it as a .txt file handed to the share intent
        shadowOf(app).grantPermissions(*FileUtils.getStoragePermissions(app))
        // Storage permissions are granted above before the sheet opens for the export.
        val sheet = sheet()
        sheet.binding.lblExportAsFile.performClick()
        // The export may start either a chooser that wraps the send or a bare
        // ACTION_SEND_MULTIPLE. The chooser's EXTRA_INTENT is unwrapped so both cases are checked
        // alike.
        val share = started(screen) { it.action == Intent.ACTION_CHOOSER || it.action == Intent.ACTION_SEND_MULTIPLE }
        val send = if (share.action == Intent.ACTION_CHOOSER) share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else share
        // single() also requires exactly one exported file.
        val uri = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertTrue(uri.toString(), uri.toString().endsWith(".txt"))
        // Reads the file back through the content resolver and expects exactly the OCR text.
        assertEquals(text, app.contentResolver.openInputStream(uri)!!.reader().readText())

        // The empty text right after the click shows the old result is cleared; the next steps
        // expect the same text once recognition runs again.
        screen.binding.btnCopy.performClick()
        assertEquals("", screen.binding.resultText.text.toString())
        pump { screen.binding.resultText.text.isNotBlank() }
        assertEquals(text, screen.binding.resultText.text.toString())
    }

    @Test
    fun theChosenLanguageIsStoredAndOfferedNextTimeAndABlankPageOffersAnotherLanguage() {
        val detail = pageScreen(null)
        // French travels in the OCR intent as a serialized Languages value under
        // Selected_Language.
        val intent = ocr(detail, "French")
        assertEquals("French", (intent.getSerializableExtra("Selected_Language") as Languages).name)
        // the popup opens on the stored language next time
        val again = ocr(detail)
        assertEquals("French", (again.getSerializableExtra("Selected_Language") as Languages).name)

        // The page is blank, so OCR ends in the error sheet tagged error_ocr instead of producing
        // text.
        val screen = Robolectric.buildActivity(OCRScreen::class.java, again).setup().get()
        pump { screen.supportFragmentManager.findFragmentByTag("error_ocr")?.isResumed == true }
        val error = screen.supportFragmentManager.findFragmentByTag("error_ocr") as BottomSheetFragment
        // The error sheet's languages button opens the OCRPopup again, this time inside the OCR
        // screen.
        error.binding.btnLanguages.performClick()
        pump { screen.supportFragmentManager.findFragmentByTag("OCRPopup")?.isResumed == true }
        val languages = screen.supportFragmentManager.findFragmentByTag("OCRPopup") as LanguageSelectFragment
        languages.binding.languageSpinner.setSelection(languages.languages.indexOfFirst { it.name == "English" })
        pump { languages.selectedLanguage.name == "English" }
        languages.binding.processDocument.performClick()
        // Processing with English closes the error sheet and becomes the screen's selected
        // language.
        pump { !error.isAdded }
        assertEquals("English", screen.selectedLanguage.name)
    }

    /**
     * Sends one gesture with a shared down time t. The first point is DOWN, the last is UP and any
     * points between are MOVE, 10 ms apart. Two points give DOWN then UP with no MOVE.
     */
    private fun stroke(view: View, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // metaState 0: no modifier keys.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0))
        }
    }

    /** The signature screen for the page, as the page screen's signature button opens it. */
    private fun signatureScreen(detail: BatchDetail): SignatureEditing {
        // The page screen starts SignatureEditing, and the test builds the activity from that
        // started intent.
        detail.bindingBottom.layoutAddSignature.performClick()
        return Robolectric.buildActivity(SignatureEditing::class.java, started(detail, SignatureEditing::class.java)).setup().get()
    }

    @Test
    fun signaturePadDrawsInThePenColourUndoesRedoesClearsAndSavesTheTrimmedSignature() {
        val editing = signatureScreen(pageScreen(null))
        // The editing screen's add button starts the pad.
        editing.binding.layoutAddSignature.performClick()
        val pad = Robolectric.buildActivity(AddSignature::class.java, started(editing, AddSignature::class.java)).setup().get()
        val canvas = pad.getBinding().signaturePad
        // Choosing red selects it and deselects black.
        pad.getBinding().colorRed.performClick()
        assertTrue(pad.getBinding().colorRed.isSelected && !pad.getBinding().colorBlack.isSelected)
        // A red stroke along y 20 from x 20 to 100, then a blue one along y 80. The pixels at
        // (60,20) and (60,80) lie on them.
        stroke(canvas, 20f to 20f, 60f to 20f, 100f to 20f)
        pad.getBinding().colorBlue.performClick()
        stroke(canvas, 20f to 80f, 100f to 80f)
        // Takes a fresh signature bitmap on every call, so it reflects each undo and redo.
        fun at(x: Int, y: Int) = canvas.getSignatureBitmap().getPixel(x, y)
        assertEquals(ContextCompat.getColor(pad, R.color.red), at(60, 20))
        assertEquals(ContextCompat.getColor(pad, R.color.blue), at(60, 80))

        // Undo removes only the latest stroke, the blue one; 0 is a fully transparent pixel.
        pad.getBinding().imgUndo.performClick()
        assertEquals(0, at(60, 80))
        assertNotEquals(0, at(60, 20))
        assertTrue(pad.getBinding().imgRedo.isEnabled)
        pad.getBinding().imgRedo.performClick()
        assertNotEquals(0, at(60, 80))
        // After one redo nothing is left to redo, so the redo button is disabled.
        assertTrue(!pad.getBinding().imgRedo.isEnabled)
        // Two more undos remove both strokes, and with nothing left the undo button is disabled.
        pad.getBinding().imgUndo.performClick(); pad.getBinding().imgUndo.performClick()
        assertEquals(0, at(60, 20))
        assertTrue(!pad.getBinding().imgUndo.isEnabled)
        pad.getBinding().imgRedo.performClick()
        assertNotEquals(0, at(60, 20))
        pad.getBinding().lblClear.performClick()
        assertEquals(0, at(60, 20))

        // done with nothing drawn keeps the pad open; with a stroke it saves the drawing trimmed to its ink
        pad.getBinding().lblDone.performClick()
        // The pad is still open after Done, since nothing is drawn.
        assertTrue(!pad.isFinishing)
        stroke(canvas, 30f to 40f, 90f to 60f)
        val ink = canvas.getSignatureBitmap()
        // xs and ys are the columns and rows holding any non-transparent pixel. The saved
        // signature must measure last minus first plus one on each axis; for example, ink in
        // columns 28 to 92 gives a width of 65.
        val xs = (0 until ink.width).filter { x -> (0 until ink.height).any { ink.getPixel(x, it) != 0 } }
        val ys = (0 until ink.height).filter { y -> (0 until ink.width).any { ink.getPixel(it, y) != 0 } }
        pad.getBinding().lblDone.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(pad).resultCode)
        // Reads back the signature the pad saved.
        val saved = FileUtils.loadSignature(pad)!!
        assertEquals(Pair(xs.last() - xs.first() + 1, ys.last() - ys.first() + 1), Pair(saved.width, saved.height))
    }

    @Test
    fun signatureIsPlacedMovedResizedTurnedAndSavedOnThePage() {
        val detail = pageScreen(null)
        val editing = signatureScreen(detail)
        // a signature drawn on the pad, as T2 saves it
        editing.binding.layoutAddSignature.performClick()
        // The intent is kept so the pad's result can be delivered to the editing screen twice.
        val padIntent = started(editing, AddSignature::class.java)
        val pad = Robolectric.buildActivity(AddSignature::class.java, padIntent).setup().get()
        // A three-point stroke, saved by Done.
        stroke(pad.getBinding().signaturePad, 10f to 10f, 120f to 40f, 150f to 10f)
        pad.getBinding().lblDone.performClick()
        // The result carries no extras, so the placed signature comes from what the pad saved.
        shadowOf(editing).receiveResult(padIntent, Activity.RESULT_OK, Intent())
        val clipart = await { editing.clipartViews.singleOrNull()?.takeIf { it.width > 0 } } // placed and laid out
        assertEquals(editing.binding.rootImageLayout, clipart.parent)

        // One drag: DOWN at from, then MOVE and UP at to, 20 ms apart. Margins and sizes are read
        // after the view is laid out again.
        fun touch(view: View, from: Pair<Float, Float>, to: Pair<Float, Float>) {
            val t = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.first, from.second, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to.first, to.second, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, to.first, to.second, 0))
            pump { !clipart.isLayoutRequested } // laid out again
        }
        val left = clipart.layoutParams.leftMargin
        touch(clipart, 50f to 50f, 80f to 70f)
        // Dragging from (50,50) to (80,70) moves the left margin by the x distance, 30.
        assertEquals(left + 30, clipart.layoutParams.leftMargin)
        val width = clipart.width
        // Dragging the scale handle outward by (60,40) must make the view wider.
        touch(clipart.scaleButton!!, 300f to 200f, 360f to 240f)
        assertTrue("${clipart.width} after $width", clipart.width > width)
        // Dragging the rotate handle sets a non-zero rotation on the container.
        touch(clipart.rotateButton!!, 300f to 200f, 200f to 300f)
        assertNotEquals(0f, clipart.container!!.rotation)

        // a second copy, placed and then taken off with its delete handle
        shadowOf(editing).receiveResult(padIntent, Activity.RESULT_OK, Intent())
        // The same pad result adds a second copy.
        pump { editing.clipartViews.size == 2 }
        val second = editing.clipartViews.last()
        assertEquals(2, editing.clipartViews.size)
        // Delete removes the copy from clipartViews and detaches it from its parent, leaving only
        // the first.
        second.deleteButton!!.performClick()
        assertEquals(listOf(clipart), editing.clipartViews.toList())
        assertEquals(null, second.parent)

        // The page image before saving, for comparison.
        val before = BitmapFactory.decodeFile(detail.adapter.batchItems[0].label)
        // Save writes into the page file and answers with Position 0.
        editing.binding.lblSave.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(editing).resultCode)
        assertEquals(0, shadowOf(editing).resultIntent.getIntExtra("Position", -1))
        val after = BitmapFactory.decodeFile(detail.adapter.batchItems[0].label)
        // Samples every fourth pixel for one that is dark in red (below 128) after saving but was
        // light (above 200) before, which is signature ink on the white page. The coordinates are
        // clamped in case the two sizes differ.
        assertTrue((0 until after.width step 4).any { x -> (0 until after.height step 4).any { y -> Color.red(after.getPixel(x, y)) < 128 && Color.red(before.getPixel(x.coerceAtMost(before.width - 1), y.coerceAtMost(before.height - 1))) > 200 } })

        // the page screen takes the result and shows the page again
        shadowOf(detail).receiveResult(editing.intent, Activity.RESULT_OK, shadowOf(editing).resultIntent)
        // changed is true once the page screen has taken the result.
        assertTrue(detail.changed)
    }
}
