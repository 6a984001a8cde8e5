/*
 * Stand-in for the PDF viewer com.fastScanner.pdfviewer (no registry here serves it; see PDFView):
 * a document in a file (read in part, as pages are needed).
 */
package com.fastScanner.pdfviewer.source;

import android.content.Context;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.RandomAccessFileOrArray;

import java.io.File;
import java.io.IOException;

public class FileSource implements DocumentSource {
    private final File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public PdfReader createDocument(Context context, String password) throws IOException {
        return new PdfReader(new RandomAccessFileOrArray(file.getAbsolutePath(), false, true),
                DocumentSource.passwordBytes(password));
    }
}
