/*
 * Tests the app's database through the Koin graph that the Robolectric application starts for each
 * test, looking up the store, repository and view models rather than building them. Records are
 * made through RepositoryDatabase and read back through Repository, with names() choosing the sort
 * before each listing. Store calls run on Dispatchers.IO via io(), and work that completes after
 * its call returns is polled with waitUntil. tearDown drops the database singleton and Koin so
 * nothing carries into the next test. The migration test does the same mid-test before reopening a
 * hand-written version 1 file.
 */
package lite.fast.scanner.room.database

import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import app.batch.BatchViewModel
import app.batch.HomeScreenModel
import app.batch.ImageProcessingModel
import app.batch.SubFolderViewModel
import app.billing.BillingClientWrapper
import app.repository.Repository
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import qd.RepositoryDatabase

/** The app's database as the app builds it (Koin graph of FastScanLiteApp, DatabaseModule). */
@RunWith(RobolectricTestRunner::class)
class DocumentStoreTest {
    /**
     * These are looked up anew on each access, so after a test restarts Koin they reach the new
     * graph.
     */
    private val koin get() = GlobalContext.get()
    private val store get() = koin.get<RepositoryDatabase>()
    private val repository get() = koin.get<Repository>()

    @After
    fun tearDown() {
        // Clearing the singleton makes the next lookup build a new database; Koin must be stopped
        // because it refuses a second global start while one is running.
        ScannerDatabaseLite.INSTANCE?.close()
        ScannerDatabaseLite.INSTANCE = null
        stopKoin()
    }

    /**
     * The name is read from each item's mode. A given sort is stored in the SortType preference
     * and stays for later calls in the same test that pass none.
     */
    private fun names(parent: Long, query: String = "", sort: Int? = null): List<String> {
        if (sort != null) repository.preferences.putInt("SortType", sort)
        return runBlocking { repository.queryFiles(parent, query) }.map { it.mode }
    }

    /**
     * Runs the block on Dispatchers.IO and blocks the caller until its value comes back.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * Polls every 20 ms for up to 10 s; the last assert makes a timeout fail the test.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("condition not reached in time", condition())
    }

    /**
     * Adds a page: an image row with four crop corners and a 40 by 30 size, then a page record for
     * the document pointing at that image.
     */
    private fun page(document: Long, path: String): Long = io {
        val image = store.insertCaptureImage(path, arrayOf(Point(1, 2), Point(30, 2), Point(30, 40), Point(1, 40)), "", 40, 30)
        store.createFile(path, document, image, Pair(30, 40), Pair(30, 40), false, false, 0)
    }

    @Test
    fun foldersComeFirstAndEachSortOrderHolds() {
        io {
            // The sleeps give each record its own creation time, so the time-based sorts have one
            // answer.
            store.createFolder("Charlie", 0); Thread.sleep(5)
            store.createBatchFolder(0, "delta"); Thread.sleep(5)
            store.createFolder("Bravo", 0); Thread.sleep(5)
            store.createBatchFolder(0, "alpha")
        }
        // The records were made in the order Charlie (folder), delta, Bravo (folder), alpha. Sorts
        // 0 and 4 put folders first, each group in creation order, while sorts 1 and 2 give Bravo
        // before Charlie and alpha before delta.
        assertEquals(listOf("Charlie", "Bravo", "delta", "alpha"), names(0, sort = 0))
        assertEquals(listOf("Bravo", "Charlie", "alpha", "delta"), names(0, sort = 1))
        assertEquals(listOf("Bravo", "Charlie", "alpha", "delta"), names(0, sort = 2))
        assertEquals(listOf("Charlie", "Bravo", "delta", "alpha"), names(0, sort = 4))
    }

    @Test
    fun searchMatchesNamesWithinTheFolderAndItsSubfolders() {
        val folder = io {
            val folder = store.createFolder("Work", 0)
            store.createBatchFolder(folder, "Invoice March")
            store.createBatchFolder(0, "invoice April")
            store.createBatchFolder(0, "Receipt")
            folder
        }
        // The search ignores case and reaches into subfolders: voice finds invoice April at the
        // root and Invoice March inside Work. Sort 1 swaps their order.
        assertEquals(listOf("Invoice March", "invoice April"), names(0, "voice", sort = 0))
        assertEquals(listOf("invoice April", "Invoice March"), names(0, "voice", sort = 1))
        // From Work only its own document matches; Receipt, at the root, is out of reach.
        assertEquals(listOf("Invoice March"), names(folder, "voice", sort = 0))
        assertEquals(emptyList<String>(), names(folder, "Receipt", sort = 0))
    }

