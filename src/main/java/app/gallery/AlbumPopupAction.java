package app.gallery;

import android.os.Bundle;

import db.i_2;

import java.util.ArrayList;

import function.l_2;

import lite.fast.scanner.pdf.reader.Gallery.Fragments.GalleryMain;
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen;

import models.Album;
import album.AlbumSheet;
import mb.j_2;
import p4.d_2;
import util.CustomHashMap;

public final class AlbumPopupAction extends j_2 implements l_2 {
   public final GalleryScreen $this_GalleryScreen;

   public AlbumPopupAction(GalleryScreen screen) {
      super(1);
      this.$this_GalleryScreen = screen;
   }

   @Override
   public Object m(Object galleryMain) {
      GalleryMain main = (GalleryMain)galleryMain;
      d_2.i(main, "it");
      // No sheet is shown for a screen that is already finishing.
      if (!this.$this_GalleryScreen.isFinishing()) {
         CustomHashMap<String, ArrayList<Album>> listHash = main.galleryMap;
         String selectedAlbum = this.$this_GalleryScreen.getGalleryViewModel().selectedAlbum;
         d_2.i(listHash, "listHash");
         d_2.i(selectedAlbum, "selectItem");
         AlbumSheet sheet = new AlbumSheet(main);
         Bundle arguments = new Bundle();
         // These keys must stay in step with whatever reads the sheet's arguments.
         arguments.putString("SelectedAlbum", selectedAlbum);
         // The map goes into the Bundle by serialization, so every Album value must be
         // serializable too.
         arguments.putSerializable("LinkedHashMap", listHash);
         sheet.r0(arguments);
         // Shown under the tag "AlbumPopupWindow".
         sheet.C0(this.$this_GalleryScreen.O(), "AlbumPopupWindow");
      }

      return i_2.a;
   }
}
