package lite.fast.scanner.pdf.reader.ui

import actionbar.TitleBar
import app.batch2.BatchDetailAdapter
import analytics.logScreen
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
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleActivity
import app.clicks.PdfClickListener
import com.nabinbhandari.android.permissions.Permissions
import common.ActionModeHolder
import app.compat.IntentFactory
import common.formatSubtitle
import common.getStoragePermissions
import common.hasStoragePermission
import common.showToast
import app.ui.binding.BatchScreenBinding
import app.export.dialog.CreateFolderFragment
import app.export.dialog.ExitRatingDialog
import app.export.dialog.SaveOptionsDialog
import extensions.formatDate
import extensions.parseDate
import extensions.setDebouncedClickListener
import extensions.setupToolbar
import extensions.setupWindow
import extensions.startMultiSelectMode
import fast.scan.FilterScanner
import helpers.getPdfCacheDir
import helpers.saveToFile
import helpers.showDeleteDialog
import app.ui.list.BatchItemViewHolder
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listeners.BatchEventListener
import lite.fast.scanner.pdf.reader.Utils.CreateFolderCall
import lite.fast.scanner.pdf.reader.Utils.FileType
import lite.fast.scanner.pdf.reader.Utils.QualityType
import logging.AppLogger
import app.model.FolderScanOptions
import app.model.ScanOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import ads.ListenerHolder
import permission.ListenerPermissionHandler
import permission.askPermission
import pdfreader.files.AppPreferences
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.batch.tasks.ApplyFilterResult
import app.batch.tasks.ApplyFiltersAndCropping
import tasks.BatchItemSelect
import app.batch.tasks.BatchSaveSelectedJob
import app.batch.tasks.ConvertImagesTask
import app.batch.tasks.DeleteFilesTask
import app.batch.tasks.PermissionDeniedHandler
import app.batch.tasks.PermissionGrantedHandler
import app.batch.tasks.SavePdfToGalleryCoroutine
import utils.dismissDialog
import utils.getRequiredPermissions
import utils.hasPermissions
import utils.showMessageDialog
import app.batch.BatchViewModel
import app.batch.FilterViewModel
import app.batch.ImageProcessingModel

class BatchScreen : LocaleActivity(), View.OnClickListener, BatchEventListener {
    var titleBar: TitleBar? = null
    var folder: FolderScanOptions = FolderScanOptions()
    var adapter: BatchDetailAdapter? = null
    var changed = false
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    var dialog: AlertDialog? = null
    var progressDialog: TextView? = null
    val viewModel by viewModel<BatchViewModel>()
    val settingsViewModel by viewModel<FilterViewModel>()
    val imageProcessingModel by viewModel<ImageProcessingModel>()

    val mainBinding by lazy { BatchScreenBinding.inflate(layoutInflater) }
    val listBinding by lazy { mainBinding.mainContent }
    val bottomBinding by lazy { listBinding.bottomMenu }

    var lastJob: Job? = null

