/*
 * Two shared scan listeners. The constructor ignores its variant and onScanCompleted does nothing,
 * so primary and secondary behave the same.
 */
package app.gallery.importer;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener primary = new MediaScanListener(0);
    public static final MediaScanListener secondary = new MediaScanListener(1);

    public MediaScanListener(int variant) {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
