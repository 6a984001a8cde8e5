/*
 * Shows a three-column grid of the images in one album and tracks which images the user has
 * picked. onViewCreated asks the activity-shared AlbumViewModel to fetch albums when none are
 * cached, and setupGallery runs on the fetched or cached map. setupGallery narrows that map to the
 * last opened album, copies in the saved selection and restores the scroll position. A tap on an
 * image toggles it in the adapter's selection, rebinds the visible holders, updates the toolbar
 * count and pushes the album and selection back to the view model. onItemClick saves the grid
 * state and moves to the selection screen.
 */
package lite.fast.scanner.pdf.reader.Gallery.Fragments

import adapters.GalleryAdapter
import album.AlbumListener
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.locale.BaseFragment
import app.ui.binding.RecyclerListBinding as GalleryMainBinding
import app.gallery.showSelectionCount
import com.google.gson.Gson
import listener.GalleryListener
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen
import timber.log.Timber
import app.gallery.Album
import app.gallery.ImageItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.CustomHashMap
import util.findToolbarTitleView
import utils.AppUtils
import app.batch.AlbumViewModel

class GalleryMain : BaseFragment(), GalleryListener, AlbumListener {

    private lateinit var bindingGalleryMain: GalleryMainBinding
    private var titleView: TextView? = null
    companion object {
        /**
         * setupGallery falls back to this index when the saved album name is not a key in the map.
         */
        val START_POSITION = 0
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingGalleryMain = GalleryMainBinding.inflate(inflater, container, false)
        return bindingGalleryMain.root
    }
    private var loadingDialog: AlertDialog? = null
    /**
     * Holds the full album map from the last setupGallery call, while the adapter is given only a
     * one-entry copy.
     */
    var galleryMap: CustomHashMap<String, ArrayList<Album>> = CustomHashMap()
    /**
     * The adapter receives this fragment as its listener.
     */
    private var adapter: GalleryAdapter = GalleryAdapter(this)
    /**
     * Scoped to the activity, so albums fetched once stay cached when this fragment's view is
     * created again.
     */
    private val viewModelt: AlbumViewModel by sharedViewModel()

    override fun onClickPress(position: Int) {
        titleView = (context as GalleryScreen).mIMport
        val recycler = bindingGalleryMain.galleryRecycler
        val selection = adapter.selection
        // The holder is null when the row is off screen, so the toggle is skipped, but the rebind
        // loop and the view model update below still run.
        val holder = recycler.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            val itemHolder = holder as GalleryAdapter.ItemHolder
            // Only the first entry of the adapter's map is read, and setupGallery makes that the
            // single shown album; position indexes into its list.
            val album = adapter.galleryListHashKey.getValueAt(0)!![position]
            // Toggle the clicked image in the selection
            if (adapter.selection.contains(ImageItem(album.path, album.uri, album.name))) {
                adapter.selection.remove(ImageItem(album.path, album.uri, album.name))
            } else {
                adapter.selection.add(ImageItem(album.path, album.uri, album.name))
            }
            itemHolder.bind(album, adapter.selection)
            Timber.d("Gallery Main onClickPress")
            titleView?.let {
                it.showSelectionCount(adapter.selection.size)
            }
        }

        // Rebind every selected image so its selection state is refreshed
        for (item in selection) {
            val list = adapter.galleryListHashKey.getValueAt(0)
            // If no image in the shown album has the selected item's path, this stays 0, and the
            // holder at position 0 is rebound.
            var foundPosition = 0
            if (list != null) {
                for (i in 0 until list.size) {
                    Timber.d("Find Position is $i")
                    if (list[i].path == item.path) {
                        foundPosition = i
                        break
                    }
                }
            }
            Timber.d("Find Position is found $foundPosition")
            val foundHolder = bindingGalleryMain.galleryRecycler.findViewHolderForAdapterPosition(foundPosition)
            if (foundHolder != null) {
                val itemHolder = foundHolder as GalleryAdapter.ItemHolder
                itemHolder.bind(adapter.galleryListHashKey.getValueAt(0)!![foundPosition], adapter.selection)
            }
        }

