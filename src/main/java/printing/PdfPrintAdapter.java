/*
 * Page count and file bytes are taken through separate openings of the same Uri, so nothing stays
 * open between the framework's layout and write calls. open() is the single point that turns the
 * Uri into a stream, and it reports a null from the resolver as FileNotFoundException. onLayout
 * builds the job's PrintDocumentInfo from documentName() and countPages(). onWrite streams the
 * bytes into the destination in 8192-byte chunks, checking for cancellation before each chunk is
 * written.
 */
package printing;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.lowagie.text.pdf.PdfReader;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Hands a PDF behind a Uri to the print framework as it is: the layout reports its page count
 * (read with OpenPDF, using the password when one is given), the write copies the file's bytes
 * into the print job.
 */
public final class PdfPrintAdapter extends PrintDocumentAdapter {
    private final Context context;
    private final Uri uri;
    /**
     * May be null or empty; countPages treats both the same and gives PdfReader no password bytes.
     */
    private final String password;

    public PdfPrintAdapter(Context context, Uri uri, String password) {
        this.context = context;
        this.uri = uri;
        this.password = password;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // A layout already cancelled on arrival reports that and never opens the file.
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // countPages reads the whole document at this point, on the thread that called onLayout; a
        // document it cannot read gives PAGE_COUNT_UNKNOWN rather than a layout failure.
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(documentName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(countPages())
                .build();
        // The flag says whether the content changed; it is true whenever the attributes differ,
        // and also when oldAttributes is null, since equals(null) is false.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // Both streams are closed on every exit, including the cancel return inside the loop and a
        // thrown IOException.
        try (InputStream in = open(); OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            byte[] buffer = new byte[8192];
            int read;
            // The loop ends only when read returns -1; a zero-byte read just writes nothing and
            // goes round again.
            while ((read = in.read(buffer)) >= 0) {
                // The check comes after a read and before its write, so on cancel the chunk just
                // read is dropped and bytes already written stay in the destination.
                if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                out.write(buffer, 0, read);
            }
            // The requested pages are not consulted: the whole file is copied, and ALL_PAGES
            // reports exactly that.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            // The message may be null, for example for an IOException made without one.
            callback.onWriteFailed(e.getMessage());
        }
    }

    private InputStream open() throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // Some providers return null instead of throwing, so this gives both callers a single
        // IOException path.
        if (in == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return in;
    }

    // An unreadable file still prints; the framework then asks the printer for the page count.
    private int countPages() {
        // ISO-8859-1 maps each char below 256 to one byte; chars it cannot encode become '?'
        // bytes.
        byte[] ownerPassword = password == null || password.isEmpty() ? null : password.getBytes(StandardCharsets.ISO_8859_1);
        try (InputStream in = open()) {
            PdfReader reader = new PdfReader(in, ownerPassword);
            try {
                return reader.getNumberOfPages();
            } finally {
                // Releases the reader even when getNumberOfPages throws; the outer try then closes
                // the stream.
                reader.close();
            }
        } catch (IOException | RuntimeException e) {
            // Any open or parse failure, checked or runtime, falls back to an unknown count, so
            // the job can still go ahead.
            return PrintDocumentInfo.PAGE_COUNT_UNKNOWN;
        }
    }

    private String documentName() {
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "document";
        }
        // getLastPathSegment returns the decoded segment, so an id such as primary:Download/a.pdf
        // still holds a '/'; only a.pdf is kept.
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        // The suffix test ignores case: "Scan.PDF" is kept as it is, "scan" becomes "scan.pdf",
        // and a Uri with no last segment gives "document.pdf".
        return name.toLowerCase(java.util.Locale.ROOT).endsWith(".pdf") ? name : name + ".pdf";
    }
}
