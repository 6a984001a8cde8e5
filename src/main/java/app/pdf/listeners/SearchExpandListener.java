/*
 * Logs when the search menu item expands or collapses; both callbacks return true, so the expand
 * and collapse go ahead.
 */
package app.pdf.listeners;

import android.view.MenuItem;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for search view expand/collapse
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
	@Override
	public boolean onMenuItemActionCollapse(@NotNull MenuItem item) {
		Timber.d("Closed Search View ");
		return true;
	}

	@Override
	public boolean onMenuItemActionExpand(@NotNull MenuItem item) {
		Timber.d("Open Search View ");
		return true;
	}
}
