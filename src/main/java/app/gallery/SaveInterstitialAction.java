/*
 * Callback that closes the gallery screen with a success result once its interstitial step is
 * done. It logs each call, and unless the screen is already finishing it returns upperFolderId to
 * the caller and finishes.
 */
package app.gallery;

import android.content.Intent;


import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class SaveInterstitialAction extends Lambda<Unit> implements Function0<Unit> {
   public final GalleryScreen $this_GalleryScreen;

   public SaveInterstitialAction(GalleryScreen screen) {
      super(0);
      this.$this_GalleryScreen = screen;
   }

   @Override
   public Unit invoke() {
      Timber.d("SaveInterstitialCallback");
      if (!this.$this_GalleryScreen.isFinishing()) {
         Intent resultIntent = new Intent();
         resultIntent.putExtra("upperFolderId", this.$this_GalleryScreen.getUpperFolderId());
         // -1 is Activity.RESULT_OK, so the caller sees success along with the extra.
         this.$this_GalleryScreen.setResult(-1, resultIntent);
         this.$this_GalleryScreen.finish();
      }

      return Unit.INSTANCE;
   }
}
