/*
 * Stand-in for the PDF viewer com.fastScanner.pdfviewer (no registry here serves it; see PDFView):
 * told that the document is open.
 */
package com.fastScanner.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
