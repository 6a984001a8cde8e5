/*
 * Tests importing device photos through the gallery screen under Robolectric. DeviceImages stands
 * in for the MediaStore images table and serves three JPEGs that devicePhotos writes to external
 * storage. devicePhotos must run before gallery(), because the screen reads the provider rows held
 * in DeviceImages.files, and the storage permissions are granted in the same call. The first test
 * starts from an existing document, selects and previews photos, checks the folder id the gallery
 * returns, then feeds that result back to the document screen. The second test checks that a page
 * imported with AUTO_CROP on keeps grayscale false until the document screen opens it. The third
 * recreates the activity while the album sheet is showing.
 */
package lite.fast.scanner.pdf.reader.document

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import app.batch2.FolderListAdapter
import lite.fast.scanner.pdf.reader.ui.BatchScreen
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import adapters.GalleryAdapter
import album.AlbumSheet
import android.widget.TextView
import app.compat.FileUtils
import app.compat.IntentFactory
import app.repository.Repository
import lite.fast.scanner.pdf.reader.Gallery.Fragments.GalleryMain
import lite.fast.scanner.pdf.reader.Gallery.Fragments.GallerySelections
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen
import lite.fast.scanner.room.database.Entities.FileRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qd.RepositoryDatabase
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.findToolbarTitleView
import java.io.File

