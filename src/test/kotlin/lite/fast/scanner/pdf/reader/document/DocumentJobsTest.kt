/*
 * Drives the document screens end to end under Robolectric. Each test writes a document of real
 * JPEG pages into the store, starts the app to Home, opens the document, and then acts on it
 * through clicks, menu items and synthetic touch events. Robolectric does not launch the
 * activities a screen starts, so each test takes the requested intent and builds the next activity
 * from it by hand. Results are checked both against the adapter's rows and against the order the
 * Repository returns, so the display and the stored state must agree.
 */
package lite.fast.scanner.pdf.reader.document

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import java.time.Duration
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.batch2.BatchDashboardAdapter
import app.repository.Repository
import app.compat.FileUtils
import utils.AppUtils
import com.pelveno.bitmapencrypt.ui.SignatureEditing
import lite.fast.scanner.pdf.reader.ui.CroppingScreen
import lite.fast.scanner.pdf.reader.ui.CameraScreen
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen
import lite.fast.scanner.pdf.reader.ui.MoveBatchFiles
import org.junit.Assert.assertTrue
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import android.graphics.Bitmap
import android.graphics.Color
import app.batch2.BatchDetailAdapter
import app.batch2.FolderListAdapter
import lite.fast.scanner.pdf.reader.ui.BatchDetail
import lite.fast.scanner.pdf.reader.ui.BatchScreen
import lite.fast.scanner.room.database.Entities.FileRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import androidx.appcompat.widget.Toolbar
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qd.RepositoryDatabase

/** The document screen (BatchScreen), the page screen (BatchDetail) and moving pages, opened from Home. */
@RunWith(RobolectricTestRunner::class)
class DocumentJobsTest : DocumentRun() {
    /**
     * Looked up on each access, so it always comes from the Koin context current at that moment
     * rather than from an earlier run.
     */
    private val store get() = GlobalContext.get().get<RepositoryDatabase>()

    /** A document with a page per colour: real JPEGs under the app's files dir, stored as a capture stores them. */
    private fun document(name: String, vararg colours: Int): Long = io {
        // Parent 0 is the root that Home lists, so the document appears as a row there; with no
        // colours given, as for "Invoices", the document has no pages.
        val id = store.createBatchFolder(0, name)
        colours.forEachIndexed { i, colour ->
            val file = RuntimeEnvironment.getApplication().filesDir.resolve("$name-$i.jpg")
            // Each page is a 60x80 bitmap filled with one colour and written as a JPEG named
            // "<name>-<i>.jpg". The later assertions identify pages by this file name alone.
            file.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val image = store.insertCaptureImage(file.path, null, "", 80, 60)
            store.createFile(file.path, id, image, Pair(60, 80), Pair(60, 80), true, true, 0)
        }
        // The returned folder id is the one stored() and the database lookups take.
        id
    }

    /**
     * The first adapter item is not a page and is dropped. Every other item must be an
     * ImageListItem or the cast throws. For example, a label ending in "/Receipt-0.jpg" yields
     * "Receipt-0.jpg".
     */
    private fun pages(screen: BatchScreen) = screen.adapter?.items.orEmpty().drop(1).map { (it as BatchDetailAdapter.ImageListItem).item.label.substringAfterLast('/') }