    @Test
    fun renamedFolderKeepsItsPlaceAndTakenNamesAreFound() {
        val home = koin.get<HomeScreenModel>()
        // getFileCount returns the folder's record, whose name is held in mode; updateFolderName
        // answers with the number of rows changed, one here.
        val id = home.createFolder("Old", 0)
        val folder = home.getFileCount(id)
        folder.mode = "New"
        assertEquals(1, home.updateFolderName(folder))
        assertEquals(listOf("New"), names(0))
        // The flow's first value tells whether a folder of that name exists under the parent;
        // after the rename, Old is free.
        assertTrue(runBlocking { home.haveSameName(0, "New").first() })
        assertFalse(runBlocking { home.haveSameName(0, "Old").first() })
        // a document of the same name is not a folder of that name
        io { store.createBatchFolder(0, "Taxes") }
        assertFalse(runBlocking { home.haveSameName(0, "Taxes").first() })
    }

    @Test
    fun documentsAndPagesMoveToTheirNewPlace() {
        val (folder, document, other) = io {
            Triple(store.createFolder("Archive", 0), store.createBatchFolder(0, "Contract"), store.createBatchFolder(0, "Letters"))
        }
        page(document, "/pages/one.jpg"); page(document, "/pages/two.jpg"); page(other, "/pages/three.jpg")
        // Moves Contract's record under Archive's, so the root lists only Archive and Letters.
        io { store.batchDao.updateFolders(store.folderDao.getFolderById(document)!!, store.folderDao.getFolderById(folder)!!) }
        assertEquals(listOf("Archive", "Letters"), names(0, sort = 0))
        assertEquals(listOf("Contract"), names(folder))

        // Inserting two.jpg's page record under Letters also takes it out of Contract.
        val moved = runBlocking { repository.getGroupFiles(document) }.filter { it.label == "/pages/two.jpg" }
        io { store.batchDao.insertFiles(moved, other) }
        assertEquals(listOf("/pages/one.jpg"), runBlocking { repository.getGroupFiles(document) }.map { it.label })
        // Letters' pages carry positions 1 and 2 in fileSize, and its record counts 2; the labels
        // are compared without order.
        assertEquals(listOf(1L, 2L), runBlocking { repository.getGroupFiles(other) }.map { it.fileSize })
        assertEquals(setOf("/pages/three.jpg", "/pages/two.jpg"), runBlocking { repository.getGroupFiles(other) }.map { it.label }.toSet())
        assertEquals(2, io { store.folderDao.getFolderById(other)!! }.fileCount)
    }

    @Test
    fun deletingAFolderDeletesItsDocumentsWithTheirPages() {
        val (folder, document) = io {
            val folder = store.createFolder("Old things", 0)
            Pair(folder, store.createBatchFolder(folder, "Scan"))
        }
        // Real files let the test see page images deleted. The nested folder shows that deletion
        // goes a level down, and Keep shows that it spares other documents.
        val image = RuntimeEnvironment.getApplication().filesDir.resolve("page.jpg").apply { writeText("x") }
        page(document, image.path)
        // and a folder inside it, with a document of its own
        val (inner, nested) = io {
            val inner = store.createFolder("Older things", folder)
            Pair(inner, store.createBatchFolder(inner, "Note"))
        }
        val nestedImage = RuntimeEnvironment.getApplication().filesDir.resolve("note.jpg").apply { writeText("x") }
        page(nested, nestedImage.path)
        val keep = io { store.createBatchFolder(0, "Keep") }
        page(keep, "/pages/kept.jpg")

        runBlocking { koin.get<SubFolderViewModel>().deleteFolderFull(folder) }
        // deleteFolderFull is not assumed finished when it returns, so the rows are polled before
        // the other checks.
        waitUntil { io { store.folderDao.getFolderById(document) } == null }
        assertNull(io { store.folderDao.getFolderById(folder) })
        assertEquals(emptyList<Any>(), runBlocking { repository.getGroupFiles(document) })
        assertFalse(image.exists())
        waitUntil { io { store.folderDao.getFolderById(nested) } == null }
        assertNull(io { store.folderDao.getFolderById(inner) })
        assertFalse(nestedImage.exists())
        assertEquals(listOf("Keep"), names(0))
        assertEquals(1, runBlocking { repository.getGroupFiles(keep) }.size)
    }

