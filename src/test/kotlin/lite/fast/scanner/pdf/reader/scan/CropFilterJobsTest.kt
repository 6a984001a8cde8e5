/*
 * Follows captured pages through cropping, editing and filtering to a saved document, both for a
 * single page and for a batch. captureToCrop or batchToCropping brings a capture to the crop
 * screen. Each screen's next step is checked through the intent it starts, and that intent is then
 * used to build the next screen. Corners are compared in view pixels and in image pixels, with
 * assertNear allowing a few pixels either way. Saved pages are read back from the Repository and
 * decoded to check their size, orientation, filter colour and JPEG size, and results are passed
 * back along the screens to Home.
 */
package lite.fast.scanner.pdf.reader.scan

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.provider.MediaStore
import app.batch2.CropAdapter
import app.batch2.FilterAdapter
import app.batch2.FilterPickerAdapter
import app.batch2.FolderListAdapter
import app.repository.Repository
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import lite.fast.scanner.pdf.reader.ui.BatchCropping
import lite.fast.scanner.pdf.reader.ui.BatchFilter
import lite.fast.scanner.pdf.reader.ui.BatchScreen
import lite.fast.scanner.pdf.reader.ui.CroppingScreen
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen
import lite.fast.scanner.room.database.Entities.FolderRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qd.RepositoryDatabase

@RunWith(RobolectricTestRunner::class)
class CropFilterJobsTest : ScanRun() {

    /** C3: the page's corners found, one dragged, full image on and off, confirm writes the crop and opens the editor. */
    @Test
    fun cropsOnePageToItsCorners() {
        val crop = captureToCrop()
        val view = crop.binding.imgCrop
        // cropPoints holds the four corners in view pixels: index 0 is the top left and index 2
        // the opposite corner.
        val found = view.cropPoints
        // the sheet of the 400 x 300 frame, turned upright (300 x 400) and taken at 90 % (270 x 360)
        assertNear(Point(27, 54), found[0]); assertNear(Point(243, 306), found[2])

        // Drags the first corner to (60, 60) in view pixels.
        drag(view, found[0], Point(60, 60))
        val dragged = view.cropPoints
        assertNear(Point(60, 60), dragged[0])
        // Full image sets the corners to the whole 270 x 360 picture. A second press brings back
        // the dragged corners rather than the found ones.
        crop.binding.bottomMenu.layoutFullScreen.performClick()
        assertEquals(Point(270, 360), view.cropPoints[2])
        crop.binding.bottomMenu.layoutFullScreen.performClick()
        assertEquals(dragged.toList(), view.cropPoints.toList())

        crop.binding.bottomMenu.layoutNext.performClick()
        val next = nextScreen(SingleProcessingScreen::class.java)
        // The editor receives the same page id under FileId; the default of -1 would show the
        // extra was missing.
        assertEquals(crop.fileId, next.getLongExtra("FileId", -1))
        val page = runBlocking { crop.viewModel.loadImageById(crop.fileId) }
        val written = BitmapFactory.decodeFile(page.pathImageEditing)
        // 216 x 252 equals 243 − 27 by 306 − 54, the sheet found before the drag, within four
        // pixels.
        assertNear(Point(216, 252), Point(written.width, written.height))
        // The stored crop points keep the dragged x of 60.
        assertEquals(60, runBlocking { crop.viewModel.getCropPoints(page) }!![0].x)
    }

