/*
 * Stand-in for the PDF viewer com.fastScanner.pdfviewer (no registry here serves it; see PDFView):
 * how a page is fitted into the view: to its width, to its height, or whole.
 */
package com.fastScanner.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
