package app.pdf.listeners;

import android.view.MenuItem;

import logging.AppLogger;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for search view expand/collapse
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
	/**
	 * Returning true from both methods lets the collapse or expand proceed.
	 */
	@Override
	public boolean onMenuItemActionCollapse(@NotNull MenuItem item) {
		AppLogger.INSTANCE.log("Closed Search View ");
		return true;
	}

	@Override
	public boolean onMenuItemActionExpand(@NotNull MenuItem item) {
		AppLogger.INSTANCE.log("Open Search View ");
		return true;
	}
}
