package pdfreader.files

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.util.Prefs

/**
 * The media store query that lists the device's PDF files, and the stored sort choice
 * ("SortingPdfIndex") that picks its order.
 */
class FileManagerRepository(val context: Context, val prefs: Prefs) {

    val externalUri: Uri = MediaStore.Files.getContentUri("external")

    val projection = arrayOf(
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.TITLE,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DATE_MODIFIED
    )

    val selection = "${MediaStore.MediaColumns.MIME_TYPE} = ?"

    val selectionArgs = arrayOf("application/pdf")

    // The indexes are those the sort dialog stores: 0 newest first, 1 oldest first, 2 name A-Z,
    // 3 name Z-A.
    val sortOrder0 = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
    val sortOrder1 = "${MediaStore.MediaColumns.DATE_MODIFIED} ASC"
    val sortOrder2 = "${MediaStore.MediaColumns.DISPLAY_NAME} COLLATE NOCASE ASC"
    val sortOrder3 = "${MediaStore.MediaColumns.DISPLAY_NAME} COLLATE NOCASE DESC"
}
