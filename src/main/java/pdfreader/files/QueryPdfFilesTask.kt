/*
 * Queries the media store for PDF entries using the repository's URI, projection and selection,
 * and turns each row whose file still exists on disk into a PdfFiles entry. The sort order comes
 * from a saved preference index, and each entry's content URI comes from
 * FileManagerViewModel.toContentUri. Any exception is printed and caught, and the method returns
 * whatever entries were gathered up to that point.
 */
package pdfreader.files

import android.provider.MediaStore
import java.io.File
import lite.fast.scanner.pdf.pdfreader.model.PdfFiles
import timber.log.Timber

class QueryPdfFilesTask(private val viewModel: FileManagerViewModel) {

    fun query(): ArrayList<PdfFiles> {
        val files = ArrayList<PdfFiles>()
        
        val repository = viewModel.fileManagerRepository
        val allPdfFiles = ArrayList<PdfFiles>()
        val externalUri = repository.externalUri
        val contentResolver = repository.context.contentResolver
        val projection = repository.projection
        val selection = repository.selection
        val selectionArgs = repository.selectionArgs
        // SortingPdfIndex values 1 to 3 select sortOrder1 to sortOrder3; 0 or any other value
        // falls back to sortOrder0.
        val sortType = repository.prefs.prefs.getInt("SortingPdfIndex", 0)

        val cursor = contentResolver.query(
            externalUri,
            projection,
            selection,
            selectionArgs,
            when (sortType) {
                1 -> repository.sortOrder1
                2 -> repository.sortOrder2
                3 -> repository.sortOrder3
                else -> repository.sortOrder0
            }
        )
        
        try {
            // A null cursor makes the !! throw a NullPointerException; the catch below handles it,
            // so the result is an empty list.
            Timber.d("Pdf Cursor Count ${cursor!!.count}")
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val pathColumnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    var nameColumnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    val sizeColumnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                    val dateColumnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
                    
                    // When a row has no DISPLAY_NAME, the TITLE column is read instead.
                    if (cursor.getString(nameColumnIndex) == null) {
                        nameColumnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE)
                    }
                    
                    val originalName = cursor.getString(nameColumnIndex)
                    var realName = originalName
                    // Only the last extension is removed: "report.v2.pdf" becomes "report.v2", and
                    // a name without a dot stays whole.
                    if (originalName.contains(".")) {
                        realName = originalName.substring(0, originalName.lastIndexOf('.'))
                    }
                    
                    val filePath = cursor.getString(pathColumnIndex)
                    // Rows whose path no longer exists on disk, for example a deleted file, are
                    // skipped.
                    if (File(filePath).exists()) {
                        val path = cursor.getString(pathColumnIndex)
                        val contentUri = viewModel.toContentUri(File(cursor.getString(pathColumnIndex))).toString()
                        // This value is the file's last-modified time in milliseconds, read from
                        // disk rather than from DATE_MODIFIED and stored as a string.
                        val dateAdded = File(cursor.getString(pathColumnIndex)).lastModified().toString()
                        val sizeDouble = cursor.getDouble(sizeColumnIndex)
                        
                        allPdfFiles.add(PdfFiles(realName, sizeDouble, path, contentUri, dateAdded, false))
                    }
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            cursor?.close()
        }
        
        files.addAll(allPdfFiles)
        return files
    }
}
