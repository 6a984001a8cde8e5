/*
 * Runs once a media scan completes. It deletes the stored file, falling back to the screen's
 * deleteFile by name if the file still exists. It then asks the media scanner to rescan that path
 * with a no-op callback. Any exception is printed and swallowed, so the callback never throws.
 */
package app.pdf.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for file deletion media scanner
 */
public final class DeleteFileScanListener implements MediaScannerConnection.OnScanCompletedListener {
	public final File file;
	public final AllPdfScreen screen;

	public DeleteFileScanListener(@NotNull File file, @NotNull AllPdfScreen screen) {
		this.file = file;
		this.screen = screen;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		File it = file;
		AllPdfScreen allPdfScreen = screen;
		try {
			System.out.println((Object) ("ExternalStorage ScannedPath: " + path));
			System.out.println((Object) ("ExternalStorage -> uri=" + uri));
			if (it.exists()) {
				it.delete();
				// A second delete through the canonical path handles a file reached through a
				// different path form.
				it.getCanonicalFile().delete();
				// Only if both delete attempts leave the file in place does the screen remove it,
				// by name alone.
				if (it.exists()) {
					allPdfScreen.deleteFile(it.getName());
				}
			}
			MediaScannerConnection.scanFile(allPdfScreen, new String[]{it.getAbsolutePath()}, null, EmptyScanListener.INSTANCE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
