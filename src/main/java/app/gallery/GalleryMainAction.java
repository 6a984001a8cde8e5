package app.gallery;

import db.i_2;

import java.util.ArrayList;

import function.l_2;

import lite.fast.scanner.pdf.reader.Gallery.Fragments.GalleryMain;
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen;

import mb.j_2;
import p4.d_2;

public final class GalleryMainAction extends j_2 implements l_2 {
   public final GalleryScreen $this_GalleryScreen;

   public GalleryMainAction(GalleryScreen screen) {
      super(1);
      this.$this_GalleryScreen = screen;
   }

   @Override
   public Object m(Object galleryMain) {
      d_2.i((GalleryMain)galleryMain, "it");
      // Nothing runs once the screen is finishing, and i_2.a is returned either way.
      if (!this.$this_GalleryScreen.isFinishing()) {
         ArrayList itemSelectedList = new ArrayList();
      }

      return i_2.a;
   }
}
