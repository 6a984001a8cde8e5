package app.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import d2.h_2;
import d2.p_2;

import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import app.util.ClickHandler;
import logging.AppLogger;
import p4.d_2;
import util.UtilsKt;

public final class GalleryNavListener implements h_2.b_2 {
   public final GalleryScreen screen;

   public GalleryNavListener(GalleryScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void a(h_2 controller, p_2 destination, Bundle arguments) {
      d_2.i(screen, "this$0");
      d_2.i(destination, "destination");
      // Only the "GalleryMain" destination gets a clickable title with a down arrow. Every other
      // destination resets the title.
      if (d_2.a(destination.q, "GalleryMain")) {
         View view = UtilsKt.findToolbarTitleView(screen);
         if (view != null) {
            AppLogger.logger.log("TagTextView " + view.getTag());
            // A title view that is not a TextView is only logged and left unchanged.
            if (view instanceof TextView) {
               view.setOnClickListener(new ClickHandler(view, screen, 1));
               TextView tv = (TextView)view;
               tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down1, 0);
               // 17 is Gravity.CENTER.
               tv.setGravity(17);
            }
         }
      } else {
         View view = UtilsKt.findToolbarTitleView(screen);
         if (view != null) {
            AppLogger.logger.log("TagTextView " + view.getTag());
            if (view instanceof TextView) {
               final TextView tv = (TextView)view;
               // A fixed "1/1" title with no drawables, so the arrow set for GalleryMain does not
               // carry over.
               tv.setText("1/1");
               tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
         }
      }
   }
}
