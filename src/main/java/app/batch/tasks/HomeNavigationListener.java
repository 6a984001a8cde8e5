/*
 * Adjusts the home screen's controls each time the navigation controller changes destination,
 * choosing by the destination's label text. The two folder destinations restore the camera button,
 * status bar color, bottom view, ad container and menu group. The subscription destination hands
 * off to resetHomeLayout, and any other label leaves the screen unchanged.
 */
package app.batch.tasks;

import android.os.Bundle;
import android.view.Window;

import java.util.Objects;

import androidx.core.content.ContextCompat;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class HomeNavigationListener implements NavController.OnDestinationChangedListener {
   public final HomeScreen screen;

   public HomeNavigationListener(HomeScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
      HomeScreen screen = this.screen;
      CharSequence label = destination.getLabel();
      // Labels are compared as exact strings; a destination whose label differs matches neither
      // branch.
      if (Objects.equals(label, "Main Folder") || Objects.equals(label, "SubFolder")) {
         FloatingActionButton infoHelper = screen.getBindingAppBar().fabCamera;
         if (infoHelper != null) {
            infoHelper.show();
         }

         Window window = screen.getWindow();
         window.setStatusBarColor(ContextCompat.getColor(screen, R.color.colorPrimary));
         // The ad container is made visible (0 is View.VISIBLE) only when the folder database has
         // content; otherwise its visibility is left as it was.
         if (!screen.getFolderViewModel().isDatabaseEmpty()) {
            screen.getContentBinding().adContainer.setVisibility(0);
         }

         screen.getContentBinding().bottomView.setVisibility(0);
         screen.setSubscriptionPending(false);
         // isMenuReady guards the menu access; when it is false, the group's visibility is left
         // unchanged.
         if (screen.isMenuReady()) screen.getMenuMain().setGroupVisible(R.id.group, true);
         screen.getContentBinding().bottomView.setVisibility(0);
      } else if (Objects.equals(label, "Subscription")) {
         screen.resetHomeLayout();
      }
   }
}
