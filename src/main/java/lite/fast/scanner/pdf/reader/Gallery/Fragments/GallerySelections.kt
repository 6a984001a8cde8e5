/*
 * Shows gallery albums one per page in a horizontal ViewPager2 with a checkbox, plus a horizontal
 * strip of selected thumbnails below. On view creation it copies the album and selection lists
 * from an AlbumViewModel shared with the host activity, then fills the pager and the strip.
 * selectItem toggles one image, refreshes the count label, the toolbar title, the checkbox and the
 * strip, and writes the selection back to the view model; onImageRemoved sends strip removals
 * through the same path. The selection is held in three places (selectedImages, the strip
 * adapter's selectionModel and the view model), and selectItem re-syncs selectedImages from
 * selectionModel at its end.
 */
package lite.fast.scanner.pdf.reader.Gallery.Fragments

import app.gallery.Album
import app.gallery.ImageItem
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.locale.BaseFragment
import app.ui.binding.PageListBinding as FragmentGallerySelectionBinding
import app.gallery.showSelectionCount
import app.batch.AlbumViewModel
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import timber.log.Timber
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.findToolbarTitleView
import app.gallery2.GalleryAdapter
import app.gallery2.SelectedImagesAdapter
import app.gallery3.GallerySelectionPageListener

class GallerySelections : BaseFragment(), SelectedImagesAdapter.SelectionListener {

    lateinit var bindingGallerySelections: FragmentGallerySelectionBinding
    /**
     * Pager items, and the list used to decide whether a toggled image takes part in
     * selectedCount.
     */
    val allImages = ArrayList<Album>()
    val selectedImages = ArrayList<ImageItem>()

    /**
     * Number of selected images that match an entry of allImages; selectItem changes it only when
     * isShowInSelection is true.
     */
    private var selectedCount = 0

