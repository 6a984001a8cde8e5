/*
 * Stand-in for the PDF viewer com.fastScanner.pdfviewer (no registry here serves it; see PDFView):
 * what to do when a link on a page is tapped.
 */
package com.fastScanner.pdfviewer.link;

import com.fastScanner.pdfviewer.model.LinkTapEvent;

public interface LinkHandler {
    void handleLinkEvent(LinkTapEvent event);
}
