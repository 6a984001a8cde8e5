/*
 * Shows one scanned image for editing: it applies a picked filter off the main thread, rotates or
 * flips the image, saves it, and builds a result intent carrying a folder id. The activity itself
 * is the coroutine scope. Filter, rotate, flip and save work is launched in it, and all of that
 * work is cancelled in onDestroy. On start it loads a native library, prepares the save
 * interstitial when online, and posts the first setup step to the image view. Filter picks go
 * through onFilterClick, which keeps the adapter's selection flags in step with the visible rows
 * through setItemSelected.
 */
package lite.fast.scanner.pdf.reader.ui

import app.batch2.FilterPickerAdapter
import ads.AdManager
import ads.AdPlacement
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleActivity as BaseActivity
import app.compat.CommonUtils
import app.compat.ImageHelper
import util.isNetworkAvailable
import utils.AppUtils
import fast.scan.FilterScanner
import fast.scan.ImageProcessing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.Model.Filter
import lite.fast.scanner.room.database.Entities.ImageController
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.batch.tasks.flipImage
import app.batch.tasks.FinishWithResult
import app.batch.tasks.RotateImageTask
import app.batch.tasks.SaveInterstitialAction
import app.batch.tasks.SingleFileSaveJob
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.ui.binding.PhotoPageBinding as ActivitySingleProcessingScreenBinding
import tasks.PostedAction
import app.batch.CropViewModel
import app.batch.ImageProcessingModel

