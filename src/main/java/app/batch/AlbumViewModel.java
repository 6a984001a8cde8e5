/*
 * Keeps album-picker state: the albums, the selected images, the selected album name (starting as
 * "All Photos"), an index and a saved list state. fetchGalleryImages reads the lazily built column
 * list and selection, runs GalleryLoader on the IO dispatcher and posts the resulting map to
 * albumsLiveData, where observers receive it on the main thread. updateAlbums replaces the
 * contents of both lists in place. The view model is its own coroutine scope, and its job is
 * cancelled in onCleared.
 */
package app.batch;

import android.content.Context;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import app.gallery.Album;
import app.gallery.GalleryLoader;
import app.gallery.ImageItem;

import util.CustomHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class AlbumViewModel extends ViewModel implements CoroutineScope {

   public final ArrayList<Album> albumList;

   public String selectedAlbumName;
   public final Context appContext;
   public final CompletableJob viewModelJob;
   public final Lazy projectionLazy;
   public final Lazy selectionLazy;
   public final String sortOrder;
   public final ArrayList<ImageItem> selectedList;
    public int selectedIndex;

   public Parcelable savedListState;

   /**
    * Set by fetchGalleryImages through postValue, so it holds no value until the first load
    * finishes.
    */
   public final MutableLiveData<CustomHashMap<String, ArrayList<Album>>> albumsLiveData;

   public AlbumViewModel(Context application) {
      super();
      Intrinsics.checkNotNullParameter(application, "application");

      this.appContext = application;
      this.albumList = new ArrayList<>();
      this.selectedList = new ArrayList<>();
      this.selectedAlbumName = "All Photos";
      this.projectionLazy = LazyKt.lazy(ImageProjection.INSTANCE);
      this.selectionLazy = LazyKt.lazy(ImageSelection.INSTANCE);
      this.viewModelJob = JobKt.Job(null);
      new MutableLiveData<>();
      this.sortOrder = "date_modified desc";
      this.albumsLiveData = new MutableLiveData<>();
   }

   /**
    * Clears each list before copying, so the list objects held elsewhere stay the same. If
    * this.selectedList itself is passed in, clearing empties it first and it ends up empty. Always
    * returns true.
    */
   public final boolean updateAlbums(ArrayList<Album> listAlbum, ArrayList<ImageItem> selectedList) {
      Intrinsics.checkNotNullParameter(listAlbum, "listAlbum");
      Intrinsics.checkNotNullParameter(selectedList, "selectedList");
      albumList.clear();
      this.selectedList.clear();
      albumList.addAll(listAlbum);
      this.selectedList.addAll(selectedList);
      return true;
   }

   /**
    * Reads the device's images (all photos, then one album per folder, newest first, GIFs left out)
    * on the IO dispatcher and posts them to albumsLiveData.
    */
   public final void fetchGalleryImages() {
      // Reading the Lazy values builds them on the first call, on the calling thread, and reuses
      // them afterwards.
      String[] projection = (String[]) projectionLazy.getValue();
      String selection = (String) selectionLazy.getValue();
      // The load runs off the main thread, where setValue would throw, so the result goes through
      // postValue.
      Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () ->
              albumsLiveData.postValue(GalleryLoader.loadAlbums(appContext, projection, selection, sortOrder)));
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      CoroutineContext context = viewModelJob;
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      // Coroutines started in this scope run on the main dispatcher as children of viewModelJob,
      // so cancelling the job in onCleared cancels them too.
      return context.plus(Dispatchers.getMain());
   }

   @Override
   public void onCleared() {
      viewModelJob.cancel((CancellationException) null);
   }




}