    /** C4: filter, rotate, flip, quality, save into a new document, auto-save to the album. */
    @Test
    fun editsAndSavesOnePageIntoANewDocument() {
        val crop = captureToCrop()
        crop.binding.bottomMenu.layoutNext.performClick()
        val edit = Robolectric.buildActivity(SingleProcessingScreen::class.java, nextScreen(SingleProcessingScreen::class.java)).setup().get()
        // With AUTO_SAVE_ALBUM on, saving also inserts the page into the media store, which is
        // checked at the end.
        edit.repository.repository.preferences.putBoolean("AUTO_SAVE_ALBUM", true)
        // Waits until the filter strip has more than three items and Save has its listener.
        pump { (edit.filterAdapter?.itemCount ?: 0) > 3 && edit.binding.bottomBar.layoutSave.hasOnClickListeners() }
        val shown = edit.binding.imageView.drawable
        val strip = edit.filterAdapter!!
        // Binds a view holder to filter position 9 and clicks it, as a tap on that thumbnail
        // would.
        val item = strip.onCreateViewHolder(edit.binding.filterRecycler, 0).also { strip.onBindViewHolder(it, 9) }
        (item as FilterPickerAdapter.FilterPickerViewHolder).layout.performClick()
        // Once the filter is applied, the shown drawable is replaced and pendingFilter holds 9.
        pump { edit.binding.imageView.drawable !== shown }
        assertEquals(9, edit.pendingFilter)
        edit.binding.bottomBar.layoutRotate.performClick()
        pump { edit.rotation == 90 }
        // Flip is seen through filterType becoming -1.
        edit.binding.bottomBar.layoutFlip.performClick()
        pump { edit.filterType == -1 }
        // Slider position 0 is the lowest quality step.
        edit.binding.qualitySlider.progress = 0
        // Decoded before saving, so its sides can be compared with the saved page.
        val cropped = BitmapFactory.decodeFile(edit.imageController.pathImageEditing)
        edit.binding.bottomBar.layoutSave.performClick()
        pump { edit.isFinishing }

        val docId = shadowOf(edit).resultIntent.getLongExtra("upperFolderId", -1)
        // The editor's result is delivered to the crop screen, which must pass on the same
        // upperFolderId.
        shadowOf(crop).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        assertEquals(docId, shadowOf(crop).resultIntent.getLongExtra("upperFolderId", -1)) // handed back towards Home
        val pages = runBlocking { GlobalContext.get().get<Repository>().getGroupFiles(docId) }
        assertEquals(1, pages.size)
        // The page's label holds the path of its saved image file.
        val saved = BitmapFactory.decodeFile(pages[0].label)
        assertEquals(cropped.height to cropped.width, saved.width to saved.height) // a quarter turn
        // Re-encodes the saved bitmap at a given JPEG quality and returns its byte count.
        val sizeAt = { q: Int -> ByteArrayOutputStream().also { saved.compress(Bitmap.CompressFormat.JPEG, q, it) }.size() }
        // The midpoint between the sizes at 30 and 100 serves as a yardstick: a file below it was
        // written at the low end.
        assertTrue(File(pages[0].label).length() < (sizeAt(30) + sizeAt(100)) / 2) // quality step 0: JPEG quality 30
        // the red mark (top right of the crop) is grey (filter 9), mirrored to the top left, then turned to the bottom left
        val mark = saved.getPixel(45, saved.height - 34)
        // A low red value, with red and green within 30 of each other, reads as grey.
        assertTrue(Color.red(mark) < 120 && Math.abs(Color.red(mark) - Color.green(mark)) < 30)
        // The top left, where the mirrored mark was before the turn, keeps a red value above 200.
        assertTrue(Color.red(saved.getPixel(45, 34)) > 200)
        // Exactly one insert went to the external images collection.
        val inserts = shadowOf(edit.contentResolver).insertStatements.filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals(1, inserts.size)
    }

    /** C4 from a document: the camera the document screen opens saves the edited page into that document. */
    @Test
    fun savesAnEditedPageIntoTheCurrentDocument() {
        // createBatchFolder returns the new document's id, which is then given to openCamera.
        val document = runBlocking { GlobalContext.get().get<RepositoryDatabase>().createBatchFolder(0, "Receipt") }
        val crop = captureToCrop(document)
        crop.binding.bottomMenu.layoutNext.performClick()
        val edit = Robolectric.buildActivity(SingleProcessingScreen::class.java, nextScreen(SingleProcessingScreen::class.java)).setup().get()
        pump { edit.binding.bottomBar.layoutSave.hasOnClickListeners() }
        edit.binding.bottomBar.layoutSave.performClick()
        pump { edit.isFinishing }
        // The page goes into this document rather than a new one: the result names the same id.
        assertEquals(document, shadowOf(edit).resultIntent.getLongExtra("upperFolderId", -1))
        val pages = runBlocking { GlobalContext.get().get<Repository>().getGroupFiles(document) }
        assertEquals(1, pages.size)
        assertTrue(BitmapFactory.decodeFile(pages[0].label).width > 0)
        // No file named empty is left in the working directory after the save.
        assertEquals(emptyList<String>(), File(".").list()!!.filter { it == "empty" })
    }