    @Test
    fun pagesAreOrderedReorderedCroppedAndRotated() {
        val document = io { store.createBatchFolder(0, "Pages") }
        (1..4).forEach { page(document, "/p/$it.jpg") }
        fun order() = runBlocking { repository.getGroupFiles(document) }.map { it.label }
        assertEquals(listOf("/p/1.jpg", "/p/2.jpg", "/p/3.jpg", "/p/4.jpg"), order())
        assertEquals(4, io { store.folderDao.getFolderById(document)!! }.fileCount)

        val batch = koin.get<BatchViewModel>()
        val first = runBlocking { repository.getGroupFiles(document) }[0]
        // Positions are 1-based: moving position 1 to 3 turns 1,2,3,4 into 2,3,1,4.
        io { BatchViewModel.moveBatchItems(batch, 1, 3, first) {} }
        assertEquals(listOf("/p/2.jpg", "/p/3.jpg", "/p/1.jpg", "/p/4.jpg"), order())
        val last = runBlocking { repository.getGroupFiles(document) }[3]
        // Moving the last page, 4.jpg, to position 3 gives 2,3,4,1.
        io { BatchViewModel.moveBatchItems(batch, 4, 3, last) {} }
        assertEquals(listOf("/p/2.jpg", "/p/3.jpg", "/p/4.jpg", "/p/1.jpg"), order())

        val file = runBlocking { repository.getGroupFiles(document) }[0]
        // The page's lastScanTime holds its image row's id; the corners go to the eight crop
        // columns in point order, x before y.
        io { store.updateImageRecordPathPoints(arrayOf(Point(5, 6), Point(25, 7), Point(24, 35), Point(4, 36)), file.lastScanTime) }
        val image = io { store.imageController.findById(file.lastScanTime)!! }
        assertEquals(listOf(5, 6, 25, 7, 24, 35, 4, 36), listOf(image.imageCropPoint1X, image.imageCropPoint1Y, image.imageCropPoint2X,
            image.imageCropPoint2Y, image.imageCropPoint3X, image.imageCropPoint3Y, image.imageCropPoint4X, image.imageCropPoint4Y))

        // Taking the flow's first value waits for the update; the page then has the new path as
        // its label and 90 in thumbnailId.
        io { koin.get<ImageProcessingModel>().updateFileImage(file, "/p/2-edited.jpg", 90).first() }
        val edited = runBlocking { repository.getGroupFiles(document) }[0]
        assertEquals("/p/2-edited.jpg", edited.label)
        assertEquals(90, edited.thumbnailId)
    }

