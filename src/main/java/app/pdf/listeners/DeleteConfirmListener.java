/*
 * Handles the confirming click of the delete dialog. It launches DeleteFilesCoroutine on the
 * screen's coroutine scope to remove the selected files and update the adapter. It then shows a
 * deleted message, ends any active selection action mode and dismisses the dialog.
 */
package app.pdf.listeners;

import android.content.DialogInterface;

import app.compat.CommonUtils;
import app.pdfs.PdfFileAdapter;

import java.util.ArrayList;

import lite.fast.scanner.pdf.pdfreader.model.PdfFiles;
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Listener for delete confirmation dialog
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * Screen that serves as coroutine scope, context for the toast and holder of the action mode.
	 */
	public final AllPdfScreen screen;
	public final ArrayList<PdfFiles> files;
	public final PdfFileAdapter adapter;

	public DeleteConfirmListener(
		@NotNull AllPdfScreen screen,
		@NotNull ArrayList<PdfFiles> files,
		@NotNull PdfFileAdapter adapter
	) {
		this.screen = screen;
		this.files = files;
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// launch returns a Job that is not awaited, so the toast and dismissal below never wait
		// for the deletion to finish.
		BuildersKt.launch(screen, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFilesCoroutine(files, adapter, screen, null));
		String string = screen.getString(R.string.pdf_file_deleted);
		CommonUtils.showToast(screen, string);
		androidx.appcompat.view.ActionMode actionMode = screen.actionMode;
		// actionMode is null when no action mode is active, and then there is nothing to finish.
		if (actionMode != null) {
			actionMode.finish();
		}
		dialog.dismiss();
	}
}
