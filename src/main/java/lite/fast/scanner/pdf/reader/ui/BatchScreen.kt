/*
 * Shows the pages of one scanned batch folder in a two-column grid and lets the user share, save,
 * move, delete, rename or turn the pages into a PDF. onCreate reads the folder from the launching
 * intent and collects the view model's file list. Each emission rebuilds the adapter and restarts
 * the background filter-and-crop job, keeping only the newest job in lastJob. processBitmap writes
 * the filtered image for one record, marks it processed in the database and posts the grid update
 * back to the main thread. Most page actions first ask the view model on the IO dispatcher whether
 * processing is still running, then switch to Main for dialogs and toasts. A single result
 * launcher serves every child screen, and its callback reloads the batch or finishes.
 */
package lite.fast.scanner.pdf.reader.ui

import androidx.appcompat.app.ActionBar
import app.batch2.BatchDetailAdapter
import app.batch2.BatchEventListener
import app.compat.CommonUtils
import app.compat.FileUtils
import app.util.Prefs
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleActivity
import app.clicks.PdfClickListener
import com.nabinbhandari.android.permissions.Permissions
import app.compat.actionMode
import app.compat.IntentFactory
import app.ui.binding.AppBarFabBinding as BatchScreenBinding
import app.export.dialog.CreateFolderFragment
import app.export.dialog.ExitRatingDialog
import app.export.dialog.SaveOptionsDialog
import util.formatDate
import util.parseDate
import util.setDebouncedClickListener
import util.setupToolbar
import util.keepScreenOn
import util.startMultiSelectMode
import fast.scan.FilterScanner
import app.gallery.importer.DeleteDialogKt
import app.gallery.importer.getPdfCacheDir
import app.gallery.importer.saveToFile
import app.ui.list.BatchItemViewHolder
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Utils.CreateFolderCall
import lite.fast.scanner.pdf.reader.Utils.FileType
import lite.fast.scanner.pdf.reader.Utils.QualityType
import timber.log.Timber
import lite.fast.scanner.room.database.Entities.FolderRecord
import lite.fast.scanner.room.database.Entities.FileRecord
import org.koin.androidx.viewmodel.ext.android.viewModel
import ads.AskPermission
import ads.ListenerHolder
import ads.PermissionCallback
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.batch.tasks.ApplyFilterResult
import app.batch.tasks.ApplyFiltersAndCropping
import app.batch.tasks.ActionModeCallback
import app.batch.tasks.BatchSaveSelectedJob
import app.batch.tasks.SharePdfTask
import app.batch.tasks.deleteSelectedFilesCoroutine
import app.batch.tasks.refreshBatch
import app.batch.tasks.savePdfFileInGallery
import app.export.dialog.ExitRatingDialog.Companion.showRatingPopup
import utils.AppUtils.dismissDialog
import utils.AppUtils.getRequiredPermissions
import utils.AppUtils.hasPermissions
import utils.AppUtils.showMessageDialog
import app.batch.BatchViewModel
import app.batch.FilterViewModel
import app.batch.ImageProcessingModel

class BatchScreen : LocaleActivity(), View.OnClickListener, BatchEventListener {
    /**
     * Holds the action bar returned by setupToolbar, which is titled with the folder's mode and
     * formatted creation time.
     */
    var titleBar: ActionBar? = null
    /**
     * The current folder. Several handlers replace it again from the "FolderINFORAMATION" extra,
     * so it always reverts to the record passed in at launch, or to a default record when that
     * extra is missing.
     */
    var folder: FolderRecord = FolderRecord()
    /**
     * Replaced by a new adapter on every list emission, so handlers read it at click time and must
     * tolerate null before the first emission arrives.
     */
    var adapter: BatchDetailAdapter? = null
    /**
     * Works as a busy flag for sharing: while it is true, both share actions show a toast instead
     * of opening the save options. processBitmap sets it back to false when it meets an
     * auto-cropped record.
     */
    var changed = false
    /**
     * This one launcher serves the move, detail, camera-folder and gallery-import screens, so
     * every result they return goes through the same RESULT_OK handling in onCreate.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Shared by every progress message (saving, creating PDF, please wait). Each new message
     * overwrites the reference, so only the latest dialog can be dismissed through it.
     */
    var dialog: AlertDialog? = null
    /**
     * Despite its name, this view only receives the "Select All" / "UnSelect All" label in
     * onEvent.
     */
    var progressDialog: TextView? = null
    val viewModel by viewModel<BatchViewModel>()
    val settingsViewModel by viewModel<FilterViewModel>()
    val imageProcessingModel by viewModel<ImageProcessingModel>()

