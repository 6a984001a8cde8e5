/*
 * Exports the batch behind each selected folder record as a PDF in the cache directory, then
 * shares the whole set. invoke gets the output directory and an empty list, then launches
 * SaveFilesTask on the IO dispatcher. SaveFilesTask loads each record's batch by lastModified,
 * writes one PDF per record and adds it to the shared savedFiles list. When every record is done
 * it switches to Main to end action mode, share the files and close the dialog. An empty batch
 * ends the run at once with a toast, and nothing is shared.
 */
package app.subfolders

import android.widget.Toast
import app.gallery.importer.createPdf
import app.gallery.importer.getPdfCacheDir
import app.gallery.importer.sanitizeFileName
import app.gallery.importer.shareFilesAsPdf
import lite.fast.scanner.room.database.Entities.FolderRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.Utils.QualityType
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import timber.log.Timber
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import java.io.File

class CreatePdfAndShareTask(
    private val screen: HomeScreen,
    private val items: ArrayList<FolderRecord>,
    private val folders: SubFolders,
    private val type: QualityType
) : suspend (CoroutineScope) -> Unit {

    /**
     * launch does not wait, so invoke returns before any PDF is written, and the dialog is closed
     * later from inside SaveFilesTask.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val outputDir = getPdfCacheDir(screen)
        // The list is filled on the IO coroutine and only read on Main after the loop, so each
        // step sees it complete.
        val savedFiles = ArrayList<File>()

        scope.launch(Dispatchers.IO) {
            SaveFilesTask(items, folders, screen, outputDir, type, savedFiles).run(this)
        }
    }

    private class SaveFilesTask(
        private val items: ArrayList<FolderRecord>,
        private val folders: SubFolders,
        private val screen: HomeScreen,
        private val outputDir: File,
        private val quality: QualityType,
        private val savedFiles: ArrayList<File>
    ) {
        suspend fun run(scope: CoroutineScope) {
            for (item in items) {
                val list = folders.folderViewModel.getAllFileInBatch(item.lastModified)

                // An empty batch stops the export without sharing anything
                if (list.size <= 0) {
                    folders.dialog?.let { if (it.isShowing) it.dismiss() }
                    scope.launch(Dispatchers.Main) {
                        ShowProcessingToastTask(screen).run()
                    }
                    // PDFs already written for earlier items stay in outputDir but are never
                    // shared.
                    return
                }

                // The file name comes from the sanitized mode. A later item with the same mode
                // gets a numbered name so each batch keeps its own path and list entry.
                val baseName = item.mode.sanitizeFileName()
                var file = File(outputDir, "$baseName.pdf")
                var copy = 1
                // File equality compares paths. For example, three items with mode "Scan" get
                // Scan.pdf, then Scan_1.pdf, then Scan_2.pdf: for the third item the loop starts
                // again at copy 1 and skips the taken names.
                while (savedFiles.contains(file)) {
                    file = File(outputDir, "${baseName}_$copy.pdf")
                    copy++
                }

                // isDatabaseEmpty is queried again for each item rather than once per export.
                createPdf(
                    screen,
                    list,
                    file,
                    quality,
                    folders.folderViewModel.isDatabaseEmpty()
                )

                savedFiles.add(file)
                Timber.d("FilesSavePath:${file.path}")
            }

            // This is reached only when every batch had at least one file, so savedFiles holds one
            // PDF per item.
            scope.launch(Dispatchers.Main) {
                DismissDialogTask(screen, savedFiles, folders).run()
            }
        }

        private class ShowProcessingToastTask(private val screen: HomeScreen) {
            fun run() {
                Toast.makeText(screen, R.string.images_under_process, Toast.LENGTH_SHORT).show()
            }
        }

        private class DismissDialogTask(
            private val screen: HomeScreen,
            private val savedFiles: ArrayList<File>,
            private val folders: SubFolders
        ) {
            fun run() {
                // Action mode ends before the share sheet opens, and the dialog closes after it.
                screen.actionMode?.finish()
                shareFilesAsPdf(screen, savedFiles)
                folders.dialog?.let { if (it.isShowing) it.dismiss() }
            }
        }
    }
}
