/*
 * Stand-in for the PDF viewer com.fastScanner.pdfviewer (no registry here serves it; see PDFView):
 * told why the document could not be opened (a wrong password gives
 * com.lowagie.text.exceptions.BadPasswordException, a broken file an IOException).
 */
package com.fastScanner.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