    /** Home -> the document's row -> BatchScreen as Home starts it. */
    private fun openDocument(): BatchScreen {
        val started = start()
        // The row is found by the mode "Receipt". A document by any other name gives index -1, so
        // every test that opens a document names it "Receipt".
        started.home.onItemClick(started.list.folderAdapter!!.listOfItem.indexOfFirst { (it as? FolderListAdapter.BatchItem)?.item?.mode == "Receipt" })
        val intent = started(started.home, BatchScreen::class.java)
        val screen = Robolectric.buildActivity(BatchScreen::class.java, intent).setup().get()
        // More than one item means at least one page has loaded besides the leading item.
        pump { (screen.adapter?.items?.size ?: 0) > 1 }
        return screen
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Lays the list out as the screen would on the next frame, so its rows have view holders. */
    private fun laidOut(list: RecyclerView) = list.apply { measure(exactly(480), exactly(1600)); layout(0, 0, 480, 1600) }
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    /**
     * Reads the page order as the store holds it, reduced to file names, so that it compares
     * directly with pages().
     */
    private fun stored(id: Long) = io { GlobalContext.get().get<Repository>().getGroupFiles(id) }.map { it.label.substringAfterLast('/') }
    private fun dialogView(activity: AppCompatActivity, tag: String): View {
        // The dialog of a DialogFragment may not exist before the fragment is resumed, so the wait
        // comes before dialog!! is used.
        pump { activity.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }
    private fun shared(from: Activity): List<Uri> {
        // Accepts a chooser or any action beginning with ACTION_SEND, which covers SEND and
        // SEND_MULTIPLE. Because started() keeps the last match, this is the most recent share.
        val share = started(from) { it.action == Intent.ACTION_CHOOSER || it.action?.startsWith(Intent.ACTION_SEND) == true }
        val send = if (share.action == Intent.ACTION_CHOOSER) share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else share
        // A multi-page share carries a list of streams; a single share falls back to its one
        // EXTRA_STREAM.
        return send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) ?: listOf(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
    }

    @Test
    fun documentScreenShowsThePagesAndOpensOne() {
        document("Receipt", Color.RED, Color.GREEN, Color.BLUE)
        val screen = openDocument()
        assertEquals(listOf("Receipt-0.jpg", "Receipt-1.jpg", "Receipt-2.jpg"), pages(screen))
        // pages are added with the camera or from the gallery, into this document
        shadowOf(app).grantPermissions(*AppUtils.getRequiredPermissions(screen)!!, *FileUtils.getStoragePermissions(app))
        screen.mainBinding.fabCamera.performClick()
        // The document's id travels to the camera as upperFolderId, equal to the screen's
        // folder.lastModified.
        assertEquals(screen.folder.lastModified, started(screen, CameraScreen::class.java).getLongExtra("upperFolderId", 0))
        shadowOf(screen).clickMenuItem(R.id.actionImportGallery)
        val gallery = started(screen, GalleryScreen::class.java)
        assertEquals(listOf(screen.folder.lastModified, true), listOf(gallery.getLongExtra("upperFolderId", 0), gallery.getBooleanExtra("IsFromBatch", false)))
        // Adapter position 2 is the second page, since position 0 is the leading item. The detail
        // intent therefore carries Position 1, and the pager's counter reads "2/3".
        screen.onEvent(2)
        val intent = started(screen, BatchDetail::class.java)
        assertEquals(1, intent.getIntExtra("Position", -1))

        val detail = Robolectric.buildActivity(BatchDetail::class.java, intent).setup().get()
        pump { detail.adapter.batchItems.size == 3 }
        assertEquals(1, detail.bindingContent.pagerBatchDetail.currentItem)
        assertEquals("2/3", detail.bindingContent.lblCount.text.toString())
    }


    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen: the grid shows the three rows the pages are dragged over
    fun pagesAreDraggedInSelectionModeStoredSoAndSelectedPagesDeleted() {
        val id = document("Receipt", Color.RED, Color.GREEN, Color.BLUE, Color.BLACK)
        val screen = openDocument()
        shadowOf(screen).clickMenuItem(R.id.actionSelect)
        // Both the static selection flag and the touch helper must be ready before a drag can be
        // recognised.
        pump { BatchDetailAdapter.isSelectionMode && screen.itemTouchHelper != null }
        // hold a page, move it along the grid onto another's place, let go
        val recycler = screen.listBinding.recyclerBatch
        fun drag(fromPosition: Int, toPosition: Int) {
            // Position 4 is the last of four pages after the leading item. Its holder existing
            // means the whole grid is laid out.
            pump { !recycler.isLayoutRequested && recycler.findViewHolderForAdapterPosition(4) != null } // laid out on screen
            // Each point is the centre of that row's view; the gesture keeps from.x and moves only
            // in y.
            val (from, to) = listOf(fromPosition, toPosition).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView.let { v -> PointF(v.left + v.width / 2f, v.top + v.height / 2f) } }
            // All events of one gesture share the same down time.
            val down = SystemClock.uptimeMillis()
            fun finger(action: Int, y: Float) {
                recycler.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from.x, y, 0))
                pump { !recycler.isLayoutRequested }
            }
            finger(MotionEvent.ACTION_DOWN, from.y)
            // Advances the main looper's clock past the long-press timeout, so the held finger
            // counts as a long press and the drag begins.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
            // Twelve steps of a tenth each end past the target: from y 100 to y 300, step 12 lands
            // at 340.
            for (step in 1..12) finger(MotionEvent.ACTION_MOVE, from.y + (to.y - from.y) * step / 10f) // a little past, as a finger overshoots
            finger(MotionEvent.ACTION_UP, from.y + (to.y - from.y) * 1.2f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the page settles in its place
        }
        // the first page down onto the third's place
        drag(1, 3)
        // the grid shows the new order once it is stored (the test waits on the grid: the store runs on the main thread)
        pump { pages(screen)[2] == "Receipt-0.jpg" }
        // Moving Receipt-0 onto the third place shifts the two pages before it up: [0,1,2,3]
        // becomes [1,2,0,3].
        assertEquals(listOf("Receipt-1.jpg", "Receipt-2.jpg", "Receipt-0.jpg", "Receipt-3.jpg"), pages(screen))
        assertEquals(pages(screen), stored(id))
        // in the same selection, the last page up two places to the second (the first row is the grid's top edge, where a drag scrolls)
        drag(4, 2)
        pump { pages(screen)[1] == "Receipt-3.jpg" }
        assertEquals(listOf("Receipt-1.jpg", "Receipt-3.jpg", "Receipt-2.jpg", "Receipt-0.jpg"), pages(screen))
        assertEquals(pages(screen), stored(id))

        // select two pages and delete them
        screen.adapter!!.clearSelection()
        laidOut(recycler)
        // In the order [1,3,2,0], adapter positions 1 and 4 are Receipt-1 and Receipt-0, so
        // deleting them leaves Receipt-3 then Receipt-2.
        screen.onEvent(1); screen.onEvent(4)
        // The bottom bar with the delete action shows once pages are selected.
        assertEquals(View.VISIBLE, screen.bottomBinding.root.visibility)
        screen.bottomBinding.layoutDelete.performClick()
        confirm()
        // The store is waited on first and the grid afterwards, since the grid refreshes only
        // after the deletion is stored.
        pump { stored(id).size == 2 }
        assertEquals(listOf("Receipt-3.jpg", "Receipt-2.jpg"), stored(id))
        pump { pages(screen).size == 2 }
        assertEquals(stored(id), pages(screen))
    }

