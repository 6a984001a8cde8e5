/*
 * Callback that, given a GalleryMain, opens an AlbumSheet over the gallery screen. It builds the
 * sheet from that fragment, puts the fragment's gallery map and the view model's selected album
 * name into its arguments, and shows it under the tag "AlbumPopupWindow". Nothing is shown once
 * the screen is finishing.
 */
package app.gallery;

import android.os.Bundle;


import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lite.fast.scanner.pdf.reader.Gallery.Fragments.GalleryMain;
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen;

import album.AlbumSheet;
import util.CustomHashMap;

public final class AlbumPopupAction extends Lambda<Unit> implements Function1<Object, Unit> {
   public final GalleryScreen $this_GalleryScreen;

   public AlbumPopupAction(GalleryScreen screen) {
      super(1);
      this.$this_GalleryScreen = screen;
   }

   @Override
   public Unit invoke(Object galleryMain) {
      // The cast runs before the null check, so a non-GalleryMain argument throws
      // ClassCastException here.
      GalleryMain main = (GalleryMain)galleryMain;
      Intrinsics.checkNotNullParameter(main, "it");
      // Skipping a finishing screen keeps the sheet from being shown through the fragment manager
      // of an activity that is going away.
      if (!this.$this_GalleryScreen.isFinishing()) {
         CustomHashMap<String, ArrayList<Album>> listHash = main.getGalleryMap();
         String selectedAlbum = this.$this_GalleryScreen.getGalleryViewModel().selectedAlbumName;
         Intrinsics.checkNotNullParameter(listHash, "listHash");
         // A null selected album name throws here, before any sheet is built.
         Intrinsics.checkNotNullParameter(selectedAlbum, "selectItem");
         AlbumSheet sheet = new AlbumSheet(main);
         Bundle arguments = new Bundle();
         // The sheet receives both values under these keys.
         arguments.putString("SelectedAlbum", selectedAlbum);
         arguments.putSerializable("LinkedHashMap", listHash);
         sheet.setArguments(arguments);
         sheet.show(this.$this_GalleryScreen.getSupportFragmentManager(), "AlbumPopupWindow");
      }

      return Unit.INSTANCE;
   }
}
