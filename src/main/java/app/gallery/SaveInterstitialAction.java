package app.gallery;

import android.content.Intent;

import db.i_2;

import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen;

import function.a_2;

import mb.j_2;
import logging.AppLogger;

public final class SaveInterstitialAction extends j_2 implements a_2 {
   public final GalleryScreen $this_GalleryScreen;

   public SaveInterstitialAction(GalleryScreen screen) {
      super(0);
      this.$this_GalleryScreen = screen;
   }

   @Override
   public Object d() {
      AppLogger.logger.log("SaveInterstitialCallback");
      // A screen that is already finishing gets no second result or finish call.
      if (!this.$this_GalleryScreen.isFinishing()) {
         Intent resultIntent = new Intent();
         resultIntent.putExtra("upperFolderId", this.$this_GalleryScreen.getMainViewModel().upperFolderId);
         // -1 is Activity.RESULT_OK. The result must be set before finish() so the caller receives
         // upperFolderId.
         this.$this_GalleryScreen.setResult(-1, resultIntent);
         this.$this_GalleryScreen.finish();
      }

      return i_2.a;
   }
}