    companion object {
        @JvmStatic
        suspend fun processBitmap(
            screen: BatchScreen,
            path: Bitmap,
            filterBitmap: ScanOptions,
            allItems: ArrayList<ScanOptions>
        ) {
            val itemIndex = screen.findPosition(allItems, filterBitmap.id)
            AppLogger.logger.log("index $itemIndex")
            // Auto-cropped items return early. They clear the changed flag and skip saving, the
            // processed flag and the UI update.
            if (filterBitmap.autoCrop) {
                screen.changed = false
                return
            }
            val imageModel = screen.imageProcessingModel
            // filter 1 keeps the original bitmap
            val finalBitmap = when (imageModel.settings.currentFilter()) {
                1 -> path
                // Filter 2 goes through adjustBitmap with a fixed 50. Every other value except 1
                // is passed to applyFilter as the filter number.
                2 -> FilterScanner.adjustBitmap(path, 50)
                else -> FilterScanner.applyFilter(path, imageModel.settings.currentFilter())
            }
            // The filtered image overwrites the item's own file. It is written before
            // setProcessed, so if the write throws, the item is not marked as processed.
            finalBitmap.saveToFile(File(filterBitmap.path))
            screen.viewModel.repository.dao.setProcessed(filterBitmap.id, true)
            // ApplyFilterResult receives the input bitmap rather than finalBitmap, together with
            // the 1-based index from findPosition.
            screen.launch(Dispatchers.Main, block = ApplyFilterResult(screen, itemIndex, path, null))
        }

        @JvmStatic
        fun launchFilterJob(
            screen: BatchScreen,
            folderId: Long,
            allItems: ArrayList<ScanOptions>
        ) {
            Runtime.getRuntime().gc()
            // Only the latest filter job is kept, so that onBackPressed can cancel it. A job
            // started by an earlier emission is not cancelled here.
            screen.lastJob = screen.launch(
                Dispatchers.IO,
                block = ApplyFiltersAndCropping(screen, folderId, allItems, null)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainBinding.root)
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the activity is started. Results are ignored.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? -> }
        // create the view models up front
        viewModel
        // processBitmap reads imageProcessingModel from a background coroutine, so the delegate is
        // resolved here first.
        imageProcessingModel
        Runtime.getRuntime().gc()
        setupWindow(this)
        val folderExtra = intent.getSerializableExtra("FolderINFORAMATION")
        // The rating dialog is considered only when the user has not rated and the caller asked
        // for it. With no saved date, it always shows.
        if (!AppPreferences.getInstance().prefs.getBoolean("isUserRate", false) && intent.getBooleanExtra(
                "RatusRquired",
                false
            )
        ) {
            if (settingModel.repository.store.preferences.getString("RatingPopupDate", null) != null) {
                // The current time is formatted and parsed again so it is compared in the same
                // form as the stored date string. The dialog shows only when today is after the
                // saved date.
                val currentDate = parseDate(formatDate(System.currentTimeMillis()))
                val lastSavedDate = settingModel.repository.store.preferences.getString(
                    "RatingPopupDate",
                    null
                )!!
                if (currentDate.after(parseDate(lastSavedDate))) ExitRatingDialog.show(this)
            } else ExitRatingDialog.show(this)
        }

        // If the extra is missing or null, a default FolderScanOptions is used, and its id drives
        // every query below.
        folder = folderExtra as FolderScanOptions? ?: FolderScanOptions()
        titleBar = setupToolbar(this, folder.name, formatSubtitle(folder.createdAt))

        bottomBinding.layoutDelete.setOnClickListener(this)
        bottomBinding.layoutMoveFolder.setOnClickListener(this)
        bottomBinding.layoutSaveTo.setOnClickListener(this)
        bottomBinding.layoutShare.setOnClickListener(this)
        mainBinding.fabCamera.setDebouncedClickListener { checkAndRequestPermission() }

        for (i in 0 until mainBinding.toolbar.childCount) {
            val child = mainBinding.toolbar.getChildAt(i)
            if (child is TextView) {
                child.setOnClickListener(PdfClickListener(this))
            }
        }
        launch(Dispatchers.Main) {
            // Every emission creates a new adapter and layout manager and starts a new filter job.
            // Selection state held by the previous adapter is lost.
            viewModel.observeBatches(folder.id).collect { allItems: ArrayList<ScanOptions> ->
                adapter = BatchDetailAdapter()
                val layoutManager = GridLayoutManager(this@BatchScreen, 2)
                listBinding.recyclerBatch.adapter = adapter
                listBinding.recyclerBatch.layoutManager = layoutManager
                adapter?.setItems(allItems)
                launchFilterJob(this@BatchScreen, folder.id, allItems)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutShare -> {
                // Sharing is blocked while changed is true.
                if (!changed) adapter?.let { showOcrPopup(it.selectedItems) }
                else showToast(this, "Images Processing is running.")
            }

            R.id.layoutMoveFolder -> {
                // The folder is reset from the launch extra each time, so any change made to it in
                // this screen is not carried forward.
                folder = intent.getSerializableExtra("FolderINFORAMATION") as FolderScanOptions?
                    ?: FolderScanOptions()
                adapter?.let {
                    val selected = it.selectedItems
                    val intent = Intent(this, MoveBatchFiles::class.java)
                    intent.putExtra("FolderINFORAMATION", folder)
                    intent.putExtra("Selected_Batch_File", selected)
                    resultLauncher?.launch(intent)
                }
            }

            R.id.layoutSaveTo -> {
                // The progress dialog is shown before the background save starts.
                dialog = showMessageDialog(this, "Saving Images To Gallery...")
                val currentAdapter = adapter
                val files: ArrayList<File>? = if (currentAdapter != null) {
                    val selectedFiles = ArrayList<File>()
                    // collect the selected images and store each entry's position
                    currentAdapter.items.forEachIndexed { index, entry ->
                        if (entry is BatchDetailAdapter.BatchEntry) {
                            val item = entry.data
                            if (item.isSelected) {
                                item.position = index
                                selectedFiles.add(File(item.path))
                            }
                            entry.data.position = index
                            currentAdapter.items[index] = entry
                        }
                    }
                    selectedFiles
                } else null
                launch(Dispatchers.IO, block = SavePdfToGalleryCoroutine(files, this@BatchScreen, null))
            }

            R.id.layoutDelete -> {
                launch(Dispatchers.IO) {
                    // The processing check runs on IO. Toasts and dialogs are posted back on Main.
                    val remaining = viewModel.checkProcessingRemaining(folder.id)
                    if (remaining) {
                        if (dialog?.isShowing == true) dialog?.dismiss()
                        launch(Dispatchers.Main) {
                            val message = resources.getString(R.string.images_under_process)
                            showToast(this@BatchScreen, message)
                        }
                    } else {
                        launch(Dispatchers.Main) {
                            logScreen(this@BatchScreen, "DeleteFile")
                            this@BatchScreen.showDeleteDialog(onConfirm = DeleteFilesTask(this@BatchScreen))
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.batch_detail, menu)
        // setOptionalIconsVisible is a restricted API of MenuBuilder, hence the suppression. It
        // makes icons show in the overflow menu.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_rename -> {

                showRenameFolder()
            }

            R.id.action_convert_pdf -> {
                // The dialog is shown first and dismissed on each early exit: when images are
                // still processing or when there is no adapter.
                dialog = showMessageDialog(this@BatchScreen, resources.getString(R.string.creating_pdf)
                )
                launch(Dispatchers.IO) {
                    val remaining = viewModel.checkProcessingRemaining(folder.id)
                    if (remaining) {
                        launch(Dispatchers.Main) {
                            dialog?.let { dismissDialog(it) }
                            showToast(
                                this@BatchScreen, resources.getString(R.string.images_under_process)
                            )
                        }
                    } else {
                        // A local copy lets the null check hold for the rest of the block.
                        val adapter = adapter
                        if (adapter == null) {
                            launch(Dispatchers.Main) { dialog?.let { dismissDialog(it) } }
                        } else {
                            // PDF conversion uses every item, not just the selected ones.
                            val selectedItems = adapter.allItems
                            val qualityType = settingsViewModel.getQualityType()
                            val cacheDir = getPdfCacheDir(this@BatchScreen)
                            val outputFiles = ArrayList<File>()
                            this@BatchScreen.launch(
                                Dispatchers.IO,
                                block = ConvertImagesTask(
                                    selectedItems,
                                    this@BatchScreen,
                                    cacheDir,
                                    qualityType,
                                    outputFiles,
                                    null
                                )
                            )
                        }
                    }
                }
            }
            R.id.actionSelect -> {
                launch(Dispatchers.IO) {
                    val remaining = viewModel.checkProcessingRemaining(folder.id)
                    if (remaining) launch(Dispatchers.Main) {
                        showToast(
                            this@BatchScreen, resources.getString(R.string.images_under_process)
                        )
                    }
                    else launch(Dispatchers.Main) {
                        adapter?.let {
                            // -1 starts selection mode with no preselected item, whereas a long
                            // press passes the pressed position.
                            startMultiSelectMode(this@BatchScreen, BatchItemSelect(this@BatchScreen, it, -1))
                        }
                    }
                }
            }
            R.id.actionSavePdf -> {
                dialog = showMessageDialog(this@BatchScreen, resources.getString(R.string.creating_pdf)
                )
                launch(Dispatchers.IO) {
                    val remaining = viewModel.checkProcessingRemaining(folder.id)
                    if (remaining) {
                        launch(Dispatchers.Main) {
                            dialog?.let { dismissDialog(it) }
                            showToast(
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
                            val selectedItems = adapter.allItems
                            val qualityType = settingsViewModel.getQualityType()
                            this@BatchScreen.launch(
                                Dispatchers.IO,
                                block = BatchSaveSelectedJob(
                                    selectedItems,
                                    this@BatchScreen,
                                    qualityType,
                                    this@BatchScreen,
                                    null
                                )
                            )
                        }
                    }
                }
            }
            R.id.actionImportGallery -> {
                if (hasStoragePermission(this)) {
                    val intent =
                        IntentFactory.createImageIntent(this, 200, folder.id, true)
                    // The image picker intent is built for folder.id. 200 and true are passed as
                    // they stand.
                    resultLauncher?.run { launch(intent) }
                } else {
                    // ask for storage access before importing from the gallery
                    val permissions = getStoragePermissions(this)
                    val callbacks = ListenerHolder()
                    callbacks.setFinishCallback(PermissionGrantedHandler(this@BatchScreen))
                    callbacks.setAttachCallback(PermissionDeniedHandler(this@BatchScreen))
                    // Without storage permission, the grant and deny handlers take over instead of
                    // launching the picker.
                    Permissions.check(this, permissions, null, null, ListenerPermissionHandler(callbacks))
                }
            }
            R.id.action_share -> {
                if (!changed) adapter?.let { showOcrPopup(it.allItems) }
                else {
                    val message = getString(R.string.processing_underprocess)
                    showToast(this,message)
                }
            }

            else -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        AppLogger.logger.log("BatchScreen onBackPressed")
        // The filter job is cancelled before the activity scope, then the folder id is returned so
        // the caller can refresh.
        lastJob?.cancel()
        cancel()
        val folderId = folder.id
        val resultIntent = Intent()
        resultIntent.putExtra("upperFolderId", folderId)
        // The result must be set before finish so the caller receives it.
        setResult(RESULT_OK, resultIntent)
        finish()
        BatchExitHandler.onExit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // BatchEventListener callbacks
    override fun onDeleteFolder(folder: ScanOptions) {
        // The capture flow opens only outside selection mode.
        if (!BatchDetailAdapter.isSelectionMode) checkAndRequestPermission()
    }

    override fun onItemClick(position: Int) {
        val currentAdapter = adapter
        if (currentAdapter != null) {
            if (BatchDetailAdapter.isSelectionMode) {
                val holder = listBinding.recyclerBatch.findViewHolderForAdapterPosition(position)
                // If the view holder is not currently bound, the toggle is skipped, but the title
                // and bottom bar are still refreshed.
                if (holder != null) adapter?.toggleSelection(holder as BatchItemViewHolder, position)
                updateSelectionTitle(currentAdapter)
                // The bottom action bar is visible only while at least one item is selected.
                bottomBinding.root.visibility =
                    if (currentAdapter.selectedCount > 0) View.VISIBLE else View.GONE
                // One adapter entry is never counted as selectable, so "all selected" means
                // selectedCount equals items.size - 1. For example, 5 entries hold 4 selectable
                // images.
                val textId = if (currentAdapter.selectedCount == currentAdapter.items.size - 1) {
                    R.string.UnSelect_All
                } else {
                    R.string.selectAll
                }
                // progressDialog holds the select-all label here, switching to "UnSelect All" once
                // everything is selected.
                progressDialog?.text = getString(textId)
            } else {
                folder = intent.getSerializableExtra("FolderINFORAMATION") as FolderScanOptions?
                    ?: FolderScanOptions()
                if (adapter != null) {
                    val intent = Intent(this@BatchScreen, BatchDetail::class.java)
                    // Converts the adapter position back to the item index expected by the detail
                    // screen. Adapter position 1 becomes index 0.
                    intent.putExtra("Position", position - 1)
                    intent.putExtra("FolderINFORAMATION", folder)
                    intent.putExtra("IsFromBatch", true)
                    resultLauncher?.launch(intent)
                }
            }
        }
    }

    override fun onLongPress(v: View?, position: Int) {
        if (!BatchDetailAdapter.isSelectionMode) {
            launch(Dispatchers.IO) {
                val remaining = viewModel.checkProcessingRemaining(folder.id)
                if (remaining) launch(Dispatchers.Main) {
                    showToast(
                        this@BatchScreen, resources.getString(R.string.images_under_process)
                    )
                }
                else launch(Dispatchers.Main) {
                    adapter?.let {
                        startMultiSelectMode(this@BatchScreen, BatchItemSelect(this@BatchScreen, it, position))
                    }
                }
            }
        }
    }

    fun checkAndRequestPermission() {
        folder = intent.getSerializableExtra("FolderINFORAMATION") as FolderScanOptions?
            ?: FolderScanOptions()
        // With permissions granted, the capture screen opens directly. Otherwise it continues in
        // OnPermissionGranted after the user grants them.
        if (hasPermissions(this)) {
            val intent = IntentFactory.createFolderIntent(this, folder.id)
            resultLauncher?.launch(intent)
        } else askPermission(getRequiredPermissions(this)) {
            setFinishCallback(OnPermissionGranted(this@BatchScreen))
        }
    }

    fun showOcrPopup(selectedItems: ArrayList<ScanOptions>) {
        logScreen(this, "SaveWindow")
        val saveDialog = SaveOptionsDialog.newInstance { fileType: FileType, qualityType: QualityType ->
            dialog = showMessageDialog(this@BatchScreen, "Please Wait...")
            launch(
                Dispatchers.IO,
                block = ExportFilesTask(this@BatchScreen, fileType, selectedItems, qualityType, null)
            )
        }
        saveDialog.show(supportFragmentManager, "SaveWindow")
    }

    fun showRenameFolder() {
        folder = intent.getSerializableExtra("FolderINFORAMATION") as FolderScanOptions?
            ?: FolderScanOptions()
        logScreen(this, "RenameFolder")
        val fragment = CreateFolderFragment.newInstance(folder, CreateFolderCall.FromActivity)
        fragment.show(supportFragmentManager, "RenameFolder")
    }

    fun updateSelectionTitle(adapter: BatchDetailAdapter) {
        // The title is set only while an action mode exists.
        ActionModeHolder.actionMode?.setTitle("${adapter.selectedCount} ${getString(R.string.selected)}")
    }

    fun findRecyclerViewHolder(position: Int): RecyclerView.ViewHolder? {
        // This returns null when the position has no bound view, for example when it is scrolled
        // off screen.
        return listBinding.recyclerBatch.findViewHolderForAdapterPosition(position)
    }

    // 1-based position of the item in the list, or -1 when it is missing
    fun findPosition(allItems: ArrayList<ScanOptions>, folderId: Long): Int {
        var index = 0
        for (`object` in allItems) {
            // The returned position is one ahead of the list index, so the first item gives 1 and
            // the third gives 3. onItemClick subtracts one before passing "Position", and
            // select-all compares against items.size - 1, so this offset must match the adapter's
            // layout.
            if (`object`.id == folderId) return index + 1
            index++
        }
        return -1
    }

}
