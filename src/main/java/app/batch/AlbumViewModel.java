package app.batch;

import android.content.Context;
import android.os.Parcelable;

import androidx.lifecycle.k0;

import java.util.ArrayList;

import app.compat.i0_2;
import app.compat.p0_2;

import app.gallery.Album;
import app.gallery.ImageItem;

import util.CustomHashMap;

import app.eventloop.b0_2;
import app.eventloop.c1_2;
import app.eventloop.m0_2;
import app.eventloop.y_2;

public final class AlbumViewModel extends k0 implements b0_2 {

   public final ArrayList<Album> albumList;

   public String selectedAlbumName;
   public final Context appContext;
   public final vb.p_2 viewModelJob;
   public final db.c_2 projectionLazy;
   public final db.c_2 selectionLazy;
   public final String sortOrder;
   public final ArrayList<ImageItem> selectedList;
    public int selectedIndex;

   public Parcelable savedListState;

   public final androidx.lifecycle.u_2<CustomHashMap<String, ArrayList<Album>>> albumsLiveData;

   public AlbumViewModel(Context application) {
      super();
      p4.d_2.i(application, "application");

      this.appContext = application;
      this.albumList = new ArrayList<>();
      this.selectedList = new ArrayList<>();
      // This album is shown until another is chosen.
      this.selectedAlbumName = "All Photos";
      this.projectionLazy = p0_2.b(ImageProjection.INSTANCE);
      this.selectionLazy = p0_2.b(ImageSelection.INSTANCE);
      this.viewModelJob = i0_2.a(null, 1, null);
      new androidx.lifecycle.u_2<>();
      // Sorts by date_modified, newest first.
      this.sortOrder = "date_modified desc";
      this.albumsLiveData = new androidx.lifecycle.u_2<>();
   }

   /**
    * Replaces the contents in place rather than swapping references, so holders of albumList or
    * selectedList see the new items. Input lists may be empty. Always returns true.
    */
   public final boolean updateAlbums(ArrayList<Album> listAlbum, ArrayList<ImageItem> selectedList) {
      p4.d_2.i(listAlbum, "listAlbum");
      p4.d_2.i(selectedList, "selectedList");
      albumList.clear();
      this.selectedList.clear();
      albumList.addAll(listAlbum);
      this.selectedList.addAll(selectedList);
      return true;
   }

   @Override
   public fb.f_2 u() {
      fb.f_2 context = viewModelJob;
      y_2 dispatcher = m0_2.a;
      return context.plus(ac.m_2.a);
   }

   @Override
   public void d() {
      c1_2.a_2.a(viewModelJob, null, 1, null);
   }




}
