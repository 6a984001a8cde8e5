/*
 * Defines HomeRun, a set of helpers that create documents with real JPEG pages and drive Home's
 * rows, popup menus, dialogs and selection bar. HomeJobsTest uses them for folder navigation,
 * create, rename, delete, move, sort, search, selection and sharing. Each test stores its folders
 * and documents before calling start, since Home lists what exists when it opens. The helpers find
 * rows by name through position and holder, so they keep working under any sort order. tap waits
 * for the selection count to change when selection mode is involved, and shared reads the files
 * behind the latest share intent through the content resolver.
 */
package lite.fast.scanner.pdf.reader.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.view.children
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import app.batch2.FolderListAdapter
import app.export.dialog.SaveOptionsDialog
import lite.fast.scanner.pdf.reader.Utils.QualityType
import app.ui.list.FileViewHolder
import app.ui.list.FolderViewHolder
import kotlinx.coroutines.runBlocking
import lite.fast.scanner.pdf.reader.AppRun
import lite.fast.scanner.room.database.Entities.FolderRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import qd.RepositoryDatabase
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import java.io.File

/** Home as its jobs' tests use it: documents with real pages, rows tapped, menus and dialogs answered. */
abstract class HomeRun : AppRun() {
    /** Selection mode is a static that would carry the last test's state into the next. */
    @org.junit.Before
    fun freshStatics() {
        FolderListAdapter.selectionMode = false
    }

    /**
     * A getter, so each use reads the current Koin graph.
     */
    internal val store get() = GlobalContext.get().get<RepositoryDatabase>()

    /** A document in [parent] with [pages] real JPEG pages under the app's files dir, as a scan leaves them. */
    internal fun document(parent: Long, name: String, pages: Int = 1, processed: Boolean = true): Long = io {
        // Parent 0 is the top level that Home lists first.
        val id = store.createBatchFolder(parent, name)
        repeat(pages) { n ->
            val file = File(RuntimeEnvironment.getApplication().filesDir, "$name-$n.jpg")
            // Seeded by page index, so page n has the same noise in every document. Or-ing with
            // Color.BLACK sets the alpha byte, so every pixel is opaque.
            val noise = java.util.Random(n.toLong()).let { r -> IntArray(60 * 80) { r.nextInt() or Color.BLACK } }
            val bitmap = Bitmap.createBitmap(noise, 60, 80, Bitmap.Config.ARGB_8888)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            // The four corners of the 60x80 image, as crop points.
            val image = store.insertCaptureImage(file.path, arrayOf(Point(0, 0), Point(60, 0), Point(60, 80), Point(0, 80)), "", 80, 60)
            // processed is passed through to createFile; the other flags are fixed.
            store.createFile(file.path, id, image, Pair(60, 80), Pair(60, 80), processed, true, 0)
        }
        id
    }

    internal fun Started.title() = home.findViewById<Toolbar>(R.id.toolbar).title.toString()
    /**
     * Matches folders (FolderItem) and documents (BatchItem) alike; gives -1 if no row has that
     * name.
     */
    internal fun Started.position(name: String) = list.folderAdapter!!.listOfItem.indexOfFirst {
        (it as? FolderListAdapter.FolderItem)?.item?.mode == name || (it as? FolderListAdapter.BatchItem)?.item?.mode == name
    }
    /**
     * Holders exist only for rows that are laid out. The position is looked up again after
     * waiting, in case the list changed meanwhile.
     */
    internal fun Started.holder(name: String) = pump { list.folderRecycler?.findViewHolderForAdapterPosition(position(name)) != null }
        .let { list.folderRecycler!!.findViewHolderForAdapterPosition(position(name))!! }

    /** Taps (or long-presses) the row of [name]. */
    internal fun Started.tap(name: String, long: Boolean = false) {
        // Folder rows are clicked through folderLayout and document rows through fileLayout; any
        // other holder type fails the cast.
        val row = holder(name).let { if (it is FolderViewHolder) it.folderLayout else (it as FileViewHolder).fileLayout }
        // The count before the tap, so a change in the selection can be detected.
        val selected = list.folderAdapter!!.selectedCount
        if (long) row.performLongClick() else row.performClick()
        // in selection mode (or entering it) the next step needs the changed selection
        if (long || FolderListAdapter.selectionMode) pump { FolderListAdapter.selectionMode && list.folderAdapter!!.selectedCount != selected }
    }