    /** C5: the batch pager: stored corners at preview scale, a drag stored at image scale, full image, delete, next -> BatchFilter. */
    @Test
    fun cropsEveryPageOfABatch() {
        val crop = batchToCropping(3)
        val ids = ArrayList(crop.ids)
        // Reads the first page's stored corners afresh on each call, so pump can poll it.
        val storedPoints = { runBlocking { crop.editorService.getCropPoints(crop.editorService.loadImageById(ids[0])) }!! } // the first page's, in image pixels
        val view = cropPage(crop).binding.imgCrop
        assertEquals("1/3", crop.binding.lblCount.text.toString())
        val stored = storedPoints()
        // Worked: the preview shows the image at 0.45 scale, so a stored x of 100 appears at 45,
        // within one pixel.
        assertNear(Point((stored[0].x * 0.45).toInt(), (stored[0].y * 0.45).toInt()), view.cropPoints[0], 1)

        drag(view, view.cropPoints[0], Point(60, 70))
        pump { storedPoints()[0].x != stored[0].x }
        // Worked: the drag to (60, 70) divided by 0.45 gives 133.3 and 155.6, stored as (133, 156)
        // within two pixels.
        assertNear(Point(133, 156), storedPoints()[0], 2)
        val dragged = view.cropPoints.toList()
        click(crop.binding.bottomMenu.layoutFullScreen)
        // Full image puts the first corner at (0, 0) in the view. Once stored, the corners are the
        // photo's own bounds in image pixels.
        pump { view.cropPoints[0] == Point(0, 0) }
        // full image is stored as exactly the photo's bounds
        val photo = runBlocking { crop.editorService.loadImageById(ids[0]) }
        pump { storedPoints()[0] == Point(0, 0) }
        assertEquals(Point(photo.acutalWidth, photo.acutalHeight), storedPoints()[2])
        click(crop.binding.bottomMenu.layoutFullScreen)
        pump { view.cropPoints[0] != Point(0, 0) }
        // A second press restores the dragged corners in the view.
        assertEquals(dragged, view.cropPoints.toList())

        // After confirmation, deleting the first page leaves the other two ids in order and resets
        // the counter to 1/2.
        click(crop.binding.bottomMenu.layoutDelete)
        confirm()
        pump { crop.ids.size == 2 }
        assertEquals(listOf(ids[1], ids[2]), crop.ids)
        assertEquals("1/2", crop.binding.lblCount.text.toString())
        // The first Next moves the pager to the second page. Next on the last page opens
        // BatchFilter with the remaining ids.
        click(crop.binding.bottomMenu.layoutNext)
        pump { crop.binding.pagerBatchDetail.currentItem == 1 }
        click(crop.binding.bottomMenu.layoutNext)
        assertEquals(listOf(ids[1], ids[2]), nextScreen(BatchFilter::class.java).getSerializableExtra("ids"))
    }

