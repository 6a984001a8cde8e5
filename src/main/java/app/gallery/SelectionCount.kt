package app.gallery

import android.widget.TextView
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/**
 * The gallery's import label shows how many images are picked, e.g. "Import (3)".
 */
fun TextView.showSelectionCount(count: Int) {
    text = context.getString(R.string.import_count, count)
}
