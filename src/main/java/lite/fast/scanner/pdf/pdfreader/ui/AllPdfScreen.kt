/*
 * Lists PDF files and lets the user open, share, rename and delete them, choosing between two
 * flows by Android version. On Android 11 (SDK R) and later the list is hidden and a system
 * document picker is offered instead; the chosen document's URI is handed to
 * FilePickerResultCoroutine. On older versions the screen observes fileManagerModel.pdfFiles,
 * loads files once storage permission is held, and asks for it otherwise. Selection mode is shared
 * state: the static PdfFileAdapter.inSelectionMode flag plus the adapter's selectedCount, which
 * updateSelectionUi turns into the action-mode title and bottom-menu visibility. Item actions
 * arrive in onResult as a MenuAction plus an adapter position, and coroutines run on a MainScope
 * that is cancelled in onDestroy.
 */
package lite.fast.scanner.pdf.pdfreader.ui

import app.util.MenuAction
import app.pdfs.PdfFileAdapter
import ads.AdManager
import ads.AskPermission
import ads.ListenerHolder
import ads.PermissionCallback
import bindings.MenuSelectAllBinding
import callbacks.ResultCallback
import app.clicks.ActionClickListener
import app.clicks.PdfClickListener
import app.clipart.MultiClickListener
import app.compat.FileUtils
import app.compat.actionMenu as currentActionMenu
import app.compat.actionMode as currentActionMode
import app.compat.CommonUtils
import app.binding.AppBarBinding as ActivityAllPdfScreenBinding
import app.binding.EditItemBinding
import app.transition.arc.TransitionViewUtils
import analytics.logEvent
import app.pdf.listeners.DeleteConfirmListener
import app.pdf.listeners.DeleteFileScanListener
import app.pdf.listeners.DialogDismissListener
import app.pdf.listeners.RefreshScreenAction
import app.pdf.listeners.PermissionRequiredPrompt
import app.pdf.listeners.SearchExpandListener
import app.pdf.listeners.SearchQueryListener
import timber.log.Timber
import app.camera.capture.ScreenCallbackHandler
import app.camera.capture.ValueMapper
import sorting.SortingDialogFragment
import util.ActionModeType
import util.ItemSelectionListener
import util.hideKeyboard
import util.isNetworkAvailable
import util.setDebouncedClickListener
import util.setupToolbar
import util.shareFilesAsPdf
import util.startMultiSelectMode
import app.pdflist.PdfViewHolder
import app.pdf.listeners.FilePickerResultCoroutine
import pdfreader.files.FileManagerViewModel

import android.content.Intent
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.nabinbhandari.android.permissions.Permissions

import java.io.File
import java.util.Locale

import lite.fast.scanner.pdf.pdfreader.model.PdfFiles

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel

import org.koin.androidx.viewmodel.ext.android.viewModel

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/**
 * Acts as ResultCallback through onResult and as ItemSelectionListener through onItemClick and
 * onItemLongClick, and delegates CoroutineScope to MainScope so every launch here runs on the main
 * thread.
 */
