/*
 * Callback that takes a GalleryMain and returns Unit after checking that its argument is non-null.
 */
package app.gallery;


import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lite.fast.scanner.pdf.reader.Gallery.Fragments.GalleryMain;
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen;


public final class GalleryMainAction extends Lambda<Unit> implements Function1<Object, Unit> {
   public final GalleryScreen $this_GalleryScreen;

   public GalleryMainAction(GalleryScreen screen) {
      super(1);
      this.$this_GalleryScreen = screen;
   }

   @Override
   public Unit invoke(Object galleryMain) {
      // A non-GalleryMain argument fails the cast with ClassCastException, while null passes the
      // cast and fails the check under the name "it".
      Intrinsics.checkNotNullParameter((GalleryMain)galleryMain, "it");
      // Nothing runs once the screen is finishing, and Unit is returned either way.
      if (!this.$this_GalleryScreen.isFinishing()) {
         ArrayList itemSelectedList = new ArrayList();
      }

      return Unit.INSTANCE;
   }
}
