/*
 * Toggles the home screen's controls as the search action view expands and collapses. Expanding
 * hides the menu item, the premium item and the bottom view (8 is View.GONE). Collapsing shows the
 * menu item and bottom view again, and leaves the premium item to PremiumMenuUpdater, which
 * decides from the current folder.
 */
package app.batch.tasks;

import android.view.MenuItem;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class SearchMenuListener implements MenuItem.OnActionExpandListener {
   public final HomeScreen screen;

   public SearchMenuListener(HomeScreen screen) {
      this.screen = screen;
   }

   @Override
   public boolean onMenuItemActionCollapse(MenuItem item) {
      this.screen.getMenuMain().findItem(R.id.action_menu).setVisible(true);
      HomeScreen home = this.screen;
      // The premium item is not simply made visible again; it depends on the folder, so it is
      // recomputed through handleFolder.
      home.handleFolder(new PremiumMenuUpdater(home));
      this.screen.getContentBinding().bottomView.setVisibility(0);
      // Returning true lets the collapse go ahead; the expand handler below returns true for the
      // same reason.
      return true;
   }

   @Override
   public boolean onMenuItemActionExpand(MenuItem item) {
      this.screen.getMenuMain().findItem(R.id.action_menu).setVisible(false);
      this.screen.getMenuMain().findItem(R.id.action_premium).setVisible(false);
      this.screen.getContentBinding().bottomView.setVisibility(8);
      return true;
   }
}
