/*
 * Runs the All PDFs list and the reader end to end under Robolectric, against fakes installed
 * around each test. device() registers the SQLite provider for the media authority and clears the
 * print jobs; the MediaScanner shadow keeps that table in step with files on disk; the Printer
 * shadow records print calls. pdf() writes real OpenPDF documents into Download and scans them, so
 * the screens read them through the same queries and content resolver they would use on a device.
 * allPdfs forces Build.VERSION.SDK_INT to Android 10, and sdkBack puts the captured value back
 * after each test.
 */
package lite.fast.scanner.pdf.pdfreader

import android.Manifest
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import app.base2.PdfPreferences
import app.binding.SettingsBinding
import com.fastScanner.pdfviewer.util.FitPolicy
import lite.fast.scanner.pdf.pdfreader.ui.PdfActivity
import org.robolectric.shadows.ShadowToast
import sorting.BottomSheetMenuFragment
import android.widget.ListView
import app.pdfs.PdfFileAdapter
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen
import lite.fast.scanner.pdf.reader.AppRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/**
 * P1 (All PDFs) and P2 (the reader) on PDF files made with OpenPDF in shared storage and registered
 * in the device's media store (a SQLite-backed provider for the "media" authority, with a scanner
 * that adds a scanned file's row and drops the row of a file that is gone, as the platform's does).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfJobsTest.MediaScanner::class, PdfJobsTest.Printer::class])
class PdfJobsTest : AppRun() {
    /**
     * A getter, so every use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read when the test instance is built, before any test changes it, so sdkBack has the
     * original level to restore.
     */
    private val sdk = Build.VERSION.SDK_INT

    @Before
    fun device() {
        // jobs lives in a companion object and outlives each test instance; emptying it first lets
        // jobs.single() see only this test's print call.
        Printer.jobs.clear()
        // Media store Uris the app queries resolve to this in-memory provider from here on.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Granted before any screen starts, so the app's storage permission checks pass without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES")
    }

    /**
     * allPdfs writes SDK_INT through reflection, so the value captured in sdk is written back
     * after every test.
     */
    @After
    fun sdkBack() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    /** A PDF of [pages] pages in Download, modified at [minute], scanned into the media store. */
    private fun pdf(name: String, pages: Int, minute: Long, password: String? = null): File {
        val file = File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_DOWNLOADS}/$name")
        file.parentFile!!.mkdirs()
        val document = Document()
        val writer = PdfWriter.getInstance(document, FileOutputStream(file))
        // Opening needs the given user password; the owner password is "owner" and only printing
        // is allowed, with 128-bit standard encryption.
        if (password != null) writer.setEncryption(password.toByteArray(), "owner".toByteArray(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128)
        document.open()
        // Every page after the first begins with newPage, so pages = n gives exactly n pages, page
        // k reading "Page k".
        repeat(pages) { if (it > 0) document.newPage(); document.add(Paragraph("Page ${it + 1}")) }
        document.close()
        // A fixed base plus whole minutes sets the newest-first order; the scanner stores seconds,
        // so minute 3 becomes date_modified 1700000180.
        file.setLastModified(1_700_000_000_000 + minute * 60_000)
        // Goes through the MediaScanner shadow, which replaces any row for this path with a fresh
        // one.
        MediaScannerConnection.scanFile(app, arrayOf(file.path), null, null)
        return file
    }

    /** Home's drawer item "All PDFs" on Android 10 (below 11 the screen lists the media store's PDFs). */
    private fun allPdfs(): AllPdfScreen {
        val home = start().home
        // Set after the home screen starts and before AllPdfScreen is built, so that screen takes
        // the below-11 path and lists media store PDFs.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        home.findViewById<View>(R.id.layoutAllPdf).performClick()
        val intent = await { shadowOf(home).nextStartedActivity }
        assertEquals(AllPdfScreen::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AllPdfScreen::class.java, intent).setup().get()
        // The list counts as loaded once the recycler has an adapter.
        pump { adapter(screen) != null }
        return screen
    }

    /**
     * The cast is nullable, so this gives null while no adapter is set; shown reads the adapter's
     * searchItems, the names after any search filter.
     */
    private fun adapter(screen: AllPdfScreen) = screen.binding.layoutInclude.pdfRecycler.adapter as PdfFileAdapter?
    private fun shown(screen: AllPdfScreen) = adapter(screen)!!.searchItems.map { (it as PdfFileAdapter.PdfFileItem).pdfFile.name }
    private fun row(screen: AllPdfScreen, position: Int): View {
        // Scrolling makes the recycler lay out that row; rows off screen have no holder yet.
        screen.binding.layoutInclude.pdfRecycler.scrollToPosition(position) // the user scrolls to it
        // Each try advances the main looper by 50 ms until the holder for that position exists.
        pump { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); screen.binding.layoutInclude.pdfRecycler.findViewHolderForAdapterPosition(position) != null }
        return screen.binding.layoutInclude.pdfRecycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The row's "more" menu, and the item [title] picked in it. */
    private fun rowMenu(screen: AllPdfScreen, position: Int, title: Int) {
        row(screen, position).findViewById<View>(R.id.imgMenu).performClick()
        pump { shadowOf(app).latestPopupWindow?.isShowing == true }
        // The popup's ListView is found by walking its whole view tree.
        val list = views(shadowOf(app).latestPopupWindow.contentView).filterIsInstance<ListView>().first()
        // The item is matched by its label, so title must be a string shown in that menu, or first
        // throws.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == screen.getString(title) }
        list.performItemClick(list, index, list.adapter.getItemId(index))
    }

    /** The note the screen shows (a platform AlertDialog), while it shows. */
    private fun shownAlert() = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }

    /**
     * Depth first, parent before its children; a plain View yields only itself.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Every row whatever its MIME type, by display name ignoring case, so the assertions do not
     * depend on the order rows were inserted.
     */
    private fun rows() = app.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, MediaStore.MediaColumns.DISPLAY_NAME + " COLLATE NOCASE")!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun allPdfsListsTheDevicesPdfsNewestFirst() {
        pdf("Budget.pdf", 1, minute = 1)
        pdf("contract.pdf", 3, minute = 3)
        pdf("Locked.pdf", 2, minute = 2, password = "secret")
        val screen = allPdfs()
        // Minutes 3, 2 and 1 give contract, Locked, Budget; the protected file is still listed,
        // and names appear without ".pdf".
        assertEquals(listOf("contract", "Locked", "Budget"), shown(screen))
    }

    @Test
    fun fromAndroid11AllPdfsAsksThePickerAndOpensThePickedFile() {
        val report = pdf("report.pdf", 2, minute = 1)
        val home = start().home
        // No SDK override here: the assertion below shows the screen then hides the list and
        // offers the picker entry.
        home.findViewById<View>(R.id.layoutAllPdf).performClick()
        val screen = Robolectric.buildActivity(AllPdfScreen::class.java, await { shadowOf(home).nextStartedActivity }).setup().get()
        assertEquals(View.GONE, screen.binding.layoutInclude.pdfRecycler.visibility)
        screen.binding.layoutInclude.rootAndroid11.performClick()
        val pick = await { shadowOf(screen).nextStartedActivityForResult }.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        assertEquals("application/pdf", pick.type)
        // A content Uri from the app's FileProvider, whose authority is the package name plus
        // ".myProvider", stands for the file the picker returns.
        val picked = androidx.core.content.FileProvider.getUriForFile(app, app.packageName + ".myProvider", report)
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, Intent().setData(picked))
        val open = started(screen, PdfActivity::class.java)
        // The reader receives the picked Uri as a string in the "path" extra.
        assertEquals(picked.toString(), open.getStringExtra("path"))
        // Two pages show that the reader opened the file through the content Uri.
        assertEquals(2, reader(open).binding.pdfView.pageCount)
    }

    @Test
    fun searchSortSelectionDeleteRenameAndShare() {
        val budget = pdf("Budget.pdf", 1, minute = 1)
        pdf("contract.pdf", 3, minute = 3)
        pdf("Locked.pdf", 2, minute = 2, password = "secret")
        val screen = allPdfs()

        // search: case-insensitive part of the name, from the whole list each time
        shadowOf(screen).clickMenuItem(R.id.action_search)
        // "C" matches contract and the c in Locked, ignoring case; Budget has no c.
        screen.searchView!!.setQuery("C", false)
        assertEquals(listOf("contract", "Locked"), shown(screen))
        // An empty query filters the whole list again, so all three come back.
        screen.searchView!!.setQuery("", false)
        assertEquals(3, shown(screen).size)

        // sort: each choice of the dialog is stored and the list is read again in that order
        fun sort(option: Int): List<String> {
            shadowOf(screen).clickMenuItem(R.id.actionSortBy)
            pump { screen.supportFragmentManager.findFragmentByTag("SortingPdfPopup") != null }
            val dialog = screen.supportFragmentManager.findFragmentByTag("SortingPdfPopup") as sorting.SortingDialogFragment
            pump { dialog.sortingBinding != null }
            // A new adapter after the choice is the sign that the list was read again.
            val before = adapter(screen)
            dialog.sortingBinding.optionGroup.check(option)
            // The tap on subtitleText is what submits the checked option here.
            dialog.sortingBinding.subtitleText.performClick()
            pump { adapter(screen) !== before } // the list is read again
            return shown(screen)
        }
        // Name order ignores case, so lower-case contract falls between Budget and Locked.
        assertEquals(listOf("Budget", "contract", "Locked"), sort(R.id.sortNameAscending))
        assertEquals(listOf("Locked", "contract", "Budget"), sort(R.id.sortNameDescending))
        // Oldest first follows minutes 1, 2, 3.
        assertEquals(listOf("Budget", "Locked", "contract"), sort(R.id.sortDateAscending))
        assertEquals(listOf("contract", "Locked", "Budget"), sort(R.id.sortDateDescending))

        // rename from a row's menu: refused for the password-protected file
        rowMenu(screen, 1, R.string.rename)
        // After the last sort the list is newest first again, so position 1 is Locked; renaming it
        // is refused with an alert.
        val refusal = await { shownAlert() }
        assertEquals(screen.getString(R.string.file_password_protected_), shadowOf(refusal).message)
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // selection: a long press selects the row and shows the bottom bar; share sends that file
        row(screen, 2).performLongClick()
        // Position 2 is Budget.
        pump { adapter(screen)!!.selectedCount == 1 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pdfBottomMenu).visibility)
        screen.findViewById<View>(R.id.layoutShare).performClick()
        val share = await { shadowOf(screen).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val streams = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Only the long-pressed file is sent, even through SEND_MULTIPLE; the name is taken after
        // the last '/' of the decoded segment.
        assertEquals(listOf("Budget.pdf"), streams.map { it.lastPathSegment!!.substringAfterLast('/') })
        // Reading through the resolver checks the shared Uri gives the whole file, byte count
        // equal to its length.
        app.contentResolver.openInputStream(streams[0])!!.use { assertEquals(budget.length(), it.readBytes().size.toLong()) }

        // rename the plain file from its row: the file, its media store row and the list follow
        rowMenu(screen, 2, R.string.rename)
        val rename = shownDialog(R.id.editFolderName) as androidx.appcompat.app.AlertDialog
        rename.findViewById<android.widget.EditText>(R.id.editFolderName)!!.setText("Expenses")
        rename.findViewById<View>(R.id.btnSave)!!.performClick()
        pump { shown(screen).contains("Expenses") }
        // The renamed file stays last, where Budget was.
        assertEquals(listOf("contract", "Locked", "Expenses"), shown(screen))
        assertFalse(budget.exists())
        assertTrue(File(budget.parent, "Expenses.pdf").exists())
        // The media store follows the rename: a row for Expenses.pdf and none left for Budget.pdf.
        assertEquals(listOf("contract.pdf", "Expenses.pdf", "Locked.pdf"), rows())

        // select all from the bar's Select All row, leave one out, then delete: the files and their media store rows go
        row(screen, 0).performLongClick()
        // The long press on row 0 starts selection mode again with one row selected.
        pump { adapter(screen)!!.selectedCount == 1 }
        (screen.selectAllCheckBox!!.parent as View).performClick()
        // The select-all row selects all three rows and checks its box.
        assertEquals(3, adapter(screen)!!.selectedCount)
        assertTrue(screen.selectAllCheckBox!!.isChecked)
        // While selecting, a plain tap toggles the row, so Expenses at position 2 is left out and
        // 2 stay selected.
        row(screen, 2).performClick()
        pump { adapter(screen)!!.selectedCount == 2 }
        screen.findViewById<View>(R.id.layoutDelete).performClick()
        confirm()
        pump { shown(screen).size == 1 }
        assertEquals(listOf("Expenses"), shown(screen))
        // Both deleted files lost their media store rows.
        assertEquals(listOf("Expenses.pdf"), rows())
        assertFalse(File(budget.parent, "contract.pdf").exists())
    }

    private fun reader(intent: Intent): PdfActivity {
        val reader = Robolectric.buildActivity(PdfActivity::class.java, intent).setup().get()
        // the document shows, or the note that refuses it
        pump { reader.binding.pdfView.pageCount > 0 || shownAlert() != null }
        return reader
    }

    /** The reader's "more" sheet, and the row [row] tapped in it. */
    private fun more(reader: PdfActivity, row: (SettingsBinding) -> View) {
        shadowOf(reader).clickMenuItem(R.id.menu)
        // The sheet's rows exist only once its view is created.
        pump { (reader.supportFragmentManager.findFragmentByTag("PdfBottomSheetMenu") as BottomSheetMenuFragment?)?.view != null }
        row((reader.supportFragmentManager.findFragmentByTag("PdfBottomSheetMenu") as BottomSheetMenuFragment).bindingMenu).performClick()
        // Tapping a row is expected to dismiss the sheet; this waits until the fragment is gone.
        pump { reader.supportFragmentManager.findFragmentByTag("PdfBottomSheetMenu") == null } // the row closes the sheet
    }

    /** Back as the user presses it until the reader closes (the rating popup shows at most once a day). */
    private fun exit(reader: PdfActivity) {
        reader.onBackPressed(); pump { reader.isFinishing || reader.supportFragmentManager.findFragmentByTag("RatingPopup") != null }
        // When the rating popup took the first Back, a second Back closes the reader.
        if (!reader.isFinishing) {
            assertTrue(reader.supportFragmentManager.findFragmentByTag("RatingPopup") != null)
            reader.onBackPressed(); pump { reader.isFinishing }
        }
        assertTrue(reader.isFinishing)
    }

    @Test
    fun readerOpensFromTheListGoesToAPageAndResumesThere() {
        pdf("contract.pdf", 3, minute = 3)
        val list = allPdfs()
        row(list, 0).performClick()
        val open = await { shadowOf(list).nextStartedActivity }
        assertEquals(PdfActivity::class.java.name, open.component!!.className)
        val reader = reader(open)
        assertEquals("contract.pdf", reader.supportActionBar!!.title) // its name, served by the app's FileProvider
        assertEquals(3, reader.binding.pdfView.pageCount)
        assertEquals(0, reader.binding.pdfView.currentPage)

        more(reader) { it.actionGoto }
        val goTo = shownDialog(R.id.editFolderName) as androidx.appcompat.app.AlertDialog
        // The document has 3 pages, so 4 is out of range.
        goTo.findViewById<android.widget.EditText>(R.id.editFolderName)!!.setText("4") // past the end
        goTo.findViewById<View>(R.id.btnSave)!!.performClick()
        assertEquals(reader.getString(R.string.goto_page_error), ShadowToast.getTextOfLatestToast())
        // After the error the dialog stays open for a new entry.
        assertTrue(goTo.isShowing)
        goTo.findViewById<android.widget.EditText>(R.id.editFolderName)!!.setText("3")
        goTo.findViewById<View>(R.id.btnSave)!!.performClick()
        // Pages are typed 1-based and held 0-based: "3" gives index 2.
        assertEquals(2, reader.binding.pdfView.currentPage)
        exit(reader)

        // A new reader on the same intent opens at index 2, so the page was stored when the
        // previous one closed.
        assertEquals(2, reader(open).binding.pdfView.currentPage)
    }

    @Test
    fun readerFromAnotherAppsViewIntent() {
        val report = pdf("report.pdf", 2, minute = 1)
        val locked = pdf("Locked.pdf", 2, minute = 2, password = "secret")
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(report), "application/pdf")
        val reader = reader(view)
        assertEquals(2, reader.binding.pdfView.pageCount)
        assertEquals("report.pdf", reader.supportActionBar!!.title)

        // night mode: dark background, stored for the next time
        more(reader) { it.actionNight }
        // The choice is kept in PdfPreferences, so it outlives this reader.
        assertTrue(PdfPreferences.INSTANCE.isNightMode)
        assertEquals(Color.BLACK, (reader.binding.pdfView.background as ColorDrawable).color)
        more(reader) { it.actionNight }
        assertFalse(PdfPreferences.INSTANCE.isNightMode)

        // horizontal scroll: reloaded fitted to the page, at the same page
        reader.binding.pdfView.jumpTo(1)
        more(reader) { it.actionHorizontal }
        assertTrue(reader.horizontalMode)
        // Horizontal mode fits each page to both width and height.
        assertEquals(FitPolicy.BOTH, reader.fitMode)
        assertEquals(1, reader.binding.pdfView.currentPage)
        assertEquals(reader.getString(R.string.horitontal), ShadowToast.getTextOfLatestToast())
        more(reader) { it.actionHorizontal }
        assertFalse(reader.horizontalMode)

        // fullscreen hides the toolbar, the second tap brings it back
        shadowOf(reader).clickMenuItem(R.id.zoom_in_out)
        assertEquals(View.GONE, reader.binding.toolbar.visibility)
        shadowOf(reader).clickMenuItem(R.id.zoom_in_out)
        assertEquals(View.VISIBLE, reader.binding.toolbar.visibility)

        // print: a job named after the app, whose adapter writes the document
        more(reader) { it.actionPrint }
        // single() fails unless exactly one print job was recorded since device() cleared the
        // list.
        val (name, adapter) = Printer.jobs.single()
        assertEquals(reader.getString(R.string.app_name) + " Document", name)
        val out = File(reader.cacheDir, "printed.pdf")
        // The recorded adapter's onWrite is driven directly into a cache file; the callback
        // overrides nothing.
        ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_WRITE_ONLY).use {
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), it, null, object : PrintDocumentAdapter.WriteResultCallback() {})
        }
        // Equal bytes show that the job copies the file unchanged.
        assertTrue(report.readBytes().contentEquals(out.readBytes()))

        // share sends the file
        shadowOf(reader).clickMenuItem(R.id.action_share)
        val share = await { shadowOf(reader).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share stream is the very file Uri the reader was given.
        assertEquals(Uri.fromFile(report), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // closing a file another app opened goes to the app's PDF list
        shadowOf(reader).clickMenuItem(android.R.id.home)
        // For a file another app opened, Home starts the list instead of only closing the reader.
        assertEquals(AllPdfScreen::class.java.name, await { shadowOf(reader).nextStartedActivity }.component!!.className)

        // a password-protected file is not opened: a note says so and OK closes the reader
        val refused = reader(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(locked), "application/pdf"))
        // A page count of 0 shows that the protected file was not loaded.
        assertEquals(0, refused.binding.pdfView.pageCount)
        val note = await { shownAlert() }
        assertEquals(refused.getString(R.string.file_password_protected_), shadowOf(note).message)
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        pump { refused.isFinishing }
        assertTrue(refused.isFinishing)
    }

    /** The print service: keeps each job it is given. */
    @Implements(PrintManager::class)
    class Printer {
        /**
         * A companion object, so every shadow instance and the test share one list.
         */
        companion object { val jobs = ArrayList<Pair<String, PrintDocumentAdapter>>() }

        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            // No print job is started and null is returned; only the name and adapter are kept.
            jobs += name to adapter
            return null
        }
    }

    /** The media store's Files table as the app reads and changes it. */
    class MediaStoreProvider : ContentProvider() {
        private lateinit var db: SQLiteDatabase
        override fun onCreate(): Boolean {
            // A null path gives an in-memory database, so each provider instance starts empty.
            db = SQLiteDatabase.create(null)
            // The column names match the MediaStore constants the app projects and sorts on, and
            // mime_type is what its selection tests.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, _size INTEGER, date_modified INTEGER, mime_type TEXT)")
            return true
        }
        /**
         * A numeric last segment, as withAppendedId adds, limits the call to that row and is ANDed
         * with any selection: .../file/5 with "mime_type = ?" gives "_id = 5 AND (mime_type = ?)".
         * The base Uri ends in "file", so its selection passes through.
         */
        private fun where(uri: Uri, selection: String?) =
            uri.lastPathSegment?.toLongOrNull()?.let { id -> "_id = $id" + (selection?.let { " AND ($it)" } ?: "") } ?: selection
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            db.query("files", projection, where(uri, selection), args, null, null, sort)
        /**
         * The new row's id is appended to the Uri the caller passed.
         */
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("files", null, values))
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete("files", where(uri, selection), args)
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = db.update("files", values, where(uri, selection), args)
        /**
         * No MIME type is reported for any Uri.
         */
        override fun getType(uri: Uri): String? = null
    }

    /** The platform's media scanner: a scanned file gets its row (a new one), a missing file loses it. */
    @Implements(MediaScannerConnection::class)
    class MediaScanner {
        companion object {
            @JvmStatic
            @Implementation
            fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
                val files = MediaStore.Files.getContentUri("external")
                for (path in paths) {
                    val file = File(path)
                    // Deleting any row for the path first means a rescan never leaves duplicates
                    // and a file that is gone loses its row.
                    context.contentResolver.delete(files, "_data = ?", arrayOf(path))
                    // Only a file that still exists gets a row: date_modified in seconds and the
                    // PDF MIME type, whatever the file holds.
                    val uri = if (!file.exists()) null else context.contentResolver.insert(files, ContentValues().apply {
                        put("_data", path); put("_display_name", file.name); put("title", file.nameWithoutExtension)
                        put("_size", file.length()); put("date_modified", file.lastModified() / 1000); put("mime_type", "application/pdf")
                    })
                    // The callback receives the new row's Uri, or null for a missing file.
                    callback?.onScanCompleted(path, uri)
                }
            }
        }
    }
}
