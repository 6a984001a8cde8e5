/*
 * Stand-in for the PDF viewer com.fastScanner.pdfviewer (no registry here serves it; see PDFView):
 * told which page is the current one.
 */
package com.fastScanner.pdfviewer.listener;

public interface OnPageChangeListener {
    /** @param page the current page, from 0 */
    void onPageChanged(int page, int pageCount);
}
