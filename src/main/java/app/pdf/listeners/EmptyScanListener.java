/*
 * Media scan callback that does nothing, for callers that start a rescan but need no result; one
 * shared INSTANCE serves them all.
 */
package app.pdf.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

/**
 * Empty listener for media scanner
 */
public final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
	@NotNull
	public static final EmptyScanListener INSTANCE = new EmptyScanListener();

	@Override
	public void onScanCompleted(String path, Uri uri) {
	}
}
