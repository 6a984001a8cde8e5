/*
 * Shows a batch of scanned pages by id in a pager, where the user picks a filter for the current
 * page or for all pages, rotates or flips the current page, and steps through the pages to save.
 * onCreate builds the binding, may load an interstitial, reads the ids from the intent, then runs
 * two IO jobs. One fills the filter strip and the other fills the page pager, and each posts its
 * results back to Main. The pager callback keeps the page counter, the Save/Next button and the
 * filter selection in sync, and applyFilterToPages updates both adapters. Position i of ids, of
 * detailAdapter.items and of the pager all refer to the same page.
 */
package lite.fast.scanner.pdf.reader.ui

import app.batch2.BatchFilterAdapter
import app.batch2.FilterAdapter
import app.batch2.RotateRunnable
import ads.AdPlacement
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.locale.LocaleActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import app.compat.showConfirmDialog
import app.ui.binding.ListScreenBinding as ActivityBatchFilterBinding
import fast.scan.FilterScanner
import fast.scan.ImageProcessing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.Model.Filter
import lite.fast.scanner.room.database.Entities.ImageController
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.batch.tasks.BatchSaveImages
import app.batch.tasks.FilterToggleListener
import app.batch.tasks.SaveInterstitialCallback
import util.isNetworkAvailable
import util.setDebouncedClickListener
import app.batch.ImageProcessingModel
import java.util.ArrayList

class BatchFilter : LocaleActivity() {