    /**
     * Inflated lazily on first access, which happens in setContentView. listBinding and
     * bottomBinding are derived from it, so none of them may be touched before onCreate.
     */
    val mainBinding by lazy { BatchScreenBinding.inflate(layoutInflater) }
    val listBinding by lazy { mainBinding.mainContent }
    val bottomBinding by lazy { listBinding.bottomMenu }

    /**
     * Cancelled both when a new filter job starts and in onBackPressed.
     */
    var lastJob: Job? = null
    var itemTouchHelper: ItemTouchHelper? = null

    companion object {
        /**
         * Filters one page bitmap and stores the result. The database row is marked processed only
         * after the file has been written, and the grid refresh runs on the main thread.
         */
        @JvmStatic
        suspend fun processBitmap(
            screen: BatchScreen,
            path: Bitmap,
            filterBitmap: FileRecord,
            allItems: ArrayList<FileRecord>
        ) {
            // Produces a 1-based position from lastScanTime. For example, with scan times [10, 20,
            // 30] and a record scanned at 20, the index is 2; a missing record gives -1.
            val itemIndex = screen.findPosition(allItems, filterBitmap.lastScanTime)
            Timber.d("index $itemIndex")
            // Auto-crop records are left untouched here: nothing is written and nothing is marked
            // processed. Only the busy flag is cleared.
            if (filterBitmap.autoCrop) {
                screen.changed = false
                return
            }
            val imageModel = screen.imageProcessingModel
            // filter 1 keeps the original bitmap
            val finalBitmap = when (screen.settingsViewModel.repository.getBatchScanSetting()) {
                1 -> path
                // Setting 2 uses the intensity filter at a fixed strength of 50. Any other value
                // except 1 is passed straight to applyFilter as the filter selector.
                2 -> FilterScanner.applyIntensityFilter(path, 50)
                else -> FilterScanner.applyFilter(path, screen.settingsViewModel.repository.getBatchScanSetting())
            }
            // The record's label is treated as the image file path, so the filtered bitmap
            // overwrites the page file in place.
            finalBitmap.saveToFile(File(filterBitmap.label))
            // Records are keyed by lastScanTime, which is the same value findPosition uses to
            // locate the item.
            screen.viewModel.repositoryDatabase.imageController.setProcessed(filterBitmap.lastScanTime, true)
            // Hands the 1-based index and the bitmap to ApplyFilterResult on Main, because view
            // updates must not run on the IO dispatcher this job uses.
            screen.launch(Dispatchers.Main, block = ApplyFilterResult(screen, itemIndex, path, null) as suspend CoroutineScope.() -> Unit)
        }

        /** Shows allItems as the page grid (a new adapter) and starts their crop/filter jobs. */
        @JvmStatic
        fun loadBatchItems(screen: BatchScreen, folderId: Long, allItems: ArrayList<FileRecord>) {
            screen.adapter = BatchDetailAdapter()
            screen.listBinding.recyclerBatch.adapter = screen.adapter
            screen.listBinding.recyclerBatch.layoutManager = GridLayoutManager(screen, 2)
            screen.adapter?.setItems(allItems)
            launchFilterJob(screen, folderId, allItems)
        }

        @JvmStatic
        fun launchFilterJob(
            screen: BatchScreen,
            folderId: Long,
            allItems: ArrayList<FileRecord>
        ) {
            // This only asks the runtime to collect garbage before the bitmap-heavy job starts;
            // the JVM is free to ignore the request.
            Runtime.getRuntime().gc()
            // Only the latest filter job is kept, so that onBackPressed can cancel it. A job
            // started by an earlier emission is cancelled here first.
            screen.lastJob?.cancel()
            // The job runs in the activity's own coroutine scope on IO, so the scope-wide cancel()
            // in onBackPressed stops it as well.
            screen.lastJob = screen.launch(
                Dispatchers.IO
            ) { ApplyFiltersAndCropping(screen, folderId, allItems)(this) }
        }
    }