    /** C6: filter thumbnails, one page then all, rotate, flip, save into a new document; back on Home it is listed with its pages. */
    @Test
    fun filtersABatchAndSavesItIntoANewDocument() {
        val crop = batchToCropping(2)
        cropPage(crop)
        click(crop.binding.bottomMenu.layoutNext)
        pump { crop.binding.pagerBatchDetail.currentItem == 1 }
        click(crop.binding.bottomMenu.layoutNext)
        val filter = Robolectric.buildActivity(BatchFilter::class.java, nextScreen(BatchFilter::class.java)).setup().get()
        // items lists the pages in pager order, each with its filter position, angle and flip
        // type.
        val pages = filter.detailAdapter.items
        // Waits for more than nine filter thumbnails, both pages, and the first page's bitmap.
        pump { (filter.binding.filterRecycler.adapter?.itemCount ?: 0) > 9 && pages.size == 2 && pages[0].bitmap != null }
        val strip = filter.binding.filterRecycler.adapter as FilterAdapter
        assertTrue(strip.bitmap != null)
        val before = pages[1].filterPosition
        // Choosing filter 9 changes only the current page at first.
        strip.onCreateViewHolder(filter.binding.filterRecycler, 0).also { strip.onBindViewHolder(it, 9) }.itemView.performClick()
        assertEquals(9 to before, pages[0].filterPosition to pages[1].filterPosition)
        // Checking all pages applies the current filter to every page.
        filter.binding.checkboxAllPages.isChecked = true
        assertEquals(9 to 9, pages[0].filterPosition to pages[1].filterPosition)
        click(filter.binding.layoutRotate)
        pump { pages[0].angle == 90 }
        click(filter.binding.layoutFlip)
        // Flip shows as a flipType of -1 on the first page.
        assertEquals(-1, pages[0].flipType)
        click(filter.binding.layoutSave)
        pump { filter.isFinishing }

        val result = shadowOf(filter).resultIntent
        val docId = result.getLongExtra("upperFolderId", 0)
        val files = runBlocking { GlobalContext.get().get<Repository>().getGroupFiles(docId) }
        // Sorted by fileSize, the stored files' lastScanTime values must equal the pages'
        // imageIds.
        assertEquals(pages.map { it.imageId }, files.sortedBy { it.fileSize }.map { it.lastScanTime }) // pages in pager order
        // page one: the sheet (216 x 252) mirrored, turned a quarter, grey: the red mark ends up bottom left
        val saved = BitmapFactory.decodeFile(files.single { it.lastScanTime == pages[0].imageId }.label)
        // The 216 x 252 sheet turned a quarter comes out 252 x 216.
        assertNear(Point(252, 216), Point(saved.width, saved.height))
        val mark = saved.getPixel(45, saved.height - 34)
        assertTrue(Color.red(mark) < 120 && Math.abs(Color.red(mark) - Color.green(mark)) < 30)

        // Each result is handed back to the screen that opened it: filter to crop, crop to camera,
        // camera to Home.
        shadowOf(crop).receiveResult(filter.intent, Activity.RESULT_OK, result)
        shadowOf(camera).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        shadowOf(started.home).receiveResult(camera.intent, Activity.RESULT_OK, shadowOf(camera).resultIntent)
        // Home then opens BatchScreen with the document's FolderRecord, whose lastModified holds
        // the document id and whose fileCount is 2.
        val document = nextScreen(BatchScreen::class.java).getSerializableExtra("FolderINFORAMATION") as FolderRecord
        assertEquals(docId to 2, document.lastModified to document.fileCount)
        started.list.onResume() // Home back in front: its list reloads
        // the reload's row, not one the list got while the pages were being stored
        pump { started.list.folderAdapter?.listOfItem?.filterIsInstance<FolderListAdapter.BatchItem>()?.singleOrNull()?.item?.fileCount == 2 }
        // The single document row on Home carries the same mode and a fileCount of 2.
        val listed = started.list.folderAdapter!!.listOfItem.filterIsInstance<FolderListAdapter.BatchItem>().single()
        assertEquals(document.mode to 2, listed.item.mode to listed.item.fileCount)
    }

    /** Home -> camera in batch mode -> [pages] shots -> finish -> the BatchCropping it opens. */
    private fun batchToCropping(pages: Int): BatchCropping {
        val cam = openCamera()
        clearing { click(cam.cameraBottomBinding.cameraBatchMode) }
        // Each shot is the same 400 x 300 frame at rotation 90.
        repeat(pages) { shoot(cam, JpegFrame(400, 300, 90)) }
        click(cam.cameraBottomBinding2.batchRight)
        // The intent the camera started is used to build the BatchCropping screen.
        return Robolectric.buildActivity(BatchCropping::class.java, nextScreen(BatchCropping::class.java)).setup().get()
    }

    /** The current page of the batch crop pager, once its picture is shown. */
    private fun cropPage(crop: BatchCropping): CropAdapter.CropHolder {
        // While no holder is current the !! throws, and runCatching turns that into false so pump
        // keeps waiting.
        pump { runCatching { crop.getCurrentHolder(crop.binding.pagerBatchDetail)!!.binding.imgCrop.drawable != null }.getOrDefault(false) }
        return crop.getCurrentHolder(crop.binding.pagerBatchDetail)!!
    }


    /** Home (or [document]) -> camera -> a 400 x 300 frame turned upright -> the CroppingScreen it opens, loaded. */
    private fun captureToCrop(document: Long? = null): CroppingScreen {
        // openCamera receives the document id, or null when the capture starts from Home.
        val cam = openCamera(document)
        shoot(cam, JpegFrame(400, 300, 90))
        val crop = Robolectric.buildActivity(CroppingScreen::class.java, nextScreen(CroppingScreen::class.java)).setup().get()
        // The crop screen counts as loaded once Next has its click listener.
        pump { crop.binding.bottomMenu.layoutNext.hasOnClickListeners() }
        return crop
    }

    /**
     * Passes when both coordinates differ by at most by pixels, four by default; the failure
     * message shows both points.
     */
    fun assertNear(expected: Point, actual: Point, by: Int = 4) =
        assertTrue("$actual not near $expected", Math.abs(expected.x - actual.x) <= by && Math.abs(expected.y - actual.y) <= by)
}
