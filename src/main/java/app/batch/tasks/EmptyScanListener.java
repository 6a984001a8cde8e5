/*
 * Stateless MediaScannerConnection callback, reached through the single INSTANCE, for scan
 * requests whose completion needs no handling.
 */
package app.batch.tasks;

import android.media.MediaScannerConnection;
import android.net.Uri;

// Scan completion listener that ignores the result
public final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
   public static final EmptyScanListener INSTANCE = new EmptyScanListener();

   @Override
   public final void onScanCompleted(String path, Uri uri) {
   }
}
