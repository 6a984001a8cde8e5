/*
 * Stand-in for the PDF viewer com.fastScanner.pdfviewer (no registry here serves it; see PDFView):
 * opens a link's address in the app that handles it, or goes to the page a link leads to.
 */
package com.fastScanner.pdfviewer.link;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.fastScanner.pdfviewer.PDFView;
import com.fastScanner.pdfviewer.model.LinkTapEvent;

public class DefaultLinkHandler implements LinkHandler {
    private static final String TAG = "DefaultLinkHandler";
    private final PDFView pdfView;

    public DefaultLinkHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    public void handleLinkEvent(LinkTapEvent event) {
        String uri = event.getUri();
        Integer page = event.getDestPageIdx();
        if (uri != null && !uri.isEmpty()) {
            Context context = pdfView.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "No activity found for URI: " + uri);
            }
        } else if (page != null) {
            pdfView.jumpTo(page);
        }
    }
}
