/*
 * Shows a batch of scanned images, picked by the ids in the launching intent, as swipeable crop
 * pages in a ViewPager2 and then hands the batch on to BatchFilter. onCreate reads the extras,
 * loads one ImageController per id off the main thread, then fills CropAdapter and attaches a page
 * callback that keeps the counter, the full image mark and the next/save button in step with the
 * visible page. As the CropperListener, the activity stops swiping while a crop corner is dragged,
 * and re-crops the visible page when the drag ends. BatchFilter is opened for a result, and a
 * RESULT_OK from it is passed back to this screen's caller before this screen closes.
 */
package lite.fast.scanner.pdf.reader.ui

import app.batch2.CropAdapter
import app.batch2.implementFullScreen
import app.batch2.updatePointsAndCrop
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.locale.LocaleActivity
import app.ui.binding.PagerScreenBinding as ActivityBatchCroppingBinding
import app.gallery.importer.DeleteDialogKt.showDeleteDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.room.database.Entities.ImageController
import timber.log.Timber
import me.pqpo.smartcropperlib.view.CropperListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.isNetworkAvailable
import util.setDebouncedClickListener
import util.setupToolbar
import app.batch.CropViewModel
import app.batch.ImageProcessingModel

class BatchCropping : LocaleActivity(),
    CropperListener {
    /**
     * Read from the "upperFolderId" extra, defaulting to 0, and forwarded unchanged to
     * BatchFilter.
     */
    private var upperFolderId: Long = 0
    private var openCameraFromBatch = false
    /**
     * Its items list is indexed by pager position, so items[i] belongs to ids[i] once loading is
     * done.
     */
    var pagerAdapter: CropAdapter? = null
    val editorService: CropViewModel by viewModel()
    private val imageViewModel: ImageProcessingModel by viewModel()
    val binding: ActivityBatchCroppingBinding by lazy {
        ActivityBatchCroppingBinding.inflate(layoutInflater)
    }
    private var pager: ViewPager2? = null
    private var filterLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Page order follows this list, and its size drives both the "n/total" counter and every
     * last-page test.
     */
    var ids = arrayListOf<Long>()


    /**
     * Re-enables swiping that onDragStart turned off, then re-crops the visible page on the IO
     * dispatcher. If the current page has no bound holder, no crop is run.
     */
    override fun onCropPointsChanged() {
        Timber.d("Changed")
        pager?.setUserInputEnabled(true)
        val currentHolder = getCurrentHolder(binding.pagerBatchDetail)
        if (currentHolder != null) {
            // Read on the main thread before the launch, so the crop applies to the page where the
            // drag ended even if the pager moves meanwhile.
            val currentItem = binding.pagerBatchDetail.currentItem
            CoroutineScope(Dispatchers.IO).launch {
                currentHolder.updatePointsAndCrop(currentItem)
            }
        }

    }

    /**
     * Swiping is blocked so that dragging a crop point does not turn the page; onCropPointsChanged
     * turns it back on.
     */
    override fun onDragStart() {
        Timber.d("Stop")
        pager?.setUserInputEnabled(false)
    }

    /**
     * With any ids loaded, the screen ends with result code 0, the value of
     * Activity.RESULT_CANCELED, instead of taking the default back handling.
     */
    override fun onBackPressed() {
        if (ids.size > 0) {
            setResult(0, Intent())
            finish()
            finish()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(binding.root);
        isNetworkAvailable()
        setupToolbar(getString(R.string.BatchEditing))
        System.gc()
        // Registered in onCreate because the Activity Result API needs launchers registered before
        // the activity starts. Only RESULT_OK closes this screen and forwards BatchFilter's data;
        // any other result leaves the user on their current page.
        filterLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    setResult(RESULT_OK, result.data)
                    finish()
                }
            }
        val isAutoCrop =
            repository.repository.preferences.getBoolean("AUTO_CROP", false)
        // The order of this list becomes the page order.
        ids = intent.getSerializableExtra("ids") as ArrayList<Long>
        Timber.d("Size_Of_Ids $ids")
        openCameraFromBatch = intent.getBooleanExtra("OpenCameraFromBatch", false)
        upperFolderId = intent.getLongExtra("upperFolderId", 0)
        pager = binding.pagerBatchDetail
        pagerAdapter = CropAdapter(editorService)
        // Controllers are fetched one per id in ids order, off the main thread. The adapter and
        // page callback are set up only after the whole list is ready.
        launch(Dispatchers.IO) {
            val dataList = ArrayList<ImageController>()

            ids.forEach {
                dataList.add(imageViewModel.getImageController(it))
            }

            // Adapter changes and view updates must run on the main thread.
            launch(Dispatchers.Main) {
                if (pagerAdapter != null) {
                    pagerAdapter!!.items.clear()
                    pagerAdapter!!.items.addAll(dataList)
                    pagerAdapter!!.notifyDataSetChanged()
                    // The adapter is attached only after its items are filled, so the first layout
                    // already has every page.
                    pager?.adapter = pagerAdapter
                    // onPageScrolled fires on every scroll frame and once after the adapter is
                    // attached. So the counter and buttons track the page even without a completed
                    // swipe: with 3 ids, position 1 shows "2/3" and next, and position 2 shows
                    // "3/3" and save with the other gradient.
                    val listener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            binding.lblCount.text = (position + 1).toString() + "/" + ids.size
                            val pager = pager
                            if (pager != null) {
                                // The full image mark follows the page shown.
                                showFullImageMark(pagerAdapter?.items?.getOrNull(pager.currentItem)?.isFullScreen == true)
                                // The test uses pager.currentItem rather than the scrolled
                                // position, so the button changes only once the page actually
                                // becomes current.
                                if (pager.currentItem == ids.size - 1) {

                                    with(binding.bottomMenu) {
                                        this.layoutNext.text = getString(R.string.save)
                                        this.root.background = ContextCompat
                                            .getDrawable(this@BatchCropping, R.drawable.bottom_menu_gradiant)
                                        this.layoutNext.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            R.drawable.ic_forward_arrow2,
                                            0,
                                            0
                                        )
                                    }


                                } else {
                                    with(binding.bottomMenu) {
                                        root.background = ContextCompat
                                            .getDrawable(this@BatchCropping, R.drawable.bottom_menu_gradiant1)
                                        this.layoutNext.text = getString(R.string.next)
                                        this.layoutNext.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            R.drawable.ic_forward_arrow,
                                            0,
                                            0
                                        )
                                    }
                                }
                            }
                        }
                    }
                    pager?.registerOnPageChangeCallback(listener)

                }
            }
        }

        // Toggles full image for the visible page, using the controller at the same position as
        // the holder, and does the work on the IO dispatcher. The call does nothing if the page
        // has no bound holder.
        binding.bottomMenu.layoutFullScreen.setDebouncedClickListener {
            val currentHolder = getCurrentHolder(binding.pagerBatchDetail)
            if (currentHolder != null) {
                val currentItem = binding.pagerBatchDetail.currentItem
                val imageController = pagerAdapter!!.items[currentItem]
                Timber.d("${imageController.isFullScreen} and ${imageController.points}")
                CoroutineScope(Dispatchers.IO).launch {
                    currentHolder.implementFullScreen(imageController, currentItem)
                }

            }
        }



        // Moves back one page; on the first page it behaves like the system back button.
        binding.bottomMenu.layoutBack.setDebouncedClickListener {
            if (pager != null) {
                if (pager!!.currentItem > 0) {
                    pager!!.currentItem = pager!!.currentItem - 1
                } else {
                    onBackPressed()
                }

            }
        }

        // Moves forward one page; on the last page it opens BatchFilter for a result, passing the
        // ids, folder id, camera flag and this intent's "IsFromBatch" flag.
        binding.bottomMenu.layoutNext.setDebouncedClickListener {

            if (pager != null) {
                if (pager!!.currentItem < ids.size - 1) {
                    pager!!.currentItem = pager!!.currentItem + 1
                } else {
                    filterLauncher?.launch(
                        BatchFilter.createIntent(
                            this,
                            ids,
                            upperFolderId,
                            openCameraFromBatch,
                            intent.getBooleanExtra("IsFromBatch", false)
                        )
                    )
                }

            }


        }

        // Asks for confirmation first; the handler gets this activity so it can act on the current
        // batch.
        binding.bottomMenu.layoutDelete.setDebouncedClickListener {
            showDeleteDialog(this, R.string.sure_remove_image,
                BatchImageDeleteHandler(this)
            )
        }


    }


    /**
     * The save action opens BatchFilter from any page, building the intent here with the keys
     * "ids", "fromCamera", "parentFolderId" and "FromBatch". Any other item, including the
     * toolbar's up button, is handled as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionSave) {

            val launcher = filterLauncher
            if (launcher != null) {
                val fromBatch = intent.getBooleanExtra("IsFromBatch", false)
                val filterIntent = Intent(this, BatchFilter::class.java)
                filterIntent.putExtra("ids", ids)
                filterIntent.putExtra("fromCamera", openCameraFromBatch)
                filterIntent.putExtra("parentFolderId", upperFolderId)
                filterIntent.putExtra("FromBatch", fromBatch)
                launcher.launch(filterIntent)
            }

        } else {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /** The bar's Full image mark for a page with full image [on] or off, as on the single crop screen. */
    fun showFullImageMark(on: Boolean) =
        binding.bottomMenu.layoutFullScreen.setCompoundDrawablesWithIntrinsicBounds(0, if (on) R.drawable.ic_crop else R.drawable.ic_full_crop, 0, 0)

    /**
     * Uses androidx.core.view.get to take the pager's first child.
     * findViewHolderForAdapterPosition returns null while the current page is not bound, so every
     * caller checks for null.
     */
    fun getCurrentHolder(pager: ViewPager2): CropAdapter.CropHolder? {
        // ViewPager2 hosts its pages in an internal RecyclerView as its first child
        val recyclerView =
            pager[0] as RecyclerView
        Timber.d("layoutLeftRotate find Recycler View")
        return recyclerView.findViewHolderForAdapterPosition(pager.currentItem) as CropAdapter.CropHolder?
    }

    /**
     * Returning true makes the save menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu, menu)
        super.onCreateOptionsMenu(menu)
        return true
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onDestroy() {
        System.gc()
        super.onDestroy()
    }

}
