package app.batch.tasks;

import android.os.Bundle;
import android.view.Window;

import java.util.Objects;

import content.ContextHelper;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import navigation.NavController;
import navigation.NavDestination;
import toolbar.FolderInfoHelper;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class HomeNavigationListener implements NavController.OnDestinationChangedListener {
   public final HomeScreen screen;

   public HomeNavigationListener(HomeScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
      HomeScreen screen = this.screen;
      CharSequence label = destination.label;
      // Labels are compared as exact strings; a null label matches neither branch.
      if (Objects.equals(label, "Main Folder") || Objects.equals(label, "SubFolder")) {
         FolderInfoHelper infoHelper = screen.getInfoHelper();
         if (infoHelper != null) {
            infoHelper.show();
         }

         Window window = screen.getWindow();
         window.setStatusBarColor(ContextHelper.ColorApi.getColor(screen, R.color.colorPrimary));
         // Subscribed users leave the ad container's visibility unchanged.
         if (!screen.getFolderViewModel().isSubscribed()) {
            screen.getAdBinding().adContainer.setVisibility(0);
         }

         screen.getMainBinding().bottomBar.setVisibility(0);
         screen.isSubscriptionOpen = false;
         screen.setMenuVisible(true);
         screen.getMainBinding().bottomBar.setVisibility(0);
      } else if (Objects.equals(label, "Subscription")) {
         screen.onSubscriptionOpened();
      }
   }
}