    @Test
    fun selectedPagesMoveIntoAFoundDocumentOrANewOne() {
        val id = document("Receipt", Color.RED, Color.GREEN, Color.BLUE)
        val other = document("Letters", Color.BLACK)
        document("Invoices")
        val screen = openDocument()
        // The long click puts the screen into selection mode. The page that moves is Receipt-1 at
        // adapter position 2, marked by onEvent(2).
        screen.onItemLongClick(null, 2)
        pump { BatchDetailAdapter.isSelectionMode }
        laidOut(screen.listBinding.recyclerBatch)
        screen.onEvent(2)
        screen.bottomBinding.layoutMoveFolder.performClick()
        val moveIntent = started(screen, MoveBatchFiles::class.java)
        val move = Robolectric.buildActivity(MoveBatchFiles::class.java, moveIntent).setup().get()
        // Two rows are Letters and Invoices; the source document Receipt is not among them.
        pump { move.adapter?.items?.size == 2 }
        // search narrows the documents offered (the one the pages come from is never offered)
        pump { move.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search) != null }
        (move.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView).setQuery("lett", false)
        // The query "lett" leaves only Letters, so the match ignores case.
        pump { move.adapter!!.items.map { it.mode } == listOf("Letters") }
        val row = laidOut(move.findViewById(R.id.reyclerBatchs)).findViewHolderForAdapterPosition(0)!!
        (row as BatchDashboardAdapter.BatchDashboardViewHolder).fileContainer.performClick()
        pump { move.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(move).resultCode)
        // The result names the source document, which lets the document screen reload its own
        // pages.
        assertEquals(id, shadowOf(move).resultIntent.getLongExtra("upperFolderId", 0))
        assertEquals(listOf("Receipt-0.jpg", "Receipt-2.jpg"), stored(id))
        // Letters keeps its own page first, and the moved page follows it.
        assertEquals(listOf("Letters-0.jpg", "Receipt-1.jpg"), stored(other))
        // the document screen reloads its pages from the result
        shadowOf(screen).receiveResult(moveIntent, Activity.RESULT_OK, shadowOf(move).resultIntent)
        pump { pages(screen) == listOf("Receipt-0.jpg", "Receipt-2.jpg") }
        assertEquals(listOf("Receipt-0.jpg", "Receipt-2.jpg"), pages(screen))