class SingleProcessingScreen :
    BaseActivity(), View.OnClickListener,
    FilterPickerAdapter.FilterClickListener {

    /**
     * Null until the picker is set up. Most uses go through safe calls, but the last-visible
     * scroll branch in onFilterClick dereferences it directly, so that branch needs it set.
     */
    var filterAdapter: FilterPickerAdapter? = null

    val binding by lazy {
        ActivitySingleProcessingScreenBinding.inflate(
            layoutInflater
        )
    }
    val filterViewModel: CropViewModel by viewModel()
    val scanViewModel: ImageProcessingModel by viewModel()

    /**
     * While filterType is anything other than 1, each filtered result is shown through flipBitmap.
     * pendingFilter records the last picked index even when no filtering ran.
     */
    @JvmField var filterType = 1
    @JvmField var pendingFilter = 1
    @JvmField var rotation = 0
    var currentBitmap: Bitmap? = null
    @JvmField var imageController = ImageController()
    /**
     * Its first and last visible positions drive the edge scrolling in onFilterClick, so those
     * positions only mean anything if this is the layout manager attached to filterRecycler.
     */
    val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    /**
     * Holds the saving dialog opened by the save button, so onDestroy can dismiss it if it is
     * still showing.
     */
    @JvmField var saveDialog: AlertDialog? = null
    @JvmField var resultIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded first in onCreate, so the native library is present before any later step of this
        // screen runs.
        System.loadLibrary("smart_cropper")
        setContentView(binding.root)

        if (isNetworkAvailable()) {
            // If the remote ad settings can't be read, the ad setup is simply skipped and the
            // screen works without it.
            runCatching { settings.remoteAdSettings }.onSuccess {
                if (it.Save_Interstitial.show) {
                    // The ad is loaded only if configuring the placement succeeded; otherwise the
                    // stack trace is printed and no ad is loaded. Closing the loaded ad runs
                    // SaveInterstitialAction.
                    runCatching {
                        AdPlacement.Save_Interstitial_Ad.apply {
                            settings.setPriority(settings.remoteAdSettings.Save_Interstitial.priority)
                            setShowCount(1)
                            adTag = "SaveInterstitial"
                        }
                    }.onSuccess { ad ->
                        settings.updateAdLoadingState(ad)
                        settings.loadAd(ad, 0, onClosed = SaveInterstitialAction(this))
                    }.exceptionOrNull()?.printStackTrace()
                }
            }
        }

        // Deferred until the image view is attached, so the setup step runs after setContentView
        // rather than inside onCreate itself.
        binding.imageView.post(PostedAction(this))
    }

    override fun onDestroy() {
        saveDialog?.let { AppUtils.dismissDialog(it) }
        Timber.d("SingleImageProcess_onDestroy")
        // Cancels this activity's scope, stopping any filter, rotate, flip or save coroutine
        // launched from it before the activity goes away.
        cancel()
        super.onDestroy()
    }

    /**
     * Stores the intent in resultIntent, a field that outlives this call, and passes
     * FinishWithResult as the interstitial's completion callback, so finishing waits for the ad
     * path.
     */
    fun deliverResult(upperFolderId: Long) {
        val intent = Intent()
        intent.putExtra("upperFolderId", upperFolderId)
        resultIntent = intent
        AdManager.showInterstitialAd(settings, this, 0, false, 0L, FinishWithResult(this))
    }

    private suspend fun rotateImage() {
        // The rotate task runs on the IO dispatcher and is awaited; the cast lets it be passed as
        // withContext's block.
        withContext(Dispatchers.IO, RotateImageTask(this, null) as suspend CoroutineScope.() -> Any?)
    }

    private suspend fun flipImage() {
        withContext(Dispatchers.IO) { flipImage(this@SingleProcessingScreen) }
    }

    override fun onClick(p0: View?) {
        // Rotate, flip and save run as coroutines in this activity's scope, so leaving the screen
        // cancels them.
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
                CommonUtils.logMessage(
                    "SaveSingleScan",
                    "User Click Save Button to save Single Scan Image"
                )
                // The dialog is stored before the IO job starts, so it already exists whenever the
                // job runs.
                saveDialog = AppUtils.showMessageDialog(this, this.getString(R.string.saving))
                launch(Dispatchers.IO) { SingleFileSaveJob(this@SingleProcessingScreen).invoke() }
            }
        }
    }

    /**
     * When the row at position has no bound view holder because it is scrolled off, only the model
     * flag changes, and the row shows it when next bound. When the row is bound, the flag is set
     * and bindSelection redraws the row at once.
     */
    fun setItemSelected(position: Int, item: Boolean) {
        if (binding.filterRecycler.findViewHolderForAdapterPosition(position) == null) {
            filterAdapter?.filters?.get(position)?.isSelected = item
        }
        (binding.filterRecycler.findViewHolderForAdapterPosition(position) as FilterPickerAdapter.FilterPickerViewHolder?)?.apply {
            filterAdapter?.let {
                it.filters[position].isSelected = item
                bindSelection(item)
            }
        }
    }

    // The filtering of the filter picked last; a new pick cancels it, so an older result can't
    // replace a newer one.
    private var filterJob: Job? = null

    override fun onFilterClick(i: Int, filter: Filter) {
        Timber.d("Current Selected Position $i")
        // Filtering starts only when the current bitmap is not recycled; the pending index and
        // scrolling below happen either way.
        if (!currentBitmap?.isRecycled!!) {
            currentBitmap?.let { bitmap ->
                binding.progress.visibility = View.VISIBLE
                // The previous pick's job is cancelled first. The Main update below is a child of
                // the new job, so cancelling that job before the update runs also drops the
                // update.
                filterJob?.cancel()
                filterJob = launch(Dispatchers.Default) {
                    // Index 1 keeps the original bitmap, index 2 uses the intensity filter at
                    // level 50, and every other index is passed to applyFilter.
                    val filtered = if (i == 1) {
                        bitmap
                    } else if (i == 2) {
                        FilterScanner.applyIntensityFilter(bitmap, 50)
                    } else FilterScanner.applyFilter(bitmap, i)

                    runCatching {
                        launch(Dispatchers.Main) {
                            binding.progress.visibility = View.GONE
                            ImageHelper.loadBitmapAsync(this@SingleProcessingScreen, filtered) { loaded ->
                                if (loaded != null) {
                                    binding.imageView.setImageBitmap(
                                        if (filterType != 1) ImageProcessing.flipBitmap(loaded as Bitmap) else loaded as Bitmap
                                    )
                                }
                            }
                            filterAdapter?.let { adapter ->
                                // Find the filter that was selected before this change
                                var previousPosition = 0
                                // After the loop, previousPosition is the highest index still
                                // flagged as selected, or 0 if none is; for example, a flag set
                                // only at 3 gives 3.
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

        // Recorded even when filtering was skipped.
        pendingFilter = i
        val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()

        // Scroll one step further when an item at the visible edge is picked
        when (i) {
            // With rows 3 to 7 visible, picking 3 scrolls to 2 and picking 7 scrolls to 8,
            // revealing one more neighbour. Picking 1 while it is first does nothing, since i must
            // exceed 1.
            firstVisibleItem -> {
                if (i > 1) binding.filterRecycler.layoutManager?.scrollToPosition(firstVisibleItem - 1)
            }

            lastVisibleItem -> {
                if (i < filterAdapter!!.filters.size) binding.filterRecycler.layoutManager?.scrollToPosition(lastVisibleItem + 1)
            }
        }
    }
}