        // The list goes through `!!`, so an adapter map with no first value throws here.
        viewModelt.updateAlbums(adapter.galleryListHashKey.getValueAt(0)!!, adapter.selection)
        // The title stays dimmed at 0.7 alpha until at least one image is selected.
        titleView?.alpha = if (adapter.selection.size > 0) 1.0f else 0.7f
    }

    override fun onAlbumSelected(albums: CustomHashMap<String, ArrayList<Album>>) {
        adapter.galleryListHashKey = albums
        // The whole data set changed, so a full redraw is used instead of item-level updates.
        adapter.notifyDataSetChanged()
        // The name falls back to "All Photos" when the map has no first key.
        viewModelt.selectedAlbumName = albums.getKeyAt(0) ?: "All Photos"
        val galleryScreen = context as GalleryScreen
        val view = galleryScreen.findToolbarTitleView()
        if (view != null) {
            Timber.d("TagTextView ${view.tag}")
            if (view is TextView) {
                // The title text comes from the activity's galleryViewModel, not from viewModelt.
                view.text = galleryScreen.galleryViewModel.selectedAlbumName
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       Timber.d("Gallery Main onViewCreated is called")
        val galleryScreen = context as GalleryScreen
        // If showing the dialog or starting the fetch throws, onFailure dismisses any dialog that
        // was shown.
        runCatching {
            // Show loading dialog while fetching data
            if(viewModelt.albumsLiveData.value == null){
                loadingDialog = AppUtils.showMessageDialog(galleryScreen, getString(R.string.gallery_loading))
            }

            // Fetch data only if LiveData is empty
            if (viewModelt.albumsLiveData.value == null) {
                viewModelt.fetchGalleryImages()
            }
        }.onSuccess {
            // Observe the LiveData only if necessary
            if (viewModelt.albumsLiveData.value == null) {
                // Each new emission calls setupGallery again, and it rebuilds the adapter and
                // layout manager.
                viewModelt.albumsLiveData.observe(viewLifecycleOwner){
                    setupGallery(galleryScreen, it)
                }
            } else {
                // Use cached data if available
                val albums = viewModelt.albumsLiveData.value
                // A cached map with no entries is left alone and the grid is not set up.
                if (albums!=null && albums.size > 0) {
                    Timber.d("onViewCreated Update List Adapter")
                    setupGallery(galleryScreen, albums)
                }
            }
        }.onFailure { exception ->
            exception.printStackTrace()
            loadingDialog?.let {
                AppUtils.dismissDialog(it) // Dismiss dialog on error
            }
        }
    }

    override fun onItemClick(position: Int) {
        Timber.d("Position on Click $position")
        // Stores the tapped index so the next screen can read it.
        viewModelt.selectedIndex = position
        viewModelt.updateAlbums(adapter.galleryListHashKey.getValueAt(0)!!, adapter.selection)
        // Navigation only happens while the current destination is labelled "GalleryMain", so taps
        // that arrive after leaving do not navigate twice.
        val destination = NavHostFragment.findNavController(this).currentDestination!!
        if (destination.label == "GalleryMain") {
            viewModelt.savedListState =
                (bindingGalleryMain.galleryRecycler.layoutManager as GridLayoutManager).onSaveInstanceState()
            NavHostFragment.findNavController(this).navigate(R.id.action_GalleryMain_to_GallerySelection)
        }
    }

    fun setupGallery(
        screen: GalleryScreen,
        newData: CustomHashMap<String, ArrayList<Album>>
    ){
        galleryMap = newData
        // The images are in: the loading dialog shown in onViewCreated goes.
        loadingDialog?.let { AppUtils.dismissDialog(it) }
        val titleView = screen.findToolbarTitleView()
        if (titleView != null) {
            if (titleView is TextView) {
                titleView.text = screen.galleryViewModel.selectedAlbumName
            }
        }

        val layoutManager = GridLayoutManager(screen, 3)
        bindingGalleryMain.galleryRecycler.adapter = adapter
        bindingGalleryMain.galleryRecycler.layoutManager = layoutManager

        val currentTitle = screen.galleryViewModel.selectedAlbumName
        // This is the index of the last opened album by name, or the first album when that name is
        // not in the map, and it chooses which single album is handed to the adapter.
        val LAST_POSITION = galleryMap.keyList.indexOf(currentTitle).takeIf { it >= 0 } ?: START_POSITION
        val currentSelection = screen.galleryViewModel.selectedList
        Timber.d("After Selection " + Gson().toJson(currentSelection))
        // The saved selection replaces the adapter's selection and is not merged with it.
        adapter.selection.clear()
        adapter.selection.addAll(currentSelection)
        adapter.notifyDataSetChanged()
        // Show only the album that was last opened
        val dummyMap = CustomHashMap<String, ArrayList<Album>>()
        dummyMap[galleryMap.getKeyAt(LAST_POSITION)!!] =
            galleryMap.getValueAt(LAST_POSITION)!!
        adapter.galleryListHashKey = dummyMap
        adapter.notifyDataSetChanged()
        val lastState =
            screen.galleryViewModel.savedListState
        // The state is restored after the adapter and layout manager are attached, so the saved
        // scroll position applies to the new grid.
        layoutManager.onRestoreInstanceState(lastState)
    }

    override fun onResume() {
        Timber.d("Resume GalleryMain called")
        super.onResume()
    }
}