    /**
     * Setup order matters here. The layout is set first, then the result launcher is registered,
     * then the folder and toolbar are read, listeners are attached, and finally the list
     * collection starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainBinding.root)
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the activity is started. RESULT_OK closes the selection mode, then
        // reloads the document "upperFolderId" names or, for an id of 0, finishes.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (result?.resultCode == RESULT_OK) {
                    // The extra defaults to 0 when it is absent, which sends the callback to the
                    // finish branch.
                    val upperFolderId = result.data?.getLongExtra("upperFolderId", 0L)
                    actionMode?.finish()
                    if (upperFolderId == null || upperFolderId != 0L) launch(Dispatchers.IO) { refreshBatch(this@BatchScreen, upperFolderId) }
                    else finish()
                }
            }
        // create the view models up front
        viewModel
        imageProcessingModel
        Runtime.getRuntime().gc()
        keepScreenOn()
        val folderExtra = intent.getSerializableExtra("FolderINFORAMATION")
        // The rating popup can appear only if the user has not rated yet and the caller passed a
        // true "RatusRquired" extra.
        if (!Prefs.getInstance(this).prefs.getBoolean("isUserRate", false) && intent.getBooleanExtra(
                "RatusRquired",
                false
            )
        ) {
            if (Prefs.getInstance(this).prefs.getString("RatingPopupDate", null) != null) {
                // The current time goes through the same format-then-parse round trip as the
                // stored value, so both dates are compared at the granularity of that format.
                val currentDate = parseDate(formatDate(System.currentTimeMillis()))
                val lastSavedDate = Prefs.getInstance(this).prefs.getString(
                    "RatingPopupDate",
                    null
                )!!
                // If a date is stored, the popup returns only once today is after it. Without a
                // stored date, the else branch shows it at once.
                if (currentDate.after(parseDate(lastSavedDate))) showRatingPopup(this)
            } else showRatingPopup(this)
        }

        // If the extra is missing or null, a default FolderRecord is used, and its id drives
        // every query below.
        folder = folderExtra as FolderRecord? ?: FolderRecord()
        // The toolbar title comes from the folder's mode, and its subtitle from the folder's
        // creation time.
        titleBar = setupToolbar(folder.mode, formatDate(folder.createdTime))

        bottomBinding.layoutDelete.setOnClickListener(this)
        bottomBinding.layoutMoveFolder.setOnClickListener(this)
        bottomBinding.layoutSaveTo.setOnClickListener(this)
        bottomBinding.layoutShare.setOnClickListener(this)
        // The camera button is debounced, so rapid taps do not launch the permission check or the
        // camera flow twice.
        mainBinding.fabCamera.setDebouncedClickListener { checkAndRequestPermission() }

        // Every TextView directly inside the toolbar, such as the title views, gets the same
        // PdfClickListener.
        for (i in 0 until mainBinding.toolbar.childCount) {
            val child = mainBinding.toolbar.getChildAt(i)
            if (child is TextView) {
                child.setOnClickListener(PdfClickListener(this, 3))
            }
        }
        launch(Dispatchers.Main) {
            // Every emission for this folder id rebuilds the grid from scratch and restarts
            // filtering. This is the same work loadBatchItems does, and any earlier filter job is
            // cancelled inside launchFilterJob.
            viewModel.getFileListFromId(folder.lastModified).collect { allItems: ArrayList<FileRecord> ->
                adapter = BatchDetailAdapter()
                val layoutManager = GridLayoutManager(this@BatchScreen, 2)
                listBinding.recyclerBatch.adapter = adapter
                listBinding.recyclerBatch.layoutManager = layoutManager
                adapter?.setItems(allItems)
                launchFilterJob(this@BatchScreen, folder.lastModified, allItems)
            }
        }
    }

    /**
     * Handles the four buttons of the bottom selection bar; any other view id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutShare -> {
                // Sharing from the bottom bar uses getCheckedItems, while the toolbar share action
                // uses getSelectedItems.
                if (!changed) adapter?.let { showOcrPopup(it.getCheckedItems()) }
                else CommonUtils.showToast(this, "Images Processing is running.")
            }

            R.id.layoutMoveFolder -> {
                // The folder is re-read from the launch intent before it is passed on to
                // MoveBatchFiles along with the checked files.
                folder = intent.getSerializableExtra("FolderINFORAMATION") as FolderRecord?
                    ?: FolderRecord()
                adapter?.let {
                    val selected = it.getCheckedItems()
                    val intent = Intent(this, MoveBatchFiles::class.java)
                    intent.putExtra("FolderINFORAMATION", folder)
                    intent.putExtra("Selected_Batch_File", selected)
                    resultLauncher?.launch(intent)
                }
            }

            // Saving to the gallery shows a progress message and builds the file list on the main
            // thread, then hands that list to BatchSaveSelectedJob on IO. The list is null when
            // there is no adapter yet.
            R.id.layoutSaveTo -> {
                dialog = showMessageDialog(this, "Saving Images To Gallery...")
                val currentAdapter = adapter
                val files: ArrayList<File>? = if (currentAdapter != null) {
                    val selectedFiles = ArrayList<File>()
                    // collect the selected images and store each entry's position
                    currentAdapter.items.forEachIndexed { index, entry ->
                        if (entry is BatchDetailAdapter.ImageListItem) {
                            val item = entry.item
                            if (item.enabled) {
                                // Each image entry stores its own position in quality, counted
                                // across all adapter entries, including those that are not images.
                                // For example, an enabled image at index 3 gets quality 3, and its
                                // label path is added to the save list.
                                item.quality = index
                                selectedFiles.add(File(item.label))
                            }
                            entry.item.quality = index
                            currentAdapter.items[index] = entry
                        }
                    }
                    selectedFiles
                } else null
                // The job receives the activity, so it can report back to the screen.
                launch(Dispatchers.IO) { BatchSaveSelectedJob(files, this@BatchScreen).invoke(this) }
            }

            R.id.layoutDelete -> {
                launch(Dispatchers.IO) {
                    // Deletion is refused while any page of this folder is still being processed;
                    // the check itself runs off the main thread.
                    val remaining = viewModel.checkProcessingRemaining(folder.lastModified)
                    if (remaining) {
                        if (dialog?.isShowing == true) dialog?.dismiss()
                        launch(Dispatchers.Main) {
                            val message = resources.getString(R.string.images_under_process)
                            CommonUtils.showToast(this@BatchScreen, message)
                        }
                    } else {
                        launch(Dispatchers.Main) {
                            CommonUtils.logMessage("DeleteFile", "DeleteFile")
                            DeleteDialogKt.showDeleteDialog(this@BatchScreen, R.string.delete_confirmation) {
                                // The checked items are read when the user confirms, not when the
                                // delete button was tapped, and the deletion then runs on IO.
                                this@BatchScreen.launch(Dispatchers.IO) { adapter?.let { deleteSelectedFilesCoroutine(it.getCheckedItems(), this@BatchScreen, it) } }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * setOptionalIconsVisible belongs to the library-restricted MenuBuilder, hence the lint
     * suppression. It makes icons appear in the overflow menu.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.batch_detail, menu)
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any id not listed below, including the toolbar's up button, is handled as a back press.
        when (item.itemId) {
            R.id.action_rename -> {

                showRenameFolder()
            }

            R.id.action_convert_pdf -> {
                // The progress dialog is shown before the processing check, so every branch that
                // does not start a task dismisses it again on Main.
                dialog = showMessageDialog(this@BatchScreen, resources.getString(R.string.creating_pdf)
                )
                launch(Dispatchers.IO) {
                    val remaining = viewModel.checkProcessingRemaining(folder.lastModified)
                    if (remaining) {
                        launch(Dispatchers.Main) {
                            dialog?.let { dismissDialog(it) }
                            CommonUtils.showToast(
                                this@BatchScreen, resources.getString(R.string.images_under_process)
                            )
                        }
                    } else {
                        val adapter = adapter
                        if (adapter == null) {
                            launch(Dispatchers.Main) { dialog?.let { dismissDialog(it) } }
                        } else {
                            // The selected items, the quality type and the PDF cache directory are
                            // all read on IO before the task starts. outputFiles starts empty and
                            // is passed into SharePdfTask.
                            val selectedItems = adapter.getSelectedItems()
                            val qualityType = settingsViewModel.getQualityType()
                            val cacheDir = getPdfCacheDir(this@BatchScreen)
                            val outputFiles = ArrayList<File>()
                            // The task is cast to a suspend block and started in the activity's
                            // scope, as a separate coroutine from this check.
                            this@BatchScreen.launch(
                                Dispatchers.IO,
                                block = SharePdfTask(
                                    selectedItems,
                                    this@BatchScreen,
                                    cacheDir,
                                    qualityType,
                                    outputFiles,
                                    null
                                ) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                }
            }
            // Starts multi-select with -1 as the position, where a long press passes the pressed
            // item's position instead.
            R.id.actionSelect -> {
                launch(Dispatchers.IO) {
                    val remaining = viewModel.checkProcessingRemaining(folder.lastModified)
                    if (remaining) launch(Dispatchers.Main) {
                        CommonUtils.showToast(
                            this@BatchScreen, resources.getString(R.string.images_under_process)
                        )
                    }
                    else launch(Dispatchers.Main) {
                        adapter?.let {
                            startMultiSelectMode(ActionModeCallback(this@BatchScreen, it, -1))
                        }
                    }
                }
            }
            // Follows the same flow as PDF conversion, but the result is saved to the gallery
            // through savePdfFileInGallery instead of going through SharePdfTask.
            R.id.actionSavePdf -> {
                dialog = showMessageDialog(this@BatchScreen, resources.getString(R.string.creating_pdf)
                )
                launch(Dispatchers.IO) {
                    val remaining = viewModel.checkProcessingRemaining(folder.lastModified)
                    if (remaining) {
                        launch(Dispatchers.Main) {
                            dialog?.let { dismissDialog(it) }
                            CommonUtils.showToast(
                                this@BatchScreen, resources.getString(R.string.images_under_process)
                            )
                        }
                    } else {
                        val adapter = adapter
                        if (adapter == null) {
                            launch(Dispatchers.Main) {
                                dialog?.let { dismissDialog(it) }
                            }
                        } else {
                            val selectedItems = adapter.getSelectedItems()
                            val qualityType = settingsViewModel.getQualityType()
                            this@BatchScreen.launch(
                                Dispatchers.IO
                            ) {
                                // The activity is passed for two separate parameters.
                                savePdfFileInGallery(
                                    selectedItems,
                                    this@BatchScreen,
                                    qualityType,
                                    this@BatchScreen
                                )
                            }
                        }
                    }
                }
            }
            // With storage permission, the gallery import opens at once through the shared
            // launcher, tied to this folder's id.
            R.id.actionImportGallery -> {
                if (FileUtils.hasStoragePermission(this)) {
                    val intent =
                        IntentFactory.createIntent(this, 200, folder.lastModified, true)
                    resultLauncher?.run { launch(intent) }
                } else {
                    // ask for storage access before importing from the gallery
                    val permissions = FileUtils.getStoragePermissions(this)
                    val callbacks = ListenerHolder()
                    // Once permission handling finishes, the finish callback launches the same
                    // import intent, and the other callback shows the gallery permission toast.
                    callbacks.setFinishCallback { resultLauncher?.launch(IntentFactory.createIntent(this, 200, folder.lastModified, true)) }
                    callbacks.setAttachCallback { _, _ -> CommonUtils.showToast(this, getString(R.string.permission_required_gallery)) }
                    Permissions.check(this, permissions, null, null, PermissionCallback(callbacks))
                }
            }
            R.id.action_share -> {
                // Refused while the busy flag is set; otherwise the save options open for the
                // adapter's selected items.
                if (!changed) adapter?.let { showOcrPopup(it.getSelectedItems()) }
                else {
                    val message = getString(R.string.processing_underprocess)
                    CommonUtils.showToast(this,message)
                }
            }

            else -> onBackPressed()
        }
        // The parent's result is returned even after the back-press branch has already finished
        // the activity.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Leaving the screen cancels the filter job and the whole activity scope, so pending IO work,
     * including the processing checks, stops. The folder id is then returned to the caller.
     */
    override fun onBackPressed() {
        Timber.d("BatchScreen onBackPressed")
        lastJob?.cancel()
        // This cancels the activity's CoroutineScope itself, so any launch on it after this point
        // will not run.
        cancel()
        val folderId = folder.lastModified
        val resultIntent = Intent()
        // A caller using this same result handling reloads the folder with this id, because a
        // non-zero id takes the refresh branch.
        resultIntent.putExtra("upperFolderId", folderId)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // BatchEventListener callbacks
    override fun onItemClick(folder: FileRecord) {
        // The selection-mode flag is static on the adapter, so it is shared by every adapter
        // instance; a tap only opens the camera flow outside that mode.
        if (!BatchDetailAdapter.isSelectionMode) checkAndRequestPermission()
    }

    /**
     * In selection mode a tap toggles the page's selection and refreshes the selection UI.
     * Otherwise it opens the page in BatchDetail.
     */
    override fun onEvent(position: Int) {
        val currentAdapter = adapter
        if (currentAdapter != null) {
            if (BatchDetailAdapter.isSelectionMode) {
                // The RecyclerView returns null for a position that is not currently laid out. In
                // that case the toggle is skipped, but the title and bar are still refreshed.
                val holder = listBinding.recyclerBatch.findViewHolderForAdapterPosition(position)
                if (holder != null) adapter?.toggleSelection(holder as BatchItemViewHolder, position)
                updateSelectionTitle(currentAdapter)
                // The bottom action bar is shown only while at least one page is selected.
                bottomBinding.root.visibility =
                    if (currentAdapter.selectedCount > 0) View.VISIBLE else View.GONE
                // The label switches to "UnSelect All" when the selected count equals the entry
                // count minus one. For example, with 5 entries, 4 selected gives "UnSelect All"
                // and 3 gives "Select All".
                val textId = if (currentAdapter.selectedCount == currentAdapter.items.size - 1) {
                    R.string.UnSelect_All
                } else {
                    R.string.selectAll
                }
                // The label is written even when progressDialog is null, through the safe call, in
                // which case nothing happens.
                progressDialog?.text = getString(textId)
            } else {
                folder = intent.getSerializableExtra("FolderINFORAMATION") as FolderRecord?
                    ?: FolderRecord()
                if (adapter != null) {
                    val intent = Intent(this@BatchScreen, BatchDetail::class.java)
                    // Converts the adapter position to the page index expected by BatchDetail,
                    // matching findPosition's 1-based numbering. For example, a tap at position 1
                    // opens page 0.
                    intent.putExtra("Position", position - 1)
                    intent.putExtra("FolderINFORAMATION", folder)
                    intent.putExtra("IsFromBatch", true)
                    resultLauncher?.launch(intent)
                }
            }
        }
    }

    /**
     * Enters multi-select with the pressed position, but only when no page is still processing.
     * The check runs on IO and the mode starts on Main.
     */
    override fun onItemLongClick(v: View?, position: Int) {
        if (!BatchDetailAdapter.isSelectionMode) {
            launch(Dispatchers.IO) {
                val remaining = viewModel.checkProcessingRemaining(folder.lastModified)
                if (remaining) launch(Dispatchers.Main) {
                    CommonUtils.showToast(
                        this@BatchScreen, resources.getString(R.string.images_under_process)
                    )
                }
                else launch(Dispatchers.Main) {
                    adapter?.let {
                        startMultiSelectMode(ActionModeCallback(this@BatchScreen, it, position))
                    }
                }
            }
        }
    }

    /**
     * With the required permissions, this opens the folder-bound capture screen through the shared
     * launcher. Otherwise it asks for them, and BatchLaunchIntentAction runs when that request
     * finishes.
     */
    fun checkAndRequestPermission() {
        folder = intent.getSerializableExtra("FolderINFORAMATION") as FolderRecord?
            ?: FolderRecord()
        if (hasPermissions(this)) {
            val intent = IntentFactory.createFolderIntent(this, folder.lastModified)
            resultLauncher?.launch(intent)
        } else AskPermission(getRequiredPermissions(this)) {
            setFinishCallback(BatchLaunchIntentAction(this@BatchScreen))
        }
    }

    /**
     * The items are captured when the popup opens. After the user picks a file type and quality, a
     * wait dialog appears and the share coroutine runs on IO.
     */
    fun showOcrPopup(selectedItems: ArrayList<FileRecord>) {
        CommonUtils.logMessage("SaveWindow", "SaveWindow")
        val saveDialog = SaveOptionsDialog.newInstance { fileType: FileType, qualityType: QualityType ->
            dialog = showMessageDialog(this@BatchScreen, "Please Wait...")
            launch(
                Dispatchers.IO
            ) { BatchScreenShareCoroutine(this@BatchScreen, fileType, selectedItems, qualityType).run { invoke() } }
        }
        saveDialog.show(supportFragmentManager, "SaveWindow")
    }

    /**
     * The folder is re-read from the launch intent, so the rename dialog always edits the record
     * passed in at launch.
     */
    fun showRenameFolder() {
        folder = intent.getSerializableExtra("FolderINFORAMATION") as FolderRecord?
            ?: FolderRecord()
        CommonUtils.logMessage("RenameFolder", "RenameFolder")
        val fragment = CreateFolderFragment.newInstance(folder, CreateFolderCall.FromActivity)
        fragment.show(supportFragmentManager, "RenameFolder")
    }

    /**
     * Produces a title such as "3 selected", using the selected string resource; nothing happens
     * when no action mode is active.
     */
    fun updateSelectionTitle(adapter: BatchDetailAdapter) {
        actionMode?.setTitle("${adapter.selectedCount} ${getString(R.string.selected)}")
    }

    /**
     * Returns null when the position has no bound view, for example when it has scrolled off
     * screen.
     */
    fun findRecyclerViewHolder(position: Int): RecyclerView.ViewHolder? {
        return listBinding.recyclerBatch.findViewHolderForAdapterPosition(position)
    }

    // 1-based position of the item in the list, or -1 when it is missing
    fun findPosition(allItems: ArrayList<FileRecord>, folderId: Long): Int {
        var index = 0
        for (`object` in allItems) {
            // The scan time is compared with the folderId parameter. For example, scan times [10,
            // 20, 30] searched for 30 give 3.
            if (`object`.lastScanTime == folderId) return index + 1
            index++
        }
        return -1
    }

}