        // into a new document
        val again = Robolectric.buildActivity(MoveBatchFiles::class.java, Intent(moveIntent).putExtra("Selected_Batch_File", arrayListOf(io { GlobalContext.get().get<Repository>().getGroupFiles(id) }[1]))).setup().get()
        shadowOf(again).clickMenuItem(R.id.action_create_batch)
        pump { again.isFinishing }
        assertEquals(listOf("Receipt-0.jpg"), stored(id))
        // single() requires exactly one document found by searchFolders for these arguments, and
        // its lastModified serves as the id for stored().
        val created = io { store.folderDao.searchFolders(id, app.getString(R.string.app_name), "File") }.single()
        assertEquals(listOf("Receipt-2.jpg"), stored(created.lastModified))
    }

    @Test
    fun pageScreenRotatesDeletesAndOpensItsTools() {
        val id = document("Receipt", Color.RED, Color.GREEN, Color.BLUE)
        val screen = openDocument()
        screen.onEvent(2)
        val detail = Robolectric.buildActivity(BatchDetail::class.java, started(screen, BatchDetail::class.java)).setup().get()
        // The pager must also settle on the second page, since page is read from position 1.
        pump { detail.adapter.batchItems.size == 3 && detail.bindingContent.pagerBatchDetail.currentItem == 1 }
        val page = detail.adapter.batchItems[1]

        detail.bindingBottom.layoutRotate.performClick()
        // Waits until the stored record of the second page has thumbnailId 90.
        pump { io { GlobalContext.get().get<Repository>().getGroupFiles(id) }[1].thumbnailId == 90 }
        // The file was written 60 wide and 80 tall. Decoding it as 80x60 shows that rotating
        // rewrote the JPEG itself.
        assertEquals(listOf(80, 60), BitmapFactory.decodeFile(page.label).let { listOf(it.width, it.height) })

        detail.bindingBottom.layoutCrop.performClick()
        // The crop screen receives the page's lastScanTime as FileId.
        assertEquals(page.lastScanTime, started(detail, CroppingScreen::class.java).getLongExtra("FileId", 0))
        detail.bindingBottom.layoutAddSignature.performClick()
        assertEquals(page.label, (started(detail, SignatureEditing::class.java).getSerializableExtra("FileInformation") as FileRecord).label)
        shadowOf(detail).clickMenuItem(R.id.actionShare)
        val share = dialogView(detail, "SaveWindow")
        // With the dialog's default choice, saving shares the one page as a single .jpg.
        share.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(shared(detail).single().toString().endsWith(".jpg"))

        detail.bindingBottom.layoutDelete.performClick()
        confirm()
        // Both conditions are awaited, because the store and the pager's adapter update
        // separately.
        pump { stored(id).size == 2 && detail.adapter.batchItems.size == 2 }
        assertEquals(listOf("Receipt-0.jpg", "Receipt-2.jpg"), stored(id))
        // After the second of three pages is deleted, the counter shows the second of the two that
        // remain.
        assertEquals("2/2", detail.bindingContent.lblCount.text.toString())
        detail.onBackPressed()
        // Leaving the page screen reports RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    @Test
    fun documentIsSharedAtAQualitySavedToTheGalleryAndRenamed() {
        val id = document("Receipt", Color.RED, Color.GREEN)
        val screen = openDocument()
        // share as PDF at the lowest quality: one PDF of both pages
        shadowOf(screen).clickMenuItem(R.id.action_share)
        // Picks PDF and the low quality before saving, so the share carries one stream.
        dialogView(screen, "SaveWindow").run { findViewById<View>(R.id.btnPdf).performClick(); findViewById<View>(R.id.low).performClick(); findViewById<View>(R.id.btnSave).performClick() }
        val pdf = shared(screen).single()
        // The page count is read from the shared URI through the content resolver, one page per
        // image.
        assertEquals(2, com.lowagie.text.pdf.PdfReader(app.contentResolver.openInputStream(pdf)).numberOfPages)
        // as images
        shadowOf(screen).clickMenuItem(R.id.action_share)
        // With the format left as it is, the share carries one stream per page.
        dialogView(screen, "SaveWindow").findViewById<View>(R.id.btnSave).performClick()
        assertEquals(2, shared(screen).size)
        // convert to PDF and share
        shadowOf(screen).clickMenuItem(R.id.action_convert_pdf)
        assertEquals(2, com.lowagie.text.pdf.PdfReader(app.contentResolver.openInputStream(shared(screen).single())).numberOfPages)
        // save the PDF and the selected images to the gallery (MediaStore rows)
        val inserted = { shadowOf(app.contentResolver).insertStatements.map { it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) } }
        shadowOf(screen).clickMenuItem(R.id.actionSavePdf)
        pump { "Receipt.pdf" in inserted() }
        shadowOf(screen).clickMenuItem(R.id.actionSelect)
        pump { BatchDetailAdapter.isSelectionMode }
        laidOut(screen.listBinding.recyclerBatch)
        screen.onEvent(2)
        screen.bottomBinding.layoutSaveTo.performClick()
        // Two inserts means the PDF plus the single selected image, Receipt-1.
        pump { inserted().size == 2 }
        // Trimming at ".jp" turns "Receipt-1.jpg" into "Receipt-1". "Receipt.pdf" contains no
        // ".jp" and stays as it is.
        assertEquals(listOf("Receipt.pdf", "Receipt-1"), inserted().map { it.substringBeforeLast(".jp") })
        // rename
        shadowOf(screen).clickMenuItem(R.id.action_rename)
        dialogView(screen, "RenameFolder").run { findViewById<EditText>(R.id.editFolderName).setText("Invoice"); findViewById<View>(R.id.btnSave).performClick() }
        // The rename is checked in the store, where the folder's mode holds the new name.
        pump { io { store.folderDao.getFolderById(id) }!!.mode == "Invoice" }
        assertEquals("Invoice", io { store.folderDao.getFolderById(id) }!!.mode)
    }
}