class AllPdfScreen : AppCompatActivity(), ResultCallback, ItemSelectionListener,
    CoroutineScope by MainScope() {

    /**
     * Holds the mode returned by startMultiSelectMode; updateSelectionUi finishes it once nothing
     * is selected, and a successful rename finishes it too.
     */
    @JvmField var actionMode: ActionMode? = null
    /**
     * Koin-provided model that supplies the pdfFiles LiveData, the getAllPdfFiles reload and
     * toContentUri, which is used after a rename.
     */
    val fileManagerModel: FileManagerViewModel by viewModel()

    /**
     * Assigned only below SDK R in onCreateOptionsMenu, so it stays null on newer versions and the
     * safe calls on it do nothing there.
     */
    @JvmField var searchView: SearchView? = null
    private var optionsMenu: Menu? = null
    /**
     * The checkbox inside the action mode's custom menu view; onItemClick keeps it checked only
     * while every file is selected.
     */
    @JvmField var selectAllCheckBox: CheckBox? = null

    /**
     * Rebound every time action mode starts, because the select-all menu is inflated afresh on
     * each start.
     */
    private var selectAllBinding: MenuSelectAllBinding? = null
    companion object {
        /**
         * Runs when the row around the select-all checkbox is clicked rather than the checkbox
         * itself. For example, a checked box leads to deselectAll and the box is set to false.
         */
        @JvmStatic fun toggleItemSelection(screen: AllPdfScreen, checkbox: CheckBox, adapter: PdfFileAdapter) {
            // The new state is the inverse of the current one, and it is written back to the
            // checkbox.
            if (checkbox.isChecked) {
                adapter.deselectAll()
                false
            } else {
                adapter.selectAll()
                true
            }.also {
                checkbox.isChecked = it
            }

            // A bulk change can drop the count to zero, and then updateSelectionUi hides the
            // bottom menu and ends action mode.
            screen.updateSelectionUi(adapter)
        }
    }

    /**
     * Typed as AdManager and used here only to fetch remote ad settings when a network is
     * available.
     */
    private val permissionViewModel: AdManager by viewModel()
    /**
     * The title uses currentActionMode from app.compat, while finishing uses this activity's
     * actionMode field.
     */
    fun updateSelectionUi(adapter: PdfFileAdapter) {
        currentActionMode?.setTitle("${adapter.selectedCount} ${getString(R.string.selected)}")

        val bottomMenu: ConstraintLayout =
            findViewById(R.id.pdfBottomMenu)

        val rename = findViewById<View>(R.id.layoutRename)

        // One selected file shows the bottom menu with rename, because rename acts on a single
        // file. For example, a count of 3 takes the second branch, so the menu is shown and rename
        // is hidden. Zero, or any other count, hides the menu.
        when (adapter.selectedCount) {
            1 -> {
                bottomMenu.visibility = View.VISIBLE
                rename.visibility = View.VISIBLE
            }

            in 2..Int.MAX_VALUE -> {
                bottomMenu.visibility = View.VISIBLE
                rename.visibility = View.GONE
            }

            else -> {
                bottomMenu.visibility = View.GONE
                actionMode?.finish()
                // Returning skips bindActionListeners, since the bottom menu is hidden and its
                // buttons cannot be pressed.
                return
            }
        }
        // Looks the three buttons up again on every call; setOnClickListener replaces the earlier
        // listeners, so repeated calls do not stack handlers.
        bindActionListeners()
    }

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { ActivityAllPdfScreenBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar(getString(R.string.pdf_files_heading))
        // Remote ad settings are requested only while a network is available, and the observer is
        // tied to this activity's lifecycle.
        if (isNetworkAvailable()) {
            permissionViewModel.fetchRemoteAdSettings().observe(this, ValueMapper(1))
        }

        val root = binding.layoutInclude
        when {
            // From Android 11 onward the file list, bottom menu, progress and empty views are all
            // hidden, and only the picker area is shown.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                root.pdfRecycler.visibility = View.GONE
                root.pdfBottomMenu.visibility = View.GONE
                root.progress.visibility = View.GONE
                root.empty.root.visibility = View.GONE

                // registerForActivityResult has to run before the activity reaches STARTED, so
                // registering here in onCreate is required; registering it later, for example
                // inside the click handler, would throw.
                openDocumentLauncher =
                    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                        val intent = result.data

                        // A cancelled picker or a result without a URI does nothing.
                        if (result.resultCode == RESULT_OK) {
                            val folderUri = intent?.data

                            if (folderUri != null) {
                                // Turns the picker's grant into read access that survives process
                                // restarts, so the document can be reopened later.
                                contentResolver.takePersistableUriPermission(
                                    folderUri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                                // The coroutine gets the result intent and this activity, and it
                                // runs in this activity's MainScope, so onDestroy cancels it.
                                launch(block = FilePickerResultCoroutine(intent, this@AllPdfScreen, null) as suspend CoroutineScope.() -> Unit)
                            }
                        }
                    }
                root.rootAndroid11.visibility = View.VISIBLE
                root.rootAndroid11.setDebouncedClickListener {

                    // CATEGORY_OPENABLE and the application/pdf type limit the picker to PDF
                    // documents that can be opened as streams.
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "application/pdf"
                    }
                    // The launcher was assigned just above, so the safe call is never skipped on
                    // this path.
                    openDocumentLauncher?.launch(intent)
                }


            }

            else -> {
                // Before Android 11 the progress view is shown while the file list loads, and the
                // picker area is hidden.
                root.progress.visibility = View.VISIBLE
                root.rootAndroid11.visibility = View.GONE

                // The observer is registered before any loading starts, so the loaded list reaches
                // ScreenCallbackHandler.
                fileManagerModel.pdfFiles.observe(this, ScreenCallbackHandler(this))

                if (FileUtils.hasStoragePermission(this)) {
                    // start loading files
                    fileManagerModel.getAllPdfFiles()
                    // Passing null makes showPdfFile use the launching intent, so a PDF URI that
                    // came with the launch is opened.
                    showPdfFile(null)
                } else {
                    // start permission request
                    val permissions = FileUtils.getStoragePermissions(this)
                    // The holder's finish and attach callbacks are wrapped in PermissionCallback,
                    // and Permissions.check reports the outcome of the request through it.
                    val listener = ListenerHolder().apply {
                        setFinishCallback(RefreshScreenAction(this@AllPdfScreen))
                        setAttachCallback(PermissionRequiredPrompt(this@AllPdfScreen))
                    }
                    Permissions.check(
                        this, permissions, null, null, PermissionCallback(listener)
                    )
                }
            }
        }
    }

    /**
     * Kotlin initializes properties in declaration order during construction, which is before
     * onCreate runs, so this null initializer never overwrites the launcher assigned in onCreate.
     */
    var openDocumentLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated only below SDK R; on newer versions no search, sort or select items
        // exist.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            menuInflater.inflate(R.menu.pdf_main_menu, menu)
            optionsMenu = menu

            // Make sure menu icons (like sort) are visible
            if (menu is MenuBuilder) {
                // Optional icons are forced visible only when the menu is an appcompat
                // MenuBuilder, because that setter belongs to MenuBuilder.
                menu.setOptionalIconsVisible(true)
            }

            // Setup search view
            val searchItem = menu.findItem(R.id.action_search)
            // The cast throws if the action view of the action_search item is not a SearchView.
            searchView = searchItem.actionView as SearchView
            // Styles the SearchView's internal text field so that it reads as white text with a
            // semi-transparent white hint.
            searchView?.findViewById<EditText>(R.id.search_src_text)
                ?.apply {
                    setHintTextColor(Color.parseColor("#42FFFFFF"))
                    setTextColor(Color.parseColor("#FFFFFF"))
                    hint = "Search"
                }

            searchView
                ?.findViewById<ImageView>(R.id.search_close_btn)
                ?.setColorFilter(Color.WHITE)
            // Query text changes are forwarded to SearchQueryListener together with this activity.
            searchView?.setOnQueryTextListener(SearchQueryListener(this))
            searchItem.setOnActionExpandListener(SearchExpandListener())
        }
        super.onCreateOptionsMenu(menu)
        // Returning true displays the menu; on SDK R and later that menu is empty.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Sort and select are routed through onResult, so the menu and the other callbacks
            // share a single handler.
            R.id.actionSortBy -> onResult(MenuAction.Sorting, null)

            R.id.actionSelect -> {
                onResult(MenuAction.SelectAll, null)
            }

            // Left empty so that the SearchView action view handles its own expansion.
            R.id.action_search -> {

            }

            else -> {
                Timber.d("AllPdfScreen not onOptionsItemSelected found")
                // Every item id not listed above lands here. When this screen was opened with the
                // "pathFromPdfReader" extra set (from Home), it just closes. Otherwise HomeScreen is
                // looked up by name, which throws if that class is absent.
                if (intent.getBooleanExtra("pathFromPdfReader", false)) {
                    finish()
                } else {
                    val clazz = Class.forName("lite.fast.scanner.pdf.reader.ui.HomeScreen")
                    val intent = Intent(this, clazz)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }
            }
        }
        // The result of super is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }


    /**
     * A long click starts selection mode with that row selected; while selection mode is already
     * on, it does nothing.
     */
    override fun onItemLongClick(position: Int) {

        if (!PdfFileAdapter.inSelectionMode) {
            startSelectionMode(position)
        }
    }

    /**
     * In selection mode a click toggles the row's selection; otherwise it opens the file in the
     * viewer.
     */
    override fun onItemClick(position: Int) {

        if (PdfFileAdapter.inSelectionMode) {
            val holder =
                binding.layoutInclude.pdfRecycler.findViewHolderForAdapterPosition(position)
            // The holder is null when the row is off screen; the click is then ignored, so
            // selectedCount stays unchanged.
            if (holder == null || holder !is PdfViewHolder) return

            val recyclerviewAdapter =
                binding.layoutInclude.pdfRecycler.adapter as PdfFileAdapter?
                    ?: return
            val viewHolder = holder
            // The position indexes searchItems, the shown list, which can also hold items that
            // are not files.
            val item = recyclerviewAdapter.searchItems[position]
            if (item is PdfFileAdapter.PdfFileItem) {

                val fileItem = item
                val isSelected = fileItem.pdfFile.isSelected

                // Update selected count
                recyclerviewAdapter.selectedCount += if (isSelected) -1 else 1

                // Toggle selection state
                fileItem.pdfFile.isSelected = !isSelected
                // No notify call follows, so the row's views are updated directly through its
                // holder below.
                recyclerviewAdapter.searchItems[position] = item
                val file = fileItem.pdfFile

                // UI update
                if (PdfFileAdapter.inSelectionMode) {
                    viewHolder.binding.imageView.visibility = View.GONE
                    viewHolder.binding.checkBox.visibility = View.VISIBLE
                } else {
                    viewHolder.binding.imageView.visibility = View.VISIBLE
                    viewHolder.binding.checkBox.visibility = View.GONE
                }
                // The row's checkbox mirrors the new isSelected value, while the image is swapped
                // for the checkbox.
                viewHolder.binding.checkBox.isChecked = file.isSelected

            }

            // If the count fell to zero, action mode ends here. The select-all box below becomes
            // checked only when every file is selected, for example a count of 5 out of 5 files.
            updateSelectionUi(recyclerviewAdapter)
            // Sync "Select All" checkbox state
            selectAllCheckBox?.isChecked =
                recyclerviewAdapter.selectedCount == recyclerviewAdapter.getAllFiles().size
        } else {
            val recyclerviewAdapter =
                binding.layoutInclude.pdfRecycler.adapter as PdfFileAdapter? ?: return
            // The viewer receives both the content path and the file's real path of the clicked
            // item.
            openPdfViewer(
                (recyclerviewAdapter.searchItems[position] as PdfFileAdapter.PdfFileItem).pdfFile.path,
                (recyclerviewAdapter.searchItems[position] as PdfFileAdapter.PdfFileItem).pdfFile.realPath,
            )
        }
    }

    /**
     * Item actions read integer as the adapter position, while menu actions pass null; item
     * actions do nothing when either the adapter or the position is null.
     */
    override fun onResult(menu: MenuAction, integer: Int?) {
        val adapter = binding.layoutInclude.pdfRecycler.adapter as PdfFileAdapter?

        when (menu) {
            MenuAction.SelectAll -> {

                // Returns early when the list has no adapter yet, so selection mode is never
                // started without one.
                val recyclerviewAdapter =
                    binding.layoutInclude.pdfRecycler.adapter as PdfFileAdapter? ?: return
                recyclerviewAdapter.selectAll()
                // Everything is selected before the mode starts, so the START branch finds the
                // count equal to the file total and checks the select-all box; a null position
                // toggles no row.
                startSelectionMode(null)
                updateSelectionUi(recyclerviewAdapter)
            }
            MenuAction.Sorting -> {
                val sortingDialog = SortingDialogFragment()
                // This is a static hook that is replaced on each sort request; choosing a sort
                // collapses the search view and reloads the files.
                SortingDialogFragment.onSortSelected = {
                    searchView?.setIconified(true)
                    fileManagerModel.getAllPdfFiles()
                }
                logEvent(this, "SortingPdfPopup")
                if (!sortingDialog.isAdded) {
                    sortingDialog.show(supportFragmentManager, "SortingPdfPopup")
                }
            }

            MenuAction.DeleteItem -> {
                if (adapter != null && integer != null) {
                    // Wraps the single file in a list, so the delete dialog handles one file and
                    // many files the same way.
                    val list = ArrayList<PdfFiles>().apply {
                        add(adapter.getPdfFile(integer))
                    }
                    showDeleteDialog(adapter, list)
                }
            }

            MenuAction.ShareItem -> {
                if (adapter != null && integer != null) {
                    val files = ArrayList<File>().apply {
                        // Shares the file at its real path, not its content URI.
                        add(File(adapter.getPdfFile(integer).realPath))
                    }
                    shareFilesAsPdf(this, files)
                }
            }

            MenuAction.RenameItem -> {
                if (adapter != null && integer != null) {
                    val files = adapter.getPdfFile(integer)
                    // The validity check is wrapped in runCatching. If either flag in the returned
                    // pair is true, the password-protected notice is shown instead of the rename
                    // dialog.
                    val result = runCatching {
                        TransitionViewUtils.checkFileValidity(this, files.realPath)
                    }
                    if (result.isSuccess) {
                        result.getOrNull()?.let {
                            if (it.first || it.second) {
                                TransitionViewUtils.showAlertDialog(this,
                                    getString(R.string.note_basic),
                                    getString(R.string.file_password_protected_), false, null, 12
                                )
                            } else {
                                showRenameDialog(
                                    adapter,
                                    Pair(files, integer)
                                )
                            }
                        }
                    }
                    // When the check throws, the rename dialog is still shown.
                    result.exceptionOrNull()?.let { e ->
                        e.printStackTrace()
                        showRenameDialog(adapter, Pair(files, integer))
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Builds and shows the confirmation dialog and returns it; DeleteConfirmListener receives the
     * file list and the adapter for the positive button.
     */
    fun showDeleteDialog(adapter: PdfFileAdapter, list: ArrayList<PdfFiles>): AlertDialog {
        val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.delete_pdf) + " ")
        builder.setMessage(getString(R.string.sure_to_delete))
        builder.setPositiveButton(
            getString(R.string.delete_pdf),
            DeleteConfirmListener(this, list, adapter)
        )
        builder.setNegativeButton(getString(R.string.cancel), DialogDismissListener.INSTANCE)
        val dialog = builder.create()
        dialog.show()
        return dialog
    }

    /**
     * pair holds the file and its adapter position. The name field is limited to 100 characters
     * and starts filled with the current name.
     */
    fun showRenameDialog(adapter: PdfFileAdapter, pair: Pair<PdfFiles, Int>): AlertDialog {
        val renameBinding = EditItemBinding.inflate(layoutInflater)
        val builder = MaterialAlertDialogBuilder(this, R.style.renameStyle)
        val editText: EditText = renameBinding.folderNameEditText
        editText.hint = getString(R.string.enter_file_name)
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
        File(pair.first.realPath)
        editText.setText(pair.first.name)
        editText.setHintTextColor(ContextCompat.getColor(this, R.color.black))
        editText.requestFocus()
        renameBinding.headingLabel.visibility = View.GONE
        renameBinding.saveButton.text = getString(R.string.update)
        builder.setTitle(getString(R.string.rename1))
        builder.setView(renameBinding.root)
        val dialog = builder.create()

        renameBinding.saveButton.setDebouncedClickListener {
            val newName = renameBinding.folderNameEditText.text.toString()
            if (newName.isNotEmpty()) {
                // The comparison ignores case in the default locale. For example, renaming
                // "Report" to "report" is rejected with a toast.
                if (newName.uppercase(Locale.getDefault()) != pair.first.name.uppercase(Locale.getDefault())) {
                    renameBinding.folderNameEditText.hideKeyboard()
                    dialog.dismiss()

                    val file = File(pair.first.realPath)
                    // The extension is the text after the last dot in the absolute path. For
                    // example, /docs/a.b.pdf gives "pdf".
                    val extension = file.absolutePath.split(".").let { it[it.size - 1] }
                    Timber.d("renameFile extension $extension")
                    // The new file keeps the old folder and the old extension.
                    val newFile = File("${file.parent}/$newName.$extension")
                    // The dialog has already been dismissed at this point, so a failed rename
                    // leaves only a toast and no change to the list.
                    if (!file.renameTo(newFile)) {
                        CommonUtils.showToast(this, "Unable to rename file.")
                        return@setDebouncedClickListener
                    }
                    // The media scan broadcast and scanFile let the media store pick up the new
                    // path; DeleteFileScanListener receives the old file.
                    sendBroadcast(
                        Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(newFile))
                    )
                    MediaScannerConnection.scanFile(
                        this, arrayOf(newFile.absolutePath), null,
                        DeleteFileScanListener(file, this)
                    )

                    // The model object is updated in place: the creation date becomes the
                    // lastModified millis as a string, and the path becomes a content URI.
                    val pdfFile = pair.first
                    pdfFile.realPath = newFile.absolutePath
                    pdfFile.name = newName
                    pdfFile.createdDate = newFile.lastModified().toString()
                    pdfFile.path = fileManagerModel.toContentUri(newFile).toString()

                    val holder = binding.layoutInclude.pdfRecycler
                        .findViewHolderForAdapterPosition(pair.second) as PdfViewHolder?
                    val position = pair.second

                    // Replace the renamed file in the full list as well as in the shown list
                    adapter.baseItems.forEachIndexed { index, item ->
                        if (item is PdfFileAdapter.PdfFileItem &&
                            item.pdfFile.path ==
                            (adapter.searchItems[position] as PdfFileAdapter.PdfFileItem).pdfFile.path
                        ) {
                            // Each matching entry in the full list is replaced with a new item
                            // that records its own index.
                            adapter.baseItems[index] = adapter.PdfFileItem(pdfFile, index)
                        }
                    }
                    adapter.searchItems[position] = adapter.PdfFileItem(pdfFile, position)
                    // The holder is null when the row is off screen; in that case only the lists
                    // are updated, and the row is bound when it scrolls back into view.
                    holder?.bind(pdfFile, position)

                    CommonUtils.showToast(this, getString(R.string.rename_successful))
                    // Ends selection mode once the rename has succeeded.
                    actionMode?.finish()
                } else {
                    CommonUtils.showToast(this, "Enter different name to rename.")
                }
            } else {
                CommonUtils.showToast(this, getString(R.string.enter_file_name))
            }
        }
        renameBinding.cancelButton.setDebouncedClickListener {
            dialog.dismiss()
        }
        dialog.show()
        return dialog
    }

    /**
     * Called from updateSelectionUi whenever at least one file is selected; the delete, share and
     * rename buttons each get a listener built with this activity and a number.
     */
    fun bindActionListeners() {

        val rename = findViewById<View>(R.id.layoutRename)
        val delete = findViewById<View>(R.id.layoutDelete)
        val share = findViewById<View>(R.id.layoutShare)

        delete.setOnClickListener(PdfClickListener(this, 1))
        share.setOnClickListener(
            MultiClickListener(
                this,
                2
            )
        )
        rename.setOnClickListener(
            ActionClickListener(
                this,
                3
            )
        )
    }

    /**
     * realPath is null when a URI comes from an intent, as in showPdfFile, and the PdfReader extra
     * is always true.
     */
    fun openPdfViewer(path: String, realPath: String?) {
        Timber.d("Open PDF Viewer")
        val intent = Intent(this@AllPdfScreen, PdfActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("PdfReader", true)
        intent.putExtra("PdfReaderRealPath", realPath)
        startActivity(intent)
    }


    /**
     * Returns null when the list has no adapter and Unit otherwise. The callback's START branch
     * builds the select-all menu, and its FINISH branch clears all selection.
     */
    fun startSelectionMode(position: Int?): Unit? {
        val recyclerAdapter = binding.layoutInclude.pdfRecycler.adapter ?: return null
        val adapter = recyclerAdapter as PdfFileAdapter
        actionMode = startMultiSelectMode { mode ->
            when (mode) {
                ActionModeType.START -> {
                    // The flag is read through the class, so every adapter and every caller sees
                    // the same value.
                    PdfFileAdapter.inSelectionMode = true


                    currentActionMenu?.let { menu ->

                        this.menuInflater.inflate(R.menu.select_all_menu_checkbox, menu)

                        // Find the custom action view for the checkbox
                        val selectAllMenuItem = menu.findItem(R.id.actionSelectAll)
                        val actionView = selectAllMenuItem.actionView

                        // Initialize the binding if the custom action view is available
                        selectAllBinding = actionView?.let { view ->
                            MenuSelectAllBinding.bind(view)
                        }
                        selectAllCheckBox = selectAllBinding?.checkbox

                        // The box starts checked only when every file is already selected, as
                        // happens after the Select All menu item.
                        selectAllCheckBox?.isChecked = adapter.selectedCount == adapter.getAllFiles().size

                        // Set up the toggle behavior if the checkbox is available
                        selectAllBinding?.checkbox?.setOnClickListener {
                            val isChecked = selectAllBinding?.checkbox?.isChecked ?: false
                            if (isChecked) {
                                adapter.selectAll()
                            } else {
                                adapter.deselectAll()
                            }
                            updateSelectionUi(adapter)
                        }

                        // Set up the toggle behavior for the layout click as well
                        selectAllBinding?.root?.setOnClickListener {
                            // A click on the surrounding row inverts the checkbox through
                            // toggleItemSelection.
                            val checkBox = selectAllBinding?.checkbox ?: return@setOnClickListener
                            toggleItemSelection(this, checkBox, adapter)
                        }

                        if (position != null) {
                            // The count is reset before the long-clicked row is toggled, so it
                            // ends at exactly 1: 0, then onItemClick adds 1.
                            adapter.selectedCount = 0
                            updateSelectionUi(adapter)
                            onItemClick(position)
                        }
                        // Every visible row is rebound now that the flag is set; this runs only
                        // when currentActionMenu is non-null.
                        recyclerAdapter.notifyDataSetChanged()
                    }

                }

                ActionModeType.FINISH -> {
                    // Clears the shared flag, the count and every selection, and then hides the
                    // bottom menu through updateSelectionUi.
                    PdfFileAdapter.inSelectionMode = false
                    adapter.selectedCount = 0
                    adapter.deselectAll()
                    updateSelectionUi(adapter)
                }

                else -> {
                }
            }
        }
        return Unit
    }

    fun showPdfFile(intent: Intent?) {
        // A null intent falls back to the launching intent. A non-null intent, as passed from
        // onNewIntent, opens any PDF URI it carries.
        if (intent == null || intent.data != null) {
            (intent ?: getIntent()).data?.let { uri ->
                launch {
                    // Waits 100 ms on the main-thread scope; destroying the activity during the
                    // wait cancels the open.
                    delay(100)

                    val path = uri.toString()
                    openPdfViewer(path, null)
                }
            }
        }
    }

    /**
     * With storage permission held, a PDF URI in the new intent opens right away; otherwise
     * AskPermission is given callbacks built with this activity, and the finish callback also
     * receives the intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (FileUtils.hasStoragePermission(this)) {
            showPdfFile(intent)
        } else {
            AskPermission(FileUtils.getStoragePermissions(this)) {
                setFinishCallback(AllPdfOpenIntentAction(this@AllPdfScreen, intent))
                setAttachCallback(AllPdfPermissionAction(this@AllPdfScreen))
            }
        }
    }

    override fun onDestroy() {
        // The static sort hook captures this activity, so it is reset when the activity is really
        // finishing; during a configuration change it is left in place.
        if (!isChangingConfigurations) SortingDialogFragment.onSortSelected = {}
        // Cancels the MainScope jobs, such as a pending delayed open or a running file-picker
        // coroutine.
        cancel()
        super.onDestroy()
    }

}
