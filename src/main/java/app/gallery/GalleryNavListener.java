/*
 * Navigation listener that restyles the gallery screen's toolbar title on each destination change.
 * On the "GalleryMain" destination the title becomes clickable through ClickHandler and shows a
 * down arrow, centred. On every other destination the title is set to "1/1", its drawables are
 * removed and its click listener is cleared. The two branches undo each other, so moving back and
 * forth switches the title between the two states. A title view that is not a TextView is only
 * logged.
 */
package app.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import app.util.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import util.UtilsKt;

public final class GalleryNavListener implements NavController.OnDestinationChangedListener {
   public final GalleryScreen screen;

   public GalleryNavListener(GalleryScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
      // A listener built with a null screen throws here on the first change.
      Intrinsics.checkNotNullParameter(screen, "this$0");
      Intrinsics.checkNotNullParameter(destination, "destination");
      // areEqual tolerates a null label, which falls to the else branch.
      if (Intrinsics.areEqual(destination.getLabel(), "GalleryMain")) {
         View view = UtilsKt.findToolbarTitleView(screen);
         if (view != null) {
            Timber.d("TagTextView " + view.getTag());
            if (view instanceof TextView) {
               view.setOnClickListener(new ClickHandler(view, screen, 1));
               TextView tv = (TextView)view;
               // The arguments are left, top, right and bottom resource ids, where 0 means none,
               // so the arrow sits to the right of the text.
               tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down1, 0);
               // 17 is Gravity.CENTER, which is CENTER_HORIZONTAL (1) combined with
               // CENTER_VERTICAL (16).
               tv.setGravity(17);
            }
         }
      } else {
         View view = UtilsKt.findToolbarTitleView(screen);
         if (view != null) {
            Timber.d("TagTextView " + view.getTag());
            if (view instanceof TextView) {
               final TextView tv = (TextView)view;
               // The text is the fixed "1/1" whatever the destination shows.
               tv.setText("1/1");
               tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
               tv.setOnClickListener(null);
            }
         }
      }
   }
}