    /**
     * The binding is built lazily on first access, which setContentView in onCreate triggers. The
     * lookups are nested, so the binding constructor is reached only when all ten children are
     * found.
     */
    val binding: ActivityBatchFilterBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_batch_filter, null, false)
        // The first required child that is missing is named in the exception below
        var missingId = R.id.bottomMenu
        val bottomMenu = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomMenu)
        if (bottomMenu != null) {
            missingId = R.id.checkboxAllPages
            val checkboxAllPages =
                ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.checkboxAllPages)
            if (checkboxAllPages != null) {
                missingId = R.id.filterRecycler
                val filterRecycler =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.filterRecycler)
                if (filterRecycler != null) {
                    missingId = R.id.layoutBack
                    val layoutBack = ViewBindings.findChildViewById<TextView>(view, R.id.layoutBack)
                    if (layoutBack != null) {
                        missingId = R.id.layoutFlip
                        val layoutFlip = ViewBindings.findChildViewById<TextView>(view, R.id.layoutFlip)
                        if (layoutFlip != null) {
                            missingId = R.id.layoutRotate
                            val layoutRotate =
                                ViewBindings.findChildViewById<TextView>(view, R.id.layoutRotate)
                            if (layoutRotate != null) {
                                missingId = R.id.layoutSave
                                val layoutSave =
                                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutSave)
                                if (layoutSave != null) {
                                    missingId = R.id.lblCount
                                    val lblCount =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.lblCount)
                                    if (lblCount != null) {
                                        missingId = R.id.lblNext
                                        val lblNext =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.lblNext)
                                        if (lblNext != null) {
                                            missingId = R.id.pagerBatchDetail
                                            val pagerBatchDetail = ViewBindings.findChildViewById<ViewPager2>(
                                                view, R.id.pagerBatchDetail
                                            )
                                            if (pagerBatchDetail != null) {
                                                // The root view is cast to ConstraintLayout, so a
                                                // layout whose root is another type fails here with
                                                // a ClassCastException.
                                                return@lazy ActivityBatchFilterBinding(
                                                    view as ConstraintLayout, bottomMenu, checkboxAllPages,
                                                    filterRecycler, layoutBack, layoutFlip, layoutRotate,
                                                    layoutSave, lblCount, lblNext, pagerBatchDetail
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null, and missingId then holds the id of that
        // failed lookup.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
    /**
     * Page ids in the order received. Its size is the denominator of the page counter, and its
     * indices drive the loop in applyFilterToPages.
     */
    private val ids = ArrayList<Long>()

    private val filterAdapter by lazy { FilterAdapter() }
    val detailAdapter by lazy { BatchFilterAdapter() }

    /**
     * A Koin-provided view model that loads an ImageController for each id.
     */
    private val imageRepository: ImageProcessingModel by viewModel()

    var upperFolderId: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The interstitial is set up only when a network is available and remote settings say to
        // show it. runCatching keeps a failure in reading settings or preparing the placement from
        // stopping onCreate.
        if (isNetworkAvailable()) {
            runCatching { settings.remoteAdSettings }.onSuccess {
                if (it.Save_Interstitial.show) {
                    runCatching {
                        // Priority, showCount and adTag are set on the shared placement object
                        // before it is passed to updateAdLoadingState and loadAd.
                        AdPlacement.Save_Interstitial_Ad.also { adPlacement ->
                            settings.setPriority(settings.remoteAdSettings.Save_Interstitial.priority)
                            adPlacement.showCount = 1
                            adPlacement.adTag = "SaveInterstitial"
                        }
                    }.onSuccess { adPlacement ->
                        settings.updateAdLoadingState(adPlacement)
                        settings.loadAd(
                            adPlacement, 0, onClosed = SaveInterstitialCallback(this@BatchFilter)
                        )
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
        }

        // Creates the view model before the pages are loaded
        imageRepository

        // The "ids" extra must be an ArrayList<Long>, as createIntent stores it. If the extra is
        // missing, casting null to a non-null type throws.
        ids.clear()
        ids.addAll(intent.getSerializableExtra("ids") as ArrayList<Long>)

        // First IO job. Glide's submit().get() blocks until the preview bitmap is decoded, which
        // is why this work runs off the main thread.
        launch(Dispatchers.IO) {
            val filterList = repository.getFilters(this@BatchFilter)

            Glide.with(this@BatchFilter)
                .asBitmap()
                .load(R.drawable.filter_image)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .submit()
                .get()
                .also { bitmap ->

                    filterList.forEachIndexed { index, filter ->
                        filter.isSelected = index == repository.batchScanSetting
                        filterList[index] = filter
                    }

                    // Adapter and layout manager work must happen on Main, so the filter list and
                    // preview bitmap are handed over here.
                    launch(Dispatchers.Main) {

                        binding.filterRecycler.adapter = filterAdapter
                        binding.filterRecycler.layoutManager = LinearLayoutManager(
                            binding.root.context,
                            LinearLayoutManager.HORIZONTAL, false
                        )

                        filterAdapter.filters.clear()
                        filterAdapter.filters.addAll(filterList)
                        filterAdapter.bitmap = bitmap
                        filterAdapter.notifyDataSetChanged()

                        // Settings from 0 to 4 leave the strip at its start. A higher one, such as
                        // 6, scrolls so that position 6 is shown.
                        if (repository.batchScanSetting > 4) {
                            binding.filterRecycler.scrollToPosition(repository.batchScanSetting)
                        }

                    }
                }
        }

        // Second IO job. It runs independently of the first, so either list may be filled first.
        launch(Dispatchers.IO) {
            val imageControllerList = ArrayList<ImageController>()

            for (id in ids) {
                val controller = imageRepository.getImageController(id)
                // Every page starts with the same filter, batchScanSetting, which the pager
                // callback later compares against the strip selection.
                controller.filterPosition = repository.batchScanSetting
                imageControllerList.add(controller)
            }

            launch(Dispatchers.Main) {
                binding.pagerBatchDetail.adapter = detailAdapter
                // Keeps one neighbour on each side bound. findDetailHolder can only return a
                // holder for a page that is currently bound.
                binding.pagerBatchDetail.offscreenPageLimit = 1
                detailAdapter.items.clear()
                detailAdapter.items.addAll(imageControllerList)
                detailAdapter.notifyDataSetChanged()
            }
        }

        // The checkbox starts from isFilterApplied, which also decides whether applyFilterToPages
        // changes one page or all of them.
        binding.checkboxAllPages.isChecked = repository.isFilterApplied()
        binding.checkboxAllPages.setOnCheckedChangeListener(FilterToggleListener(this))

        binding.pagerBatchDetail.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // onPageScrolled fires on every scroll frame as well as on settle, so this block runs
            // repeatedly while swiping.
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // position is zero-based, so the third of five pages shows "3/5".
                binding.lblCount.text = "${position + 1}/${ids.size}"
                // The button reads Save on the last page or when the filter applies to all pages,
                // and Next otherwise. This matches the branches in the layoutSave handler.
                if ((binding.pagerBatchDetail.currentItem ==
                            detailAdapter.itemCount - 1) ||
                    repository.isFilterApplied()
                ) {
                    showSaveButton()
                } else {
                    showNextButton()
                }

                // After 200 ms the code compares the strip selection with the current page's
                // filterPosition and, if they differ, selects that page's filter. When the filter
                // applies to all pages, this pushes that filter onto every page.
                launch(Dispatchers.IO) {
                    delay(200)
                    launch(Dispatchers.Main) {
                        val selectedIndex = filterAdapter.findSelectedIndex()
                        val newFilterPosition = detailAdapter.items[binding.pagerBatchDetail.currentItem].filterPosition
                        if (selectedIndex != newFilterPosition) {
                            applyFilterToPages(newFilterPosition, Filter())
                        }
                    }
                }
            }
        })

        binding.layoutRotate.setDebouncedClickListener {
            val pagerView = binding.pagerBatchDetail
            findDetailHolder(pagerView)?.let { holder ->
                val position = pagerView.currentItem
                // The angle is reduced mod 360 and then 90 is added. For example, 270 gives 360,
                // and 360 gives 0 + 90 = 90, so stored angles stay between 90 and 360.
                val rotation = holder.binding.rotateLayout.angle % 360 + 90
                holder.binding.rotateLayout.post(RotateRunnable(holder, rotation))
                val imageControllerModel = detailAdapter.items[position]
                // The new angle is stored on the item so that it survives rebinding of the page.
                imageControllerModel.angle = rotation
                detailAdapter.items[position] = imageControllerModel
            }
        }

        // Flip toggles flipType between 1 and -1. Any value other than 1 becomes 1 and shows the
        // unflipped image.
        binding.layoutFlip.setDebouncedClickListener {
            val pager = binding.pagerBatchDetail
            findDetailHolder(pager)?.let {holder->

                val position = pager.currentItem
                val imageController = detailAdapter.items[position]
                if (imageController.bitmap == null) {
                    Timber.d("Image not Loaded")
                } else {
                    // The filter is re-applied to the stored bitmap on each tap, and the result is
                    // flipped when needed. The stored bitmap itself is never changed.
                    imageController.bitmap?.let { bitmap ->
                        val bitmapPreviewFilter =
                            FilterScanner.applyFilter(bitmap,
                                imageController.filterPosition)

                        imageController.apply {
                            if (flipType == 1) {
                                flipType = -1
                                detailAdapter.items[position] = this
                                val bitmapPreviewFlip = ImageProcessing.flipBitmap(bitmapPreviewFilter)
                                holder.binding.imgFilter.setImageBitmap(bitmapPreviewFlip)
                            } else {
                                flipType = 1
                                detailAdapter.items[position] = this
                                holder.binding.imgFilter.setImageBitmap(bitmapPreviewFilter)
                            }
                        }
                    }
                }
            }
        }

        // There are three cases. The last page starts the load coroutine. Other pages advance when
        // the filter is per-page. When it applies to all pages, the refresh coroutine starts
        // instead.
        binding.layoutSave.setDebouncedClickListener {
            val pagerView = binding.pagerBatchDetail
            if (pagerView.currentItem == detailAdapter.itemCount - 1) {
                lifecycleScope.launch(
                    Dispatchers.IO
                ) { BatchFilterLoadCoroutine(this@BatchFilter).run { invoke() } }
            } else {
                if (!repository.isFilterApplied()) {
                    pagerView.setCurrentItem(pagerView.currentItem + 1, true)
                } else {
                    lifecycleScope.launch(
                        Dispatchers.IO
                    ) { BatchFilterRefreshCoroutine(this@BatchFilter).run { invoke() } }
                }
            }
        }

        // Back moves to the previous page. On the first page it goes to the confirm dialog in
        // onBackPressed.
        binding.layoutBack.setDebouncedClickListener {
            if (binding.pagerBatchDetail.currentItem > 0) {
                binding.pagerBatchDetail.setCurrentItem(
                    binding.pagerBatchDetail.currentItem - 1, true
                )
            } else {
                onBackPressed()
            }
        }
    }

    /**
     * Styles the bottom button as Save, with its own gradient and arrow. showNextButton sets the
     * other pair.
     */
    fun showSaveButton() {
        binding.lblNext.text = getString(R.string.save)
        binding.layoutSave.background =
            ContextCompat.getDrawable(this, R.drawable.bottom_menu_gradiant)
        binding.lblNext.setCompoundDrawablesWithIntrinsicBounds(
            0, R.drawable.ic_forward_arrow2, 0, 0
        )
    }

    fun showNextButton() {
        binding.layoutSave.background =
            ContextCompat.getDrawable(this, R.drawable.bottom_menu_gradiant1)
        binding.lblNext.text = getString(R.string.next)
        binding.lblNext.setCompoundDrawablesWithIntrinsicBounds(
            0, R.drawable.ic_forward_arrow, 0, 0
        )
    }

    /**
     * When the filter applies to all pages, the current page changes through its bound holder, and
     * every other page gets the new filterPosition and is rebound. Otherwise only the current page
     * changes. The filter parameter is not read.
     */
    fun applyFilterToPages(newFilterPosition: Int, filter: Filter): RecyclerView {
        if (repository.isFilterApplied()) {
            ids.forEachIndexed { index, _ ->
                if (index == binding.pagerBatchDetail.currentItem) {
                    findDetailHolder(binding.pagerBatchDetail)?.let { detailHolder ->
                        detailHolder.changeFilter(
                            newFilterPosition, binding.pagerBatchDetail.currentItem
                        )
                    }
                } else {
                    detailAdapter.items[index].filterPosition = newFilterPosition
                    detailAdapter.notifyItemRangeChanged(index, 1)
                }
            }
        } else {
            findDetailHolder(binding.pagerBatchDetail)?.let { detailHolder ->
                detailHolder.changeFilter(
                    newFilterPosition, binding.pagerBatchDetail.currentItem
                )
            }
        }
        val recyclerView = binding.filterRecycler

        // The previous selection is cleared before the new one is set. A holder that is not laid
        // out gets its state set without a refresh.
        val selectedIndex = filterAdapter.findSelectedIndex()
        findFilterHolder(recyclerView, selectedIndex)?.let { holder ->
            filterAdapter.setItemSelectedAndRefresh(holder, selectedIndex, false)
        } ?: run {
            filterAdapter.setItemSelected(selectedIndex, false)
        }

        findFilterHolder(binding.filterRecycler, newFilterPosition)?.let {
            filterAdapter.setItemSelectedAndRefresh(it, newFilterPosition, true)
        } ?: run {
            filterAdapter.setItemSelected(newFilterPosition, true)
        }
        return recyclerView
    }

    /**
     * Returns null when the position is not laid out. The nullable cast lets a null result through
     * without throwing.
     */
    fun findFilterHolder(
        view: RecyclerView,
        position: Int
    ): FilterAdapter.FilterViewHolder? {
        Timber.d("layoutLeftRotate find Recycler View")
        return view.findViewHolderForAdapterPosition(position) as FilterAdapter.FilterViewHolder?
    }

    fun findDetailHolder(pager: ViewPager2): BatchFilterAdapter.BatchFilterHolder? {
        // The first child of ViewPager2 is its internal RecyclerView. get comes from
        // androidx.core.view.
        val view = pager[0] as RecyclerView
        Timber.d("layoutLeftRotate find Recycler View")
        val viewHolderForAdapterPosition =
            view.findViewHolderForAdapterPosition(pager.currentItem)
        // Null when the current page has no bound holder. Callers then skip the change.
        return viewHolderForAdapterPosition as BatchFilterAdapter.BatchFilterHolder?
    }

    /**
     * Closing is routed through a confirm dialog, and finish runs only from its OK action.
     */
    override fun onBackPressed() {
        showConfirmDialog(
            this@BatchFilter, R.string.note, R.string.note_back_delete, R.string.ok
        ) {
            finish()
        }
    }

    companion object {

        const val defaultIndex = 0
        /**
         * imageRepository is private, so this helper exposes it through the companion.
         */
        fun getRepository(filter: BatchFilter) =
            filter.imageRepository

        /**
         * Runs BatchSaveImages on the IO dispatcher with the given list, flag and folder id,
         * passing it the current coroutine scope.
         */
        suspend fun applyFilterAsync(
            filter: BatchFilter,
            list: ArrayList<ImageController>,
            z: Boolean,
            upperFolderId: Long
        ) {
            withContext(Dispatchers.IO) { BatchSaveImages(filter, upperFolderId, z, list).run(this) }
        }

        /**
         * Returns RESULT_OK with the folder id and the flag under fixed keys, then closes the
         * activity. The flag defaults to false.
         */
        fun returnResultAndFinish(
            filter: BatchFilter,
            upperFolderId: Long,
            z: Boolean = false
        ) {
            val intent = Intent()
            intent.putExtra("upperFolderId", upperFolderId)
            intent.putExtra("RatusRquired", z)
            filter.setResult(Activity.RESULT_OK, intent)
            filter.finish()
        }

        /**
         * Of these extras, onCreate here reads only "ids", which it expects as an ArrayList<Long>.
         */
        fun createIntent(
            context: LocaleActivity,
            listIds: java.util.ArrayList<Long>,
            parentFolderId: Long,
            fromCamera: Boolean,
            fromBatch: Boolean
        ): Intent {
            val intent = Intent(context, BatchFilter::class.java)
            intent.putExtra("ids", listIds)
            intent.putExtra("fromCamera", fromCamera)
            intent.putExtra("parentFolderId", parentFolderId)
            intent.putExtra("FromBatch", fromBatch)
            return intent
        }

    }
}