/** Importing device images from the gallery screen (C10), into the open document or a new one. */
@RunWith(RobolectricTestRunner::class)
class GalleryImportTest : DocumentRun() {
    /** The device's MediaStore images table: a row per file the test puts on the device. */
    class DeviceImages : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores uri, projection, selection and sort. Every query returns one row per entry in
         * files: ids count from 1, _data is the absolute path, date_added is 0 and title is the
         * name without extension. With the three photos that gives rows 1 to 3 for beach, street
         * and shop.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_id", "_data", "date_added", "title")).apply { files.forEachIndexed { i, f -> addRow(arrayOf(i + 1L, f.path, 0L, f.nameWithoutExtension)) } }
        /**
         * The provider is read-only: getType and insert return null, and delete and update report
         * zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        /**
         * Lives in the companion because Robolectric creates the provider instance itself;
         * devicePhotos clears and refills it.
         */
        companion object { val files = ArrayList<File>() }
    }

    /**
     * These are getters rather than stored values, so each use reads the current test's
     * application and Koin graph.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = GlobalContext.get().get<RepositoryDatabase>()
    /**
     * Reads the pages of document id through the Repository, inside io like the other database
     * calls here.
     */
    private fun pages(id: Long): List<FileRecord> = io { GlobalContext.get().get<Repository>().getGroupFiles(id) }

    /** Three photos in two device folders, readable by the app. */
    private fun devicePhotos() {
        // Cleared first because the companion list outlives a single test; without the clear, a
        // second call would serve six rows.
        DeviceImages.files.clear()
        // The folder part of each name becomes a device folder, so the photos group as Camera
        // (two) and Receipts (one), which the album keys in the first test reflect.
        listOf("Camera/beach", "Camera/street", "Receipts/shop").forEachIndexed { i, name ->
            val file = File(app.getExternalFilesDir(null), "DCIM/$name.jpg").apply { parentFile!!.mkdirs() }
            // Each photo is a 90x120 bitmap whose red channel is 0, 40 or 80 by index, so the
            // three JPEGs differ in content.
            file.outputStream().use { Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40 * i, 90, 200)) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            DeviceImages.files += file
        }
        // Registers the provider under "media", the MediaStore authority, so the app's MediaStore
        // image queries reach DeviceImages.
        Robolectric.setupContentProvider(DeviceImages::class.java, "media")
        // Grants exactly the permissions FileUtils.getStoragePermissions lists for this app.
        shadowOf(app).grantPermissions(*FileUtils.getStoragePermissions(app))
    }

    /** The gallery screen from [intent], once it shows the device's photos. */
    private fun gallery(intent: Intent): GalleryScreen {
        val screen = Robolectric.buildActivity(GalleryScreen::class.java, intent).setup().get()
        // Returns the screen only once the GalleryMain fragment holds a non-empty album map and
        // the import button exists, because every caller taps rows or mIMport next. main() may be
        // null before the fragment exists, hence the safe calls.
        pump { main(screen)?.galleryMap?.isEmpty() == false && screen.mIMport != null }
        return screen
    }

    private fun main(screen: GalleryScreen): GalleryMain? {
        var found: GalleryMain? = null
        // found stays null unless withGalleryMain runs the block before returning.
        screen.withGalleryMain { found = this }
        return found
    }

    /** [list] laid out at 480 x 1600, so that its rows are bound. */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
            // A RecyclerView creates and binds holders only for rows inside its laid-out bounds,
            // so without this measure and layout findViewHolderForAdapterPosition finds nothing.
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY)); layout(0, 0, 480, 1600)
    }

    /** The row at [position] of the photo grid, once the grid has it. */
    private fun row(screen: GalleryScreen, position: Int): GalleryAdapter.ItemHolder = await {
        // The grid is laid out again on each attempt because rows arrive after loading. The
        // nullable cast gives null, not an exception, while the row is missing.
        laidOut(screen.findViewById(R.id.galleryRecycler)).findViewHolderForAdapterPosition(position) as GalleryAdapter.ItemHolder?
    }

    @Test
    fun selectedPhotosArePreviewedAndImportedIntoTheOpenDocument() {
        // The name "Receipt" is what the Home row lookup below matches against each BatchItem's
        // mode.
        val id = io { store.createBatchFolder(0, "Receipt") }
        devicePhotos()
        // Home -> the document -> its menu's import from the gallery
        val home = start()
        // Finds the row by mode rather than by a fixed position; indexOfFirst gives -1 if the
        // document is not listed.
        home.home.onItemClick(home.list.folderAdapter!!.listOfItem.indexOfFirst { (it as? FolderListAdapter.BatchItem)?.item?.mode == "Receipt" })
        // The intent that Home started is replayed to build the document screen, so the screen
        // gets the same extras.
        val document = Robolectric.buildActivity(BatchScreen::class.java, started(home.home, BatchScreen::class.java)).setup().get()
        pump { document.adapter != null }
        shadowOf(document).clickMenuItem(R.id.actionImportGallery)
        val galleryIntent = started(document, GalleryScreen::class.java)
        val screen = gallery(galleryIntent)
        val main = main(screen)!!
        // "All Photos" comes first and then each device folder; All Photos holds all three files.
        assertEquals(listOf("All Photos", "Camera", "Receipts"), main.galleryMap.keyList)
        assertEquals(3, main.galleryMap.getValueAt(0)!!.size)

        // Two taps select two photos, and the import button's label then contains the count 2.
        row(screen, 0).itemView.performClick()
        row(screen, 2).itemView.performClick()
        assertEquals(2, screen.galleryViewModel.selectedList.size)
        assertTrue(screen.mIMport!!.text.contains("2"))
        // the preview pager opens on the tapped photo
        row(screen, 2).itemView.findViewById<View>(R.id.imgPreview).performClick()
        // A tap on the row's preview icon navigates to the GallerySelection destination instead of
        // toggling the selection.
        pump { Navigation.findNavController(screen, R.id.navigation_gallery).currentDestination?.id == R.id.GallerySelection }
        // The nav host is the activity's first fragment, and the preview is the first fragment of
        // that host's child manager.
        val preview = screen.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as GallerySelections
        // The pager lists all three photos, not only the two selected ones, and opens at the
        // tapped position 2.
        pump { preview.bindingGallerySelections.recyclerAlbumImages.currentItem == 2 }
        assertEquals(3, preview.pagerAdapter.listImages.size)
        assertEquals(2, preview.selectedImages.size)

        screen.mIMport!!.performClick()
        pump { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The default of 0 for a missing upperFolderId would fail this comparison, so the extra
        // must be present and equal to the open document's id.
        assertEquals(id, shadowOf(screen).resultIntent.getLongExtra("upperFolderId", 0))
        val imported = pages(id)
        assertEquals(2, imported.size)
        // copies in the app's own storage, and ready (no auto-crop asked for)
        assertTrue(imported.all { File(it.label).isFile && it.label.startsWith(app.filesDir.parent!!) && it.grayscale })
        // the document screen shows them once the gallery screen answers
        shadowOf(document).receiveResult(galleryIntent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        // The count compared is the adapter's items, which here is one more than the two imported
        // pages.
        pump { (document.adapter?.items?.size ?: 0) == 3 }
        assertEquals(3, document.adapter!!.items.size)
    }

    @Test
    fun withAutoCropOnAPhotoImportedFromHomeGoesIntoANewDocumentAwaitingItsCrop() {
        // as the settings switch stores it
        GlobalContext.get().get<Repository>().preferences.putBoolean("AUTO_CROP", true)
        // Called after the preference is set, so the import below sees AUTO_CROP as true.
        devicePhotos()
        // The gallery is built from a Home intent, not from a document, so the import has no
        // target folder and the result names a newly created one.
        val screen = gallery(IntentFactory.createIntent(start().home, 2000, 0, false))
        row(screen, 1).itemView.performClick()
        screen.mIMport!!.performClick()
        pump { screen.isFinishing }
        val created = shadowOf(screen).resultIntent.getLongExtra("upperFolderId", 0)
        // The new document's name begins with the app name string.
        assertTrue(io { store.folderDao.getFolderById(created) }!!.mode.startsWith(app.getString(R.string.app_name)))
        // With AUTO_CROP on, the single page is stored with grayscale false. The steps below
        // expect it to turn true once BatchScreen opens on that folder.
        assertEquals(false, pages(created).single().grayscale)
        // the document screen crops it when it opens the document
        Robolectric.buildActivity(BatchScreen::class.java, Intent(app, BatchScreen::class.java).putExtra("FolderINFORAMATION", io { store.folderDao.getFolderById(created) })).setup()
        pump { pages(created).single().grayscale }
        assertEquals(true, pages(created).single().grayscale)
    }

    @Test
    fun theAlbumSheetOutlivesARotationAndItsPickShowsThatAlbum() {
        devicePhotos()
        // Keeps the controller rather than the activity, because recreate replaces the activity
        // and get() must be called again afterwards.
        val gallery = Robolectric.buildActivity(GalleryScreen::class.java, IntentFactory.createIntent(start().home, 2000, 0, false)).setup()
        pump { main(gallery.get())?.galleryMap?.isEmpty() == false }
        // Tapping the toolbar title shows the album sheet, tagged AlbumPopupWindow.
        gallery.get().findToolbarTitleView()!!.performClick()
        pump { gallery.get().supportFragmentManager.findFragmentByTag("AlbumPopupWindow")?.view != null }
        // Destroys and rebuilds the activity. The sheet is then looked up again in the new
        // screen's fragment manager, where it must have been restored.
        gallery.recreate()
        val screen = gallery.get()
        val sheet = await { (screen.supportFragmentManager.findFragmentByTag("AlbumPopupWindow") as AlbumSheet?)?.takeIf { it.view != null } }
        val albums = laidOut(sheet.bindingAlbumSheet.recyclerAlbums)
        await { albums.findViewHolderForAdapterPosition(2) }.itemView.performClick() // "Receipts"
        // Picking an album dismisses the sheet.
        pump { screen.supportFragmentManager.findFragmentByTag("AlbumPopupWindow") == null }
        assertEquals("Receipts", (screen.findToolbarTitleView() as TextView).text.toString())
        // Receipts holds one photo, so the grid shows a single item once it shows that album.
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.galleryRecycler).adapter!!.itemCount)
    }
}
