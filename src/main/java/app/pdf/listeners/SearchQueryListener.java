/*
 * Filters the PDF list as the search text changes. It rebuilds the adapter's searchItems from
 * baseItems using a case-insensitive name match and numbers the matches from zero. It then
 * refreshes the list and sets the empty, progress and list views. Submitting a query only clears
 * the search view's focus. Both callbacks return true to mark the event as handled.
 */
package app.pdf.listeners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.pdfs.PdfFileAdapter;

import java.util.Locale;

import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for search query changes
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
	public final AllPdfScreen screen;

	public SearchQueryListener(@NotNull AllPdfScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean onQueryTextChange(@NotNull String newText) {
		// If the recycler has no adapter yet, nothing is filtered and only the final log line
		// runs.
		RecyclerView.Adapter pdfFileAdapter = screen.getBinding().layoutInclude.pdfRecycler.getAdapter();
		if (pdfFileAdapter != null) {
			PdfFileAdapter pdfFileAdapter1 = (PdfFileAdapter) pdfFileAdapter;
			// searchItems is rebuilt from scratch on every change, so matches from an earlier
			// query never remain.
			pdfFileAdapter1.searchItems.clear();

			// position counts matches only, so indices stay dense: if only the first and third
			// names match, they get 0 and 1.
			int position = 0;
			for (Object element : pdfFileAdapter1.baseItems) {
				if (element instanceof PdfFileAdapter.PdfFileItem) {
					PdfFileAdapter.PdfFileItem pdfItem = (PdfFileAdapter.PdfFileItem) element;
					
					String sourceStr = pdfItem.pdfFile.getName();
					String queryStr = newText;
					
					// Locale.ROOT makes the lowercasing independent of the device language. An
					// empty query matches every name, since every string contains the empty
					// string.
					String sourceFix = sourceStr.toLowerCase(Locale.ROOT);
					String queryFix = queryStr.toLowerCase(Locale.ROOT);
					
					boolean matched = false;
					
					// Case-insensitive substring match on the file name
					if (sourceFix.contains(queryFix)) {
						matched = true;
					}

					if (matched) {
						pdfFileAdapter1.searchItems.add(
							pdfFileAdapter1.new PdfFileItem(pdfItem.pdfFile, position)
						);
						position++;
					}
				}
			}
			Timber.d("clickSearch list size " + pdfFileAdapter1.baseItems.size() + " and " + pdfFileAdapter1.searchItems.size());
			pdfFileAdapter1.notifyDataSetChanged();
			// Visibility follows baseItems rather than the matches, so a search with no hits still
			// shows the list view rather than the empty view.
			if (pdfFileAdapter1.baseItems.size() > 0) {
				screen.getBinding().layoutInclude.empty.getRoot().setVisibility(View.GONE);
				screen.getBinding().layoutInclude.progress.setVisibility(View.GONE);
				screen.getBinding().layoutInclude.pdfRecycler.setVisibility(View.VISIBLE);
			} else {
				screen.getBinding().layoutInclude.empty.getRoot().setVisibility(View.VISIBLE);
				screen.getBinding().layoutInclude.progress.setVisibility(View.GONE);
				screen.getBinding().layoutInclude.pdfRecycler.setVisibility(View.GONE);
			}
		}

		Timber.d("Search View Text Change " + newText);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(@NonNull String query) {
		SearchView searchView = screen.searchView;
		// A null searchView leaves focus as it is.
		if (searchView != null) {
			searchView.clearFocus();
		}
		return true;
	}
}
