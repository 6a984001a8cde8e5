/*
 * Drives the Home screen through its folder and document menus, then checks the stored records,
 * page files, toasts and shared output that result. Each test seeds folders or documents through
 * the store inside io, starts Home, and acts through the row and Home menus and their dialogs. It
 * then waits with pump on a condition before asserting. Toast text is cleared after each check, so
 * the next wait sees only a new toast.
 */
package lite.fast.scanner.pdf.reader.home

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/** The rules Home's folder and document jobs rest on: names, delete cascades, what may be shared and at which quality. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest : HomeRun() {
    /**
     * Returns the latest toast text and resets the toast record, so a later pump on a non-null
     * toast waits for a fresh one instead of passing on this one.
     */
    private fun Started.toast() = ShadowToast.getTextOfLatestToast().also { ShadowToast.reset() }

    @Test
    fun aBlankNameAndATakenNameInRenameAreRefusedButANameIsFreeInAnotherFolder() {
        io { store.createFolder("Bills", 0) }
        val work = io { store.createFolder("Work", 0) }
        val started = start()
        started.homeMenu(R.id.btnCreateFolder)
        // A name made only of spaces counts as blank and must raise the empty-name toast.
        saveName("   ")
        pump { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(started.home.getString(R.string.emptyFolderName), started.toast())
        dialogView(R.id.btnCancel).performClick()
        started.rowMenu("Work", R.id.action_rename)
        saveName("Bills")
        pump { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(started.home.getString(R.string.folderSameName), started.toast())
        // The refused rename leaves the record's mode, which holds the folder name, at Work.
        assertEquals("Work", io { store.folderDao.getFolderById(work)!!.mode })
        dialogView(R.id.btnCancel).performClick()
        started.tap("Work")
        pump { started.title() == "Work" }
        started.homeMenu(R.id.btnCreateFolder)
        saveName("Bills")
        pump { started.title() == "Bills" }
        assertEquals("Bills", started.title())
        val created = io { store.folderDao.getFolderById(started.list.folderId!!.toLong())!! }
        // A second Bills is allowed inside Work: the new record's mode is Bills and its size holds
        // the id of Work.
        assertEquals(listOf("Bills", work), listOf(created.mode, created.size))
    }

    @Test
    fun deletingAFolderTakesItsDocumentsAndTheirPageFiles() {
        val old = io { store.createFolder("Old", 0) }
        val scan = document(old, "Scan", pages = 2)
        val keep = document(0, "Keep")
        val scanPages = pages(scan)
        val started = start()
        started.rowMenu("Old", R.id.action_delete)
        confirm()
        // The wait covers both the list reload and the removal of both page files of Scan.
        pump { started.names == listOf("Keep") && scanPages.none { it.exists() } }
        assertEquals(listOf("Keep"), started.names)
        assertNull(io { store.folderDao.getFolderById(old) })
        // The document is looked up through folderDao as well, and it must be gone along with Old.
        assertNull(io { store.folderDao.getFolderById(scan) })
        assertTrue(scanPages.none { it.exists() })
        // The top-level document keeps its single page file.
        assertTrue(pages(keep).single().exists())
    }

    @Test
    fun aDocumentStillBeingProcessedIsNotSharedAndQualityStepsShrinkTheOutput() {
        io { store.createFolder("Folder", 0) }
        document(0, "Draft", processed = false)
        document(0, "Lease", pages = 2)
        val started = start()
        started.rowMenu("Draft", R.id.action_share)
        dialogView(R.id.btnSave).performClick()
        pump { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(started.home.getString(R.string.images_under_process), started.toast())
        // No activity was started, so nothing was shared for the unprocessed Draft.
        assertNull(shadowOf(started.home).nextStartedActivity)

        fun share(pdf: Boolean, quality: Int): List<ByteArray> {
            started.rowMenu("Lease", R.id.action_share)
            if (pdf) dialogView(R.id.btnPdf).performClick()
            dialogView(quality).performClick()
            dialogView(R.id.btnSave).performClick()
            return started.shared().second
        }
        // the quality steps' buttons: low = Low, qualityLow = Medium, qualityMax = Regular, medium = Max
        val jpeg = listOf(R.id.low, R.id.qualityLow, R.id.qualityMax, R.id.medium).map { share(false, it).sumOf { it.size } }
        // The total bytes must rise from Low to Max: the sizes are already in ascending order, and
        // the next line requires all four to differ.
        assertEquals(jpeg.sorted(), jpeg)
        assertEquals(4, jpeg.toSet().size)
        val pdf = listOf(R.id.low, R.id.medium).map { share(true, it).single().size }
        // As a PDF the share is a single file, and it is smaller at Low than at Max.
        assertTrue("$pdf", pdf[0] < pdf[1])
    }
}
