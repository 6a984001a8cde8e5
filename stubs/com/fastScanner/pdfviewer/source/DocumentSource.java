/*
 * Stand-in for the PDF viewer com.fastScanner.pdfviewer (no registry here serves it; see PDFView):
 * where a document comes from; opens it with OpenPDF.
 */
package com.fastScanner.pdfviewer.source;

import android.content.Context;

import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;

public interface DocumentSource {
    /** @param password null or empty for none; a wrong one throws BadPasswordException */
    PdfReader createDocument(Context context, String password) throws IOException;

    /** The password as OpenPDF takes it: null for none. */
    static byte[] passwordBytes(String password) {
        return password == null || password.isEmpty() ? null : password.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