    // View model held in the hosting activity's view model store
    private val viewModel3 by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<AlbumViewModel>()
    }

    val pagerAdapter = GalleryAdapter()
    var pageCounter: TextView? = null
    private   var titleView: TextView? = null
    private val selectedAdapter = SelectedImagesAdapter(this@GallerySelections)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingGallerySelections = FragmentGallerySelectionBinding.inflate(inflater, container, false)
        return bindingGallerySelections.root
    }

    override fun onDestroy() {
        Timber.d("OnDestroy Called")
        // The strip's selectionModel is handed back here; after every selectItem, selectedImages
        // is rebuilt from it, so both hold the same images.
        viewModel3.updateAlbums(viewModel3.albumList, selectedAdapter.selectionModel)

        super.onDestroy()
    }

    override fun onImageRemoved(image: ImageItem) {

        // The match is by path only, so an image counts as shown whenever some album has the same
        // path.
        val isShowInSelection = allImages.any {
            it.path == image.path
        }
        selectItem(image, isShowInSelection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        allImages.addAll(viewModel3.albumList)
        selectedImages.addAll(viewModel3.selectedList)

        for (album in allImages){
            // Each album becomes an ImageItem of path, uri and name so it can be compared with
            // selected entries; for example, three albums of which two are in selectedList give
            // selectedCount 2.
            if  (selectedImages.contains(ImageItem(album.path,album.uri,album.name))) selectedCount++
        }

        if (selectedImages.size > 0) {
            bindingGallerySelections.lblSelectedImagesCount.visibility = View.VISIBLE
            bindingGallerySelections.lblSelectedImagesCount.text =
                "${selectedImages.size} ${getString(R.string.PhotoSelected)}"
        }

        with(bindingGallerySelections.recyclerAlbumImages){
            adapter = pagerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(GallerySelectionPageListener(this@GallerySelections))

            // The pager list is replaced and fully refreshed before setCurrentItem, so the index
            // the view model holds already exists in the adapter.
            pagerAdapter.listImages.clear()
            pagerAdapter.listImages.addAll(allImages)
            pagerAdapter.notifyDataSetChanged()
            // Passing false jumps straight to the image marked in the view model, with no scroll
            // animation through earlier pages.
            setCurrentItem(viewModel3.selectedIndex,false)
        }

        with(bindingGallerySelections.recyclerSelectedImages){
            adapter = selectedAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

            if (selectedImages.size > 0) {
                // The strip adapter's model is replaced with the view model's selection; an empty
                // selection hides the strip.
                selectedAdapter.selectionModel.clear()
                selectedAdapter.selectionModel.addAll(selectedImages)
                selectedAdapter.notifyDataSetChanged()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }


    fun selectItem(image: ImageItem, isShowInSelection: Boolean) {
        var isRemove = false
        // Membership decides between adding and removing; with [A, B] selected, toggling B leaves
        // [A] and toggling C gives [A, B, C].
        if (selectedImages.contains(image)) {
            selectedImages.remove(image)
            isRemove = true
            if (isShowInSelection) selectedCount--
        } else {
            selectedImages.add(image)
            if (isShowInSelection) selectedCount++

        }

        if (selectedImages.size > 0) {
            bindingGallerySelections.lblSelectedImagesCount.visibility = View.VISIBLE
        } else {
            bindingGallerySelections.lblSelectedImagesCount.visibility = View.GONE
        }
        bindingGallerySelections.lblSelectedImagesCount.text =
            "${selectedImages.size} ${getString(R.string.PhotoSelected)}"

        Timber.d("GallerySelection updateSelectedCount called")
        // The view model receives the toggled list before the strip is updated.
        viewModel3.updateAlbums(viewModel3.albumList, selectedImages)

         // Requires the host to be a GalleryScreen; any other context fails this cast.
         titleView = (context as GalleryScreen).mIMport
         titleView?.showSelectionCount(selectedImages.size)
         // The title is dimmed to 0.7 while nothing is selected and fully opaque otherwise.
         titleView?.alpha = if (selectedImages.size > 0) 1f else 0.7f
        val currentImage = pagerAdapter.getItem(
            bindingGallerySelections.recyclerAlbumImages.currentItem

        )
        // The checkbox reflects the page currently shown, which need not be the image just
        // toggled.
        bindingGallerySelections.checkBox.isChecked = selectedImages.contains(
            ImageItem(
                currentImage.path,
                currentImage.uri,
                currentImage.name
            ) )

        if (isRemove) {
            // The index is looked up because strip order follows insertion order; a missing image
            // is skipped instead of removed.
            val removeIndex = selectedAdapter.selectionModel.indexOf(image)
            if (removeIndex >= 0) {
                selectedAdapter.selectionModel.removeAt(removeIndex)
                selectedAdapter.notifyItemRemoved(removeIndex)
            }
        } else {
            selectedAdapter.selectionModel.add(image)
            // The appended image sits at the last position of the strip.
            selectedAdapter.notifyItemInserted(
                selectedAdapter.selectionModel.size - 1
            )
            // Scrolls the strip so the newly added thumbnail is visible.
            bindingGallerySelections.recyclerSelectedImages.scrollToPosition(selectedAdapter.itemCount - 1)
        }
        // selectedImages is rebuilt from the strip so that both lists keep the same contents and
        // order.
        selectedImages.clear()
        selectedImages.addAll(selectedAdapter.selectionModel)

        if (selectedImages.size > 0) {
            bindingGallerySelections.recyclerSelectedImages.visibility = View.VISIBLE
        } else {
            bindingGallerySelections.recyclerSelectedImages.visibility = View.GONE
        }

    }


    companion object {

        const val INITIAL_POSITION = 0
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            // Select-all is not handled here and returns false.
            R.id.actionSelectAll -> {
                false
            }

            else -> {
                (context as Activity).onBackPressed()
                // Any other item triggers the activity's back navigation, then still reports the
                // item as unhandled.
                false
            }
        }
    }

    override fun onResume() {
      // The host toolbar's title view is used as a page counter only when it is a TextView.
      val view=  (context as GalleryScreen).findToolbarTitleView()
        if(view != null&& view is TextView){
            pageCounter=view as TextView
            // The counter is 1-based; on page 0 of 5 albums it reads "1/5".
            pageCounter?.text = "${bindingGallerySelections.recyclerAlbumImages.currentItem +1}/${allImages.size}"

        }
        super.onResume()
    }
}
