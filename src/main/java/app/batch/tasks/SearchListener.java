/*
 * Query listener for a search view on the home screen. Each text change is forwarded to the home
 * screen's folder listener, if one is set, and then logged. Submitting only clears the search
 * view's focus. Both callbacks return true, marking the event as handled.
 */
package app.batch.tasks;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.SearchView;

import app.listeners.FileListController;
import timber.log.Timber;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

/**
 * Receives search query text change events and forwards them to the
 * folder listener for real-time list filtering.
 */
public final class SearchListener implements SearchView.OnQueryTextListener {

    public final SearchView searchView;
    public final HomeScreen homeScreen;

    @Override
    public boolean onQueryTextChange(String query) {
        Intrinsics.checkNotNullParameter(query, "newText");
        // The folder listener is read on every change, so one attached later still receives the
        // following queries. While it is null, changes are only logged.
        FileListController folderListener = homeScreen.folderListener;
        if (folderListener != null) {
            folderListener.onSearchQueryChanged(query);
        }
        Timber.d("Search View Text Change " + query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true stops the search view from running its default submit action.
        searchView.clearFocus();
        return true;
    }

    public SearchListener(SearchView searchView, HomeScreen homeScreen) {
        this.searchView = searchView;
        this.homeScreen = homeScreen;
    }
}
