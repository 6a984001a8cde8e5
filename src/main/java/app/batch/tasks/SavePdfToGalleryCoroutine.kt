/*
 * Saves a batch of page images as one PDF, named after the folder's sanitized mode, under
 * Downloads/Scanner App Lite/PDF. On API 30+ the file is created as a MediaStore Downloads entry
 * and written on IO. Older versions write straight to external storage on the caller's thread. A
 * successful save scans the file, shows a saved toast and dismisses screen.dialog on Main. If the
 * MediaStore entry or its stream cannot be obtained, only the dialog is dismissed.
 */
package app.batch.tasks

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.compat.CommonUtils
import app.gallery.importer.sanitizeFileName
import app.gallery.importer.writePdf
import timber.log.Timber
import lite.fast.scanner.room.database.Entities.FileRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Utils.QualityType
import lite.fast.scanner.pdf.reader.ui.BatchScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import utils.AppUtils
import java.io.File
import java.io.FileOutputStream

fun CoroutineScope.savePdfFileInGallery(
    batchFiles: ArrayList<FileRecord>,
    screen: BatchScreen,
    quality: QualityType,
    uiScreen: BatchScreen
) {
    // Each record's label is used as a file path, and the list keeps the batch order it is handed
    // to writePdf in.
    val files = arrayListOf<File>()
    batchFiles.forEach {
        Timber.d("Path Batch File:${it.label}")
        files.add(File(it.label))
    }

    // API 30+: write through MediaStore into Downloads
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val resolver = screen.contentResolver

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, screen.folder.mode.sanitizeFileName() + ".pdf")
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + "/Scanner App Lite/PDF"
            )
        }

        // insert returns null if the resolver cannot create the entry. That case skips to the
        // branch that only dismisses the dialog.
        val uri = resolver.insert(
            MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
            values
        )

        if (uri != null) {
            // The stream is opened on the calling thread, before the IO coroutine starts, and the
            // writing happens inside that coroutine.
            val outputStream = resolver.openOutputStream(uri)
            launch(Dispatchers.IO) {
                if (outputStream != null) {
                    writePdf(screen, files, outputStream, quality, screen.viewModel.isRepositoryReady())
                    launch(Dispatchers.Main) {
                        MediaScannerConnection.scanFile(
                            uiScreen,
                            arrayOf(uri.toString()),
                            null
                        ) { _, _ -> }
                        CommonUtils.showToast(
                            screen,
                            screen.getString(R.string.pdf_file_Save)
                        )
                        screen.dialog?.let { AppUtils.dismissDialog(it) }
                    }
                } else {
                    launch(Dispatchers.Main) {
                        screen.dialog?.let { AppUtils.dismissDialog(it) }
                    }
                }
            }
        } else {
            launch(Dispatchers.Main) {
                screen.dialog?.let { AppUtils.dismissDialog(it) }
            }
        }
        // Returning here keeps the legacy file-based save below from also running on API 30+.
        return
    }
    val dir =
        File(Environment.getExternalStorageDirectory(), "Scanner App Lite/PDF")
    // mkdirs creates any missing parent folders as well; its result is not checked.
    if (!dir.exists()) dir.mkdirs()
    val file = File(dir, screen.folder.mode.sanitizeFileName() + ".pdf")
    // Unlike the MediaStore branch, this write runs directly on the caller's thread rather than
    // inside an IO coroutine.
    writePdf(screen, files, FileOutputStream(file), quality, screen.viewModel.isRepositoryReady())
    Timber.d("savePdfFileInGallery ${file.absolutePath}")

    // The media scan, toast and dialog dismissal touch the UI, so they are posted to Main.
    launch(Dispatchers.Main) {
        MediaScannerConnection.scanFile(
            uiScreen,
            arrayOf(file.absolutePath),
            null
        ) { _, _ -> }
        CommonUtils.showToast(
            screen,
            screen.getString(R.string.pdf_file_Save)
        )
        screen.dialog?.let { AppUtils.dismissDialog(it) }
    }
}
