/*
 * Stand-in for the PDF viewer com.fastScanner.pdfviewer (no registry here serves it; see PDFView):
 * a document behind a Uri: a file: Uri is read as a file, any other through the content resolver.
 */
package com.fastScanner.pdfviewer.source;

import android.content.Context;
import android.net.Uri;

import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class UriSource implements DocumentSource {
    private final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public PdfReader createDocument(Context context, String password) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new FileSource(new File(uri.getPath())).createDocument(context, password);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        try {
            return new PdfReader(in, DocumentSource.passwordBytes(password));
        } finally {
            in.close();
        }
    }
}