    /** Picks [item] of Home's toolbar menu popup (create folder, grid, sort, select all). */
    internal fun Started.homeMenu(item: Int) {
        // Opens the overflow popup through action_menu, then clicks the item's view inside the
        // popup's content.
        home.onOptionsItemSelected(home.menuMain.findItem(R.id.action_menu))
        pump { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(item).performClick()
    }

    /** The view [id] of the latest dialog, once that dialog shows with it. */
    internal fun dialogView(id: Int): View = shownDialog(id).findViewById(id)

    /** Picks [item] of the row menu of [name]. */
    internal fun Started.rowMenu(name: String, item: Int) {
        // Taps the row's menu icon, which shows the row menu in a popup window.
        holder(name).let { (it as? FolderViewHolder)?.menuImage ?: (it as FileViewHolder).menuImage }.performClick()
        val content = await { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }.contentView
        // generateSequence yields each level of children in turn and stops at the first empty
        // level. Flattening gives every view breadth-first, and the first ListView is the menu.
        val list = generateSequence(listOf(content)) { views -> views.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<ListView>().first()
        // The entry whose itemId matches item; first() throws if the menu lacks it.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == item }
        // Clicks with the adapter's own view and id, as a tap on that row would.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    }

    /** Types [text] in the open name dialog and saves it. */
    internal fun saveName(text: String) {
        (dialogView(R.id.editFolderName) as TextView).text = text
        // Save is tapped only after the name field has been set.
        dialogView(R.id.btnSave).performClick()
    }

    /** Taps [id] of the selection bar, once it shows. */
    internal fun Started.bottom(id: Int) = await { list.dashboardBottomMenu.takeIf { it.isShown } }.findViewById<View>(id).performClick()
    /** The share intent Home hands on, and the files its stream URIs name (read through the FileProvider). */
    internal fun Started.shared(): Pair<Intent, List<ByteArray>> {
        // nextStartedActivity takes the intent off the queue, so the first non-null one is kept
        // across retries.
        var sent: Intent? = null
        pump { sent = sent ?: shadowOf(home).nextStartedActivity; sent != null }
        // The message includes the latest toast to show why nothing was started.
        assertTrue("nothing shared; last toast: ${ShadowToast.getTextOfLatestToast()}", sent != null)
        val uris = sent!!.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // Every URI must use the app's FileProvider authority.
        assertTrue(uris.all { it.authority == "scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.myProvider" })
        return Pair(sent!!, uris.map { uri -> home.contentResolver.openInputStream(uri)!!.use { it.readBytes() } })
    }
    /**
     * Maps each page record to the file its label names; used to check that deletion removes the
     * files.
     */
    internal fun pages(document: Long) = runBlocking { store.batchDao.getFilesByGroup(document) }.map { File(it.label) }
}

/** Jobs S2–S11: Home's folder tree, its folder and document actions and sharing, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : HomeRun() {
    @Test
    fun s2FolderTreeTitlesGridAndOpeningADocument() {
        // Work holds Taxes, which holds the document; Receipt sits at the top level.
        val work = io { store.createFolder("Work", 0) }
        val sub = io { store.createFolder("Taxes", work) }
        document(sub, "Return 2025")
        document(0, "Receipt")
        val started = start()
        assertEquals(listOf("Work", "Receipt"), started.names)
        assertEquals(false, started.emptyShown)
        started.tap("Work")
        pump { started.names == listOf("Taxes") && started.title() == "Work" } // the title comes by its own query
        assertEquals(listOf("Taxes"), started.names)
        assertEquals("Work", started.title())
        started.tap("Taxes")
        pump { started.names == listOf("Return 2025") && started.title() == "Taxes" }
        assertEquals("Taxes", started.title())
        // The grid entry switches the list to three columns.
        started.homeMenu(R.id.btnGrid)
        pump { started.list.folderAdapter!!.layoutManager.spanCount == 3 }
        assertEquals(3, started.list.folderAdapter!!.layoutManager.spanCount)
        started.tap("Return 2025")
        // Opening a document starts BatchScreen with the folder record under FolderINFORAMATION.
        val opened = await { shadowOf(started.home).nextStartedActivity }
        assertEquals("BatchScreen", opened.component!!.shortClassName.substringAfterLast('.'))
        assertEquals("Return 2025", (opened.getSerializableExtra("FolderINFORAMATION") as FolderRecord).mode)
        val batch = org.robolectric.Robolectric.buildActivity(lite.fast.scanner.pdf.reader.ui.BatchScreen::class.java, opened).setup().get()
        // Two items for a one-page document: the adapter holds one more item than there are pages.
        pump { batch.adapter?.itemCount == 2 }
        assertEquals(2, batch.adapter!!.itemCount)
        // its camera adds a page: it does not claim to edit an existing page (whose file would be "empty")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*utils.AppUtils.getRequiredPermissions(batch))
        // The camera is started with OpenCameraFromBatch true and IsFromBatch false.
        batch.mainBinding.fabCamera.performClick()
        val camera = await { shadowOf(batch).nextStartedActivity }
        assertEquals(listOf(true, false), listOf(camera.getBooleanExtra("OpenCameraFromBatch", false), camera.getBooleanExtra("IsFromBatch", false)))
        // Back goes up one level, from Taxes to Work.
        started.home.onBackPressed()
        pump { started.names == listOf("Taxes") && started.title() == "Work" }
        assertEquals("Work", started.title())
        // the grid is read back on the next start
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        // The started-activity queue is drained before this second start.
        val again = start()
        // The column count survives the restart.
        assertEquals(3, (again.list.folderRecycler!!.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun s3CreateFolderRefusesATakenName() {
        io { store.createFolder("Bills", 0) }
        val started = start()
        // The dialog proposes the name "New Folder".
        started.homeMenu(R.id.btnCreateFolder)
        val name = dialogView(R.id.editFolderName) as TextView
        pump { name.text.toString() == "New Folder" }
        name.text = "Bills"
        // A taken name is refused with the folderSameName toast and the dialog stays open, so the
        // same field is edited again.
        dialogView(R.id.btnSave).performClick()
        pump { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(started.home.getString(R.string.folderSameName), ShadowToast.getTextOfLatestToast())
        name.text = "Bills 2"
        dialogView(R.id.btnSave).performClick()
        // A free name creates the folder and opens it: the title is the new name and the list is
        // empty.
        pump { started.title() == "Bills 2" }
        assertEquals("Bills 2", started.title())
        assertEquals(emptyList<String>(), started.names)
        assertTrue(started.emptyShown)
    }

    @Test
    fun s4RenameAFolderFromItsMenuAndADocumentFromTheBottomBar() {
        val bills = io { store.createFolder("Bills", 0) }
        val scan = document(0, "Scan")
        val started = start()
        // Renaming a folder goes through its row menu and the name dialog.
        started.rowMenu("Bills", R.id.action_rename)
        saveName("Bills 2025")
        pump { started.names == listOf("Bills 2025", "Scan") && !ShadowDialog.getLatestDialog().isShowing } // the renamed row arrived
        assertEquals(listOf("Bills 2025", "Scan"), started.names)
        assertEquals("Bills 2025", io { store.folderDao.getFolderById(bills)!!.mode })
        // A long press enters selection mode with Scan selected; the bar's rename opens the same
        // name dialog.
        started.tap("Scan", long = true)
        started.bottom(R.id.layoutRename)
        saveName("Lease")
        // Saving the name also ends selection mode.
        pump { started.names == listOf("Bills 2025", "Lease") && !FolderListAdapter.selectionMode }
        assertEquals(listOf("Bills 2025", "Lease"), started.names)
        assertEquals("Lease", io { store.folderDao.getFolderById(scan)!!.mode })
        assertEquals(false, FolderListAdapter.selectionMode)
    }

    @Test
    fun s5DeleteOneAndTheSelectionWithTheirPages() {
        // A has two pages and B and C one each, so files holds four, with A's two first.
        val a = document(0, "A", pages = 2); val b = document(0, "B"); val c = document(0, "C")
        val files = pages(a) + pages(b) + pages(c)
        assertTrue(files.all { it.exists() })
        val started = start()
        started.rowMenu("A", R.id.action_delete)
        confirm()
        pump { started.names == listOf("B", "C") && pages(a).isEmpty() }
        assertEquals(listOf("B", "C"), started.names)
        assertEquals(null, io { store.folderDao.getFolderById(a) })
        // take(2) are A's pages, deleted from disk along with the folder record.
        assertTrue(files.take(2).none { it.exists() })
        // A long press on B and then a tap on C selects both.
        started.tap("B", long = true)
        started.tap("C")
        started.bottom(R.id.layoutDelete)
        confirm()
        pump { started.emptyShown && files.none { it.exists() } }
        assertTrue(started.emptyShown)
        assertTrue(files.none { it.exists() })
        assertEquals(emptyList<File>(), pages(b) + pages(c))
    }

    @Test
    fun s6MoveDocumentsIntoAFolder() {
        val archive = io { store.createFolder("Archive", 0) }
        val contract = document(0, "Contract"); document(0, "Letters"); val deed = document(0, "Deed")
        val started = start()
        started.tap("Contract", long = true)
        started.tap("Deed")
        started.bottom(R.id.layoutMove)
        // The move dialog lists exactly one target folder, Archive.
        pump { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.recyclerFolder)?.let { (it as androidx.recyclerview.widget.RecyclerView).adapter?.itemCount } == 1 }
        dialogView(R.id.btnSave).performClick()
        pump { started.names == listOf("Archive", "Letters") }
        assertEquals(listOf("Archive", "Letters"), started.names)
        // The size field holds the parent folder id, which must now be archive for both documents.
        assertEquals(listOf(archive, archive), io { listOf(store.folderDao.getFolderById(contract)!!.size, store.folderDao.getFolderById(deed)!!.size) })
        assertEquals(1, pages(contract).size)
        started.tap("Archive")
        pump { started.title() == "Archive" && started.names.size == 2 } // the root also has two rows
        assertEquals(setOf("Contract", "Deed"), started.names.toSet())
    }

    @Test
    fun s7FourSortOrdersAreStoredAndApplied() {
        // The 5 ms sleeps give each item its own creation time, so the date orders are
        // unambiguous.
        io { store.createFolder("Bravo", 0) }; Thread.sleep(5)
        document(0, "delta"); Thread.sleep(5)
        io { store.createFolder("Alpha", 0) }; Thread.sleep(5)
        document(0, "charlie")
        val started = start()
        // In all four orders folders come before documents. The date orders follow creation time
        // in each direction, and the name orders put Alpha and Bravo, then charlie and delta, in
        // alphabetical or reverse order.
        val orders = mapOf(
            R.id.sortDateAscending to listOf("Bravo", "Alpha", "delta", "charlie"),
            R.id.sortDateDescending to listOf("Alpha", "Bravo", "charlie", "delta"),
            R.id.sortNameAscending to listOf("Alpha", "Bravo", "charlie", "delta"),
            R.id.sortNameDescending to listOf("Bravo", "Alpha", "delta", "charlie"))
        // mapOf keeps insertion order, so the last order applied is name descending.
        for ((radio, names) in orders) {
            started.homeMenu(R.id.btnSortBy)
            dialogView(radio).performClick()
            dialogView(R.id.btnSave).performClick()
            pump { started.names == names }
            assertEquals(names, started.names)
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        // The last choice, name descending, is read back on a fresh start.
        assertEquals(orders.values.last(), start().names)
    }

    @Test
    fun s8SearchByName() {
        val work = io { store.createFolder("Work", 0) }
        // Both "Invoice March" (inside Work) and "invoice April" contain "voice"; Receipt does
        // not.
        document(work, "Invoice March"); document(0, "invoice April"); document(0, "Receipt")
        val started = start()
        // The search is driven through the menu item's SearchView.
        val search = started.home.menuMain.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as androidx.appcompat.widget.SearchView).setQuery("voice", false)
        // the found rows come from a query in the background
        pump { started.names.toSet() == setOf("Invoice March", "invoice April") }
        // each found document is labelled with the folder it is in
        assertEquals(mapOf("Invoice March" to "Work", "invoice April" to "All Doc"),
            started.list.folderAdapter!!.listOfItem.filterIsInstance<FolderListAdapter.BatchItem>().associate { it.item.mode to it.item.parentPath })
        (search.actionView as androidx.appcompat.widget.SearchView).setQuery("", false)
        // Clearing the query brings back the top level: Work, invoice April and Receipt.
        pump { started.names.size == 3 }
        assertEquals(listOf("Work", "invoice April", "Receipt").toSet(), started.names.toSet())
    }

    @Test
    fun s9SelectionModeAndSelectAll() {
        io { store.createFolder("Folder", 0) }
        document(0, "One"); document(0, "Two"); document(0, "Three")
        val started = start()
        assertEquals(View.GONE, started.list.dashboardBottomMenu.visibility) // nothing selected: no selection bar
        started.tap("Two", long = true)
        assertTrue(FolderListAdapter.selectionMode)
        // The action mode title is the count followed by the selected string.
        assertEquals("1 " + started.home.getString(R.string.selected), started.home.actionMode!!.title)
        assertEquals(View.VISIBLE, started.list.dashboardBottomMenu.visibility)
        // Finishing the action mode leaves selection mode and hides the bar.
        started.home.actionMode!!.finish()
        pump { !FolderListAdapter.selectionMode }
        assertEquals(View.GONE, started.list.dashboardBottomMenu.visibility)
        started.homeMenu(R.id.btnSelectAll)
        // Select all shows a checkbox in Home; checking it selects the three documents but not the
        // folder.
        await { started.home.selectAllCheckBox }.performClick()
        val adapter = started.list.folderAdapter!!
        pump { adapter.selectedCount == 3 }
        assertEquals(3, adapter.selectedCount)
        assertEquals(listOf("One", "Two", "Three").toSet(), adapter.getSelectedDocuments().map { it!!.mode }.toSet())
        assertEquals("3 " + started.home.getString(R.string.selected), started.home.actionMode!!.title)
    }

    @Test
    fun s10ShareDocumentsAsOnePdfEach() {
        document(0, "Lease", pages = 2); document(0, "Deed")
        document(io { store.createFolder("Box", 0) }, "Note", pages = 3)
        val started = start()
        // the dialog opens at the qualities of the settings of their names (S16): "PDF quality" Low, "Scan quality" Max
        started.home.repository.setSelectedQuality(0, true); started.home.repository.setSelectedQuality(3, false)
        // a folder shares its documents
        started.rowMenu("Box", R.id.action_share)
        // The share options dialog is a fragment tagged SaveWindow; its view exists once the
        // dialog is created.
        val options = await { (started.home.supportFragmentManager.findFragmentByTag("SaveWindow") as? SaveOptionsDialog)?.takeIf { it.view != null } }
        assertEquals(QualityType.Low to QualityType.Max, options.pdfQuality to options.imageQuality)
        dialogView(R.id.btnPdf).performClick()
        dialogView(R.id.btnSave).performClick()
        // One PDF per document: Box holds one document, Note, whose three pages make one
        // three-page PDF.
        assertEquals(listOf(3), started.shared().second.map { com.lowagie.text.pdf.PdfReader(it).numberOfPages })
        started.tap("Lease", long = true)
        started.tap("Deed")
        started.bottom(R.id.layoutShare)
        dialogView(R.id.btnPdf).performClick()
        // low picks the low quality for this share.
        dialogView(R.id.low).performClick()
        dialogView(R.id.btnSave).performClick()
        val (sent, pdfs) = started.shared()
        assertEquals("application/pdf", sent.type)
        // Two PDFs, one per selected document: Lease with 2 pages, then Deed with 1.
        assertEquals(listOf(2, 1), pdfs.map { com.lowagie.text.pdf.PdfReader(it).numberOfPages })
    }

    @Test
    fun s11ShareDocumentsAsJpegImages() {
        document(0, "Lease", pages = 2)
        val started = start()
        started.rowMenu("Lease", R.id.action_share)
        // Only the quality is chosen before saving; no PDF choice is made.
        dialogView(R.id.low).performClick()
        dialogView(R.id.btnSave).performClick()
        val images = started.shared().second
        // One JPEG per page of Lease, each the source's 60 pixels wide.
        assertEquals(listOf(60, 60), images.map { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size).width })
    }
}
