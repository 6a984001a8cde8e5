package app.pdf.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for URI deletion media scanner
 */
public final class UriDeleteScanListener implements MediaScannerConnection.OnScanCompletedListener {
	public final AllPdfScreen screen;

	public UriDeleteScanListener(@NotNull AllPdfScreen screen) {
		this.screen = screen;
	}

	/**
	 * Removes the scanned file's media store entry, so it no longer appears in content queries.
	 */
	@Override
	public void onScanCompleted(String path, Uri uri) {
		AllPdfScreen allPdfScreen = screen;
		// The scanner reports no uri for files that no longer exist
		if (uri != null) {
			allPdfScreen.getContentResolver().delete(uri, null, null);
		}
	}
}
