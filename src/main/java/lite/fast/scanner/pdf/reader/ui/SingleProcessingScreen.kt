package lite.fast.scanner.pdf.reader.ui

import adapters.FilterAdapter
import ads.AdType
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.c1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import common.EventLogger
import common.loadBitmap
import connectivity.ConnectivityUtils
import dialogs.DialogUtils
import fast.scan.FilterScanner
import fast.scan.ImageProcessing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.Model.Filter
import lite.fast.scanner.room.database.Entities.ImageController
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import processing.FlipImageTask
import processing.ResultAdCallback
import app.batch.tasks.RotateImageTask
import processing.SaveAdCallback
import processing.SaveImageTask
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.databinding.ActivitySingleProcessingScreenBinding
import tasks.PostedAction
import viewmodel.FilterViewModel
import viewmodel.ScanViewModel

class SingleProcessingScreen :
    BaseActivity(), View.OnClickListener,
    FilterAdapter.OnFilterChangeListener {

    var filterAdapter: FilterAdapter? = null

    val binding by lazy {
        ActivitySingleProcessingScreenBinding.inflate(
            layoutInflater
        )
    }
    private val filterViewModel: FilterViewModel by viewModel()
    private val scanViewModel: ScanViewModel by viewModel()

    /**
     * 1 is the index onFilterChange treats as the unfiltered original.
     */
    var filterType = 1
    var pendingFilter = 1
    var rotation = 0
    var currentBitmap: Bitmap? = null
    var imageController = ImageController()
    val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    var saveDialog: AlertDialog? = null
    var resultIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        System.loadLibrary("smart_cropper")
        setContentView(binding.root)

        this.runOnUiThread(c1_2(this, 13))

        if (ConnectivityUtils.isOnline(this)) {
            // Ads are only set up when online. If fetching the settings fails, the save ad is
            // silently skipped.
            runCatching { getAdsManager().getRemoteSettings() }.onSuccess {
                if (it.save_Interstitial.show) {
                    runCatching {
                        AdType.Save_Interstitial_Ad.apply {
                            getAdsManager().setPriority(getAdsManager().getRemoteSettings().save_Interstitial.priority)
                            setMode(1)
                            tag = "SaveInterstitial"
                        }
                    }.onSuccess { ad ->
                        getAdsManager().load(ad)
                        getAdsManager().show(ad, 0, callback = SaveAdCallback(this))
                    }.exceptionOrNull()?.printStackTrace()
                }
            }
        }

        binding.img.post(PostedAction(this, 9))
    }

    override fun onDestroy() {
        saveDialog?.let { DialogUtils.dismissSafely(it) }
        Logger.log("SingleImageProcess_onDestroy")
        // Cancels the activity's scope before super.onDestroy, which stops any rotate, flip, save
        // or filter jobs still running.
        cancel()
        super.onDestroy()
    }

    private fun deliverResult(upperFolderId: Long) {
        val intent = Intent()
        intent.putExtra("upperFolderId", upperFolderId)
        // The intent is kept in resultIntent instead of being set right away, and the interstitial
        // is shown first.
        resultIntent = intent
        getAdsManager().showInterstitial(this, 0, callback = ResultAdCallback(this))
    }

    private suspend fun rotateImage() {
        withContext(Dispatchers.IO, RotateImageTask(this, null))
    }

    private suspend fun flipImage() {
        withContext(Dispatchers.IO, FlipImageTask(this, null))
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.layoutBack -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.layoutRotate -> {
                launch { rotateImage() }
            }

            R.id.layoutFlip -> {
                launch { flipImage() }
            }

            R.id.layoutSave -> {
                EventLogger.logEvent(
                    "SaveSingleScan",
                    "User Click Save Button to save Single Scan Image"
                )
                // Stored before the save starts so onDestroy can dismiss it if the screen closes
                // mid-save.
                saveDialog = DialogUtils.showLoadingDialog(this, this.getString(R.string.saving))
                launch(Dispatchers.IO, block = SaveImageTask(this@SingleProcessingScreen, null))
            }
        }
    }

    fun setItemSelected(position: Int, item: Boolean) {
        // If the row has no attached view holder, only the model flag changes. Otherwise the model
        // and the visible row are both updated.
        if (binding.filterRecycler.G(position) == null) {
            filterAdapter?.filters?.get(position)?.isSelected = item
        }
        (binding.filterRecycler.G(position) as FilterAdapter.FilterViewHolder?)?.apply {
            filterAdapter?.let {
                it.filters[position].isSelected = item
                bindSelection(item)
            }
        }
    }

    override fun onFilterChange(i: Int, filter: Filter) {
        Logger.log("Current Selected Position $i")
        // Requires currentBitmap to be set before any filter is picked, because a null bitmap
        // makes the !! throw. A recycled bitmap skips filtering but still scrolls the list below.
        if (!currentBitmap?.isRecycled!!) {
            currentBitmap?.let { bitmap ->
                binding.progress.visibility = View.VISIBLE
                launch(Dispatchers.Main) {
                    // Index 1 keeps the original bitmap, index 2 brightens it by 50, and every
                    // other index goes to applyFilters.
                    val filtered = if (i == 1) {
                        bitmap
                    } else if (i == 2) {
                        FilterScanner.brighteningFast(bitmap, 50)
                    } else FilterScanner.applyFilters(bitmap, i)

                    runCatching {
                        launch(Dispatchers.Main) {
                            binding.progress.visibility = View.GONE
                            loadBitmap(filtered) { loaded ->
                                if (loaded != null) {
                                    // This checks filterType, not i, so the extra processing
                                    // follows the stored type rather than the filter just picked.
                                    binding.img.setImageBitmap(
                                        if (filterType != 1) ImageProcessing.process(loaded) else loaded
                                    )
                                }
                            }
                            filterAdapter?.let { adapter ->
                                // Find the filter that was selected before this change
                                var previousPosition = 0
                                // This runs before position i is marked, so it finds the old
                                // selection. If nothing was selected, position 0 is cleared.
                                adapter.filters.forEachIndexed { index, item ->
                                    if (item.isSelected) previousPosition = index
                                }
                                setItemSelected(i, true)
                                setItemSelected(previousPosition, false)
                            }
                        }
                    }.exceptionOrNull()?.let {
                        it.printStackTrace()
                        launch(Dispatchers.Main) {
                            binding.progress.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // This is recorded even when the bitmap was recycled and no filter was applied.
        pendingFilter = i
        val firstVisibleItem: Int = layoutManager.Y0()
        val lastVisibleItem: Int = layoutManager.a1()

        // Scroll one step further when an item at the visible edge is picked
        when (i) {
            firstVisibleItem -> {
                // Position 1 at the left edge does not scroll further left.
                if (i > 1) binding.filterRecycler.layoutManager?.A0(firstVisibleItem - 1)
            }

            lastVisibleItem -> {
                if (i < filterAdapter!!.filters.size) binding.filterRecycler.layoutManager?.A0(lastVisibleItem + 1)
            }
        }
    }
}