    @Test
    fun productDetailsFromTheStoreAreCached() {
        val yearly = ProductDetails("yearly", "subs", "Yearly", "All tools", listOf(
            ProductDetails.SubscriptionOfferDetails("offer-1", listOf(
                ProductDetails.PricingPhase("Free", 0, "USD", "P7D", 1, 2),
                ProductDetails.PricingPhase("$19.99", 19_990_000, "USD", "P1Y", 0, 1)))))
        val billing = koin.get<BillingClientWrapper>()
        billing.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), listOf(yearly))
        waitUntil { io { billing.inAppDatabase.getSkuDetails("yearly") } != null }
        // The free phase sets the trial, P7D is stored as 7 and P1Y as 365, and 19,990,000 micros
        // become 19.99.
        val cached = io { billing.inAppDatabase.getSkuDetails("yearly")!! }
        assertTrue(cached.hasFreeTrial)
        assertEquals(7, cached.freePeriodMonths)
        assertEquals(19.99, cached.price, 0.0001)
        assertEquals(365, cached.periodMonths)
        assertEquals("offer-1", cached.offerToken)
        // a second answer with a new price replaces the row
        val dearer = ProductDetails("yearly", "subs", "Yearly", "All tools", listOf(
            ProductDetails.SubscriptionOfferDetails("offer-1", listOf(
                ProductDetails.PricingPhase("Free", 0, "USD", "P7D", 1, 2),
                ProductDetails.PricingPhase("$24.99", 24_990_000, "USD", "P1Y", 0, 1)))))
        billing.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), listOf(dearer))
        // The wait is the check: it fails unless the yearly row reaches the new price within 10 s.
        waitUntil { io { billing.inAppDatabase.getSkuDetails("yearly") }?.priceMicros == 24_990_000L }
    }

    @Test
    fun aVersion1DatabaseIsMigratedToVersion4AndKeepsItsRows() {
        // Koin is stopped so that onCreate below rebuilds Koin and the database over the
        // hand-written file.
        stopKoin()
        ScannerDatabaseLite.INSTANCE = null
        val app = RuntimeEnvironment.getApplication()
        // Deleted first so the version 1 schema is created from nothing.
        val file = app.getDatabasePath("LiteFastScan").apply { parentFile?.mkdirs(); delete() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE FileRecord (fileId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, fileName TEXT NOT NULL, filePath TEXT NOT NULL, groupId INTEGER NOT NULL, parentFileId INTEGER NOT NULL, isFilter INTEGER NOT NULL, isCropped INTEGER NOT NULL, processed INTEGER NOT NULL, `order` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE FolderRecord (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL DEFAULT 'scan', folderPhoto TEXT NOT NULL, folderType TEXT NOT NULL DEFAULT 'folder', mainFolderId INTEGER NOT NULL DEFAULT 0, count INTEGER NOT NULL DEFAULT 0, createdDate INTEGER NOT NULL, updateDate INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE ImageController (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, path TEXT NOT NULL, pathEditing TEXT NOT NULL, name TEXT NOT NULL, cropPoint1X INTEGER NOT NULL, cropPoint1Y INTEGER NOT NULL, cropPoint2X INTEGER NOT NULL, cropPoint2Y INTEGER NOT NULL, cropPoint3X INTEGER NOT NULL, cropPoint3Y INTEGER NOT NULL, cropPoint4X INTEGER NOT NULL, cropPoint4Y INTEGER NOT NULL, isProcessed INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE InApp_Detail (sku TEXT NOT NULL PRIMARY KEY, price TEXT)")
            // Seeds folder Receipts (1) at the root, document Scan 1 (2) inside it, one page with
            // its image, and an InApp_Detail row.
            db.execSQL("INSERT INTO FolderRecord VALUES (?, ?, ?, ?, ?, ?, ?, ?)", arrayOf<Any>(1, "Receipts", " ", "Folder", 0, 0, 100, 100))
            db.execSQL("INSERT INTO FolderRecord VALUES (?, ?, ?, ?, ?, ?, ?, ?)", arrayOf<Any>(2, "Scan 1", "/old/a.jpg", "File", 1, 1, 200, 200))
            db.execSQL("INSERT INTO ImageController VALUES (?, ?, ?, ?, 1, 2, 3, 4, 5, 6, 7, 8, 1)", arrayOf<Any>(1, "/old/a.jpg", "/old/a-edit.jpg", "a"))
            db.execSQL("INSERT INTO FileRecord VALUES (?, ?, ?, ?, ?, 0, 1, 1, 1)", arrayOf<Any>(1, "File_2_1", "/old/a.jpg", 2, 1))
            db.execSQL("INSERT INTO InApp_Detail VALUES ('old', '1')")
            // This is the file's user version, which Room reads on opening to run its migrations
            // up to 4.
            db.version = 1
        }
        (app as lite.fast.scanner.pdf.reader.FastScanLiteApp).onCreate()

        // The folder and the document keep their places. The page keeps its path, with 0 and null
        // in the new fields, and the image row keeps its edit path and crops.
        assertEquals(listOf("Receipts"), names(0))
        assertEquals(listOf("Scan 1"), names(1))
        val page = runBlocking { repository.getGroupFiles(2) }.single()
        assertEquals("/old/a.jpg", page.label)
        assertEquals(0, page.pageCount)
        assertNull(page.thumbnailId)
        val image = io { store.imageController.findById(1)!! }
        assertEquals("/old/a-edit.jpg", image.pathImageEditing)
        assertEquals(8, image.imageCropPoint4Y)
        // The old in-app row is not found after the migration.
        assertNull(io { store.batchDao.let { koin.get<app.batch.dao.SkuDetailsDao>().getSkuDetails("old") } })
        assertEquals(4, io { store.folderDao.let { ScannerDatabaseLite.INSTANCE!!.openHelper.readableDatabase.version } })
    }
}
