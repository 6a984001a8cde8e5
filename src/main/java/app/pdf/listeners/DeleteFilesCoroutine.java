/*
 * Deletes each selected PDF from storage, then removes the matching entries from the adapter's
 * full and search lists, renumbers the rest, refreshes the list and toggles the empty-state view.
 * For each file it tries removal on disk, falls back to the screen's deleteFile by name, and
 * rescans the path with UriDeleteScanListener so the content entry can be deleted. List cleanup
 * runs once, during the iteration for the last file. create builds a fresh copy bound to a
 * continuation, and invoke runs its invokeSuspend, which never suspends.
 */
package app.pdf.listeners;

import android.media.MediaScannerConnection;
import android.view.View;

import app.pdfs.PdfFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import lite.fast.scanner.pdf.pdfreader.model.PdfFiles;
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine for deleting multiple files
 */
@DebugMetadata(c = "lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen$showAlertWindowDelete$1$1$1", f = "AllPdfScreen.kt", l = {}, m = "invokeSuspend")
public final class DeleteFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	// Files to delete; their paths are also the keys for finding adapter entries to remove.
	public final ArrayList<PdfFiles> files;
	public final PdfFileAdapter adapter;
	public final AllPdfScreen screen;

	public DeleteFilesCoroutine(
		@NotNull ArrayList<PdfFiles> files,
		@NotNull PdfFileAdapter adapter,
		@NotNull AllPdfScreen screen,
		@Nullable Continuation<? super DeleteFilesCoroutine> continuation
	) {
		super(2, (Continuation) continuation);
		this.files = files;
		this.adapter = adapter;
		this.screen = screen;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		try {
			ArrayList<PdfFiles> files = this.files;
			AllPdfScreen screen = this.screen;
			PdfFileAdapter adapter = this.adapter;

			// deletedCount counts loop iterations, not successful deletions. With three files
			// nextCount is 1, 2, 3, so cleanup runs only at 3, whatever each delete did.
			int deletedCount = 0;
			for (PdfFiles pdfFile : files) {
				int nextCount = deletedCount + 1;
				File deleteFile = new File(pdfFile.getRealPath());
				if (deleteFile.exists()) {
					deleteFile.deleteOnExit();
				}
				deleteFile.getCanonicalFile().delete();
				if (deleteFile.exists()) {
					screen.deleteFile(deleteFile.getName());
				}
				// Each scan completes asynchronously; its listener deletes the content entry only
				// when the scanner reports a uri.
				MediaScannerConnection.scanFile(screen, new String[]{deleteFile.getAbsolutePath()}, null, new UriDeleteScanListener(screen));
				// After the last file, drop the deleted entries from both lists and renumber the rest
				if (nextCount == files.size()) {
					// Matches are gathered first and removed afterwards, so neither list is
					// changed while it is being iterated; every entry whose path equals a selected
					// path is removed, duplicates included.
					ArrayList<Object> removedItems = new ArrayList<>();
					ArrayList<Object> removedFilteredItems = new ArrayList<>();
					for (int selectedIndex = 0; selectedIndex < files.size(); selectedIndex++) {
						for (Object item : adapter.baseItems) {
							if (item instanceof PdfFileAdapter.PdfFileItem
								&& Objects.equals(((PdfFileAdapter.PdfFileItem) item).pdfFile.getPath(), files.get(selectedIndex).getPath())) {
								removedItems.add(item);
							}
						}
						for (Object item : adapter.searchItems) {
							if (item instanceof PdfFileAdapter.PdfFileItem
								&& Objects.equals(((PdfFileAdapter.PdfFileItem) item).pdfFile.getPath(), files.get(selectedIndex).getPath())) {
								removedFilteredItems.add(item);
							}
						}
					}
					adapter.baseItems.removeAll(removedItems);
					removedItems.clear();
					adapter.searchItems.removeAll(removedFilteredItems);
					int position = 0;
					// set replaces an element without changing the size, so it is allowed inside
					// this for-each. Each entry is rebuilt with its new index: removing index 1 of
					// four items turns old indices 2 and 3 into 1 and 2.
					for (Object item : adapter.baseItems) {
						PdfFileAdapter.PdfFileItem pdfItem = (PdfFileAdapter.PdfFileItem) item;
						adapter.baseItems.set(position, adapter.new PdfFileItem(pdfItem.pdfFile, position));
						position++;
					}
					int filteredPosition = 0;
					for (Object item : adapter.searchItems) {
						PdfFileAdapter.PdfFileItem pdfItem = (PdfFileAdapter.PdfFileItem) item;
						adapter.searchItems.set(filteredPosition, adapter.new PdfFileItem(pdfItem.pdfFile, filteredPosition));
						filteredPosition++;
					}
					removedFilteredItems.clear();
					adapter.notifyDataSetChanged();
				}
				deletedCount = nextCount;
			}
			// With an empty files list the loop never runs and only this visibility update
			// happens.
			if (this.adapter.getItemCount() == 0) {
				this.screen.getBinding().layoutInclude.empty.getRoot().setVisibility(View.VISIBLE);
			} else {
				this.screen.getBinding().layoutInclude.empty.getRoot().setVisibility(View.GONE);
			}
			return Unit.INSTANCE;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	@NotNull
	public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new DeleteFilesCoroutine(files, adapter, screen, (Continuation<? super DeleteFilesCoroutine>) continuation);
	}

	@Override
	@Nullable
	public Object invoke(@Nullable Object coroutineScope, @Nullable Object continuation) {
		return ((DeleteFilesCoroutine) (Continuation) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	// Rethrows checked exceptions unchanged, as Kotlin code does
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
