package app.pdf

import android.app.Activity
import com.lowagie.text.Document
import com.lowagie.text.Element
import com.lowagie.text.Phrase
import com.lowagie.text.pdf.ColumnText
import com.lowagie.text.pdf.PdfPageEventHelper
import com.lowagie.text.pdf.PdfWriter
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/**
 * Page event FileKt.createPdf/writePdf attach for users without a subscription: each page gets the
 * app name centred in the strip the page image leaves free at the bottom.
 */
class ProgressListener(private val activity: Activity) : PdfPageEventHelper() {

    override fun onEndPage(writer: PdfWriter, document: Document) {
        val page = document.pageSize
        ColumnText.showTextAligned(
            writer.directContent,
            Element.ALIGN_CENTER,
            Phrase(activity.getString(R.string.app_name)),
            (page.left + page.right) / 2,
            page.bottom + 15,
            0f
        )
    }
}
