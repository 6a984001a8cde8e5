/*
 * Stand-in for the PDF viewer com.fastScanner.pdfviewer (no registry here serves it; see PDFView):
 * a tap on a link: where the link leads (a web address, or a page of the document).
 */
package com.fastScanner.pdfviewer.model;

public class LinkTapEvent {
    private final String uri;
    private final Integer destPageIdx;

    public LinkTapEvent(String uri, Integer destPageIdx) {
        this.uri = uri;
        this.destPageIdx = destPageIdx;
    }

    /** The web (or mail...) address the link opens; null for a link within the document. */
    public String getUri() {
        return uri;
    }

    /** The page (from 0) the link leads to; null for an address. */
    public Integer getDestPageIdx() {
        return destPageIdx;
    }
}
