/*
 * A fragment that lists the contents of one folder, whose ID arrives as the "id" argument, and
 * routes the toolbar, menu and bottom-bar actions for it. onViewCreated reads the ID and wires the
 * views. onResume updates the toolbar, registers the fragment as the activity's folderListener
 * and, outside selection mode, calls refreshFolderRecords. That method feeds the folder's records
 * to FolderListCollector and its path to FolderSearchCollector. Dialog results come back through
 * onResult and onFolderResult, and the work behind them runs as separate coroutine blocks on IO or
 * Main. The recycler, adapter, layout manager and scrollPosition are public so those collaborators
 * can read and replace them.
 */
package lite.fast.scanner.pdf.reader.Fragments

import app.subfolders.DeleteFoldersAction
import app.subfolders.FolderDeleteAction
import app.subfolders.SingleDeleteCoroutine
import app.subfolders.MoveBatchAction
import app.subfolders.OpenBatchCoroutine
import app.subfolders.OpenFirstBatchAction
import app.subfolders.SelectBatchCheckAction
import app.subfolders.SelectBatchOrFolderAction
import app.subfolders.CreatePdfAndShareTask
import app.subfolders.ShareItemsCoroutine
import app.batch2.FolderListAdapter
import analytics.logEvent
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locale.BaseFragment
import callbacks.ResultCallback
import app.compat.showConfirmDialog
import app.compat.CommonUtils.showToast
import app.ui.binding.SlotsLayoutBinding
import app.export.dialog.CreateFolderFragment
import app.export.dialog.FolderCreateCoroutine
import app.export.dialog.MovePopup
import app.export.dialog.SaveOptionsDialog
import app.export.dialog.SortOrderDialog
import utils.AppUtils.dismissDialog
import util.setDebouncedClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.listeners.FileListController
import lite.fast.scanner.pdf.reader.Utils.CreateFolderCall
import lite.fast.scanner.pdf.reader.Utils.QualityType
import lite.fast.scanner.pdf.reader.Utils.SortType
import lite.fast.scanner.pdf.reader.ui.CameraScreen
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import timber.log.Timber
import app.util.MenuAction
import lite.fast.scanner.room.database.Entities.FolderRecord
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.gallery.importer.loadFoldersAndUpdateMenu
import app.gallery.importer.startSelectionMode
import app.batch.FolderBatchPathFlow
import app.batch.SubFolderViewModel

class SubFolders : BaseFragment(), FileListController, ResultCallback {
    /**
     * Any dialog stored here is dismissed in onResume, onPause and onStop.
     */
    @JvmField var dialog: AlertDialog? = null
    /**
     * This is the position to restore after the next load. FolderListCollector scrolls to it only
     * when the list has more items than this value, and then resets it to 0.
     */
    var scrollPosition: Int = 0


    /**
     * Resolved on first use through Koin and kept in the activity's ViewModelStore, so it outlives
     * this fragment, recentPaths included. The lazy uses no locking.
     */
    val folderViewModel: SubFolderViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyInit(this, null, ViewModelOwnerProvider(this), null)
    )


    var folderRecycler: RecyclerView? = null
    /**
     * FolderListCollector replaces this on each non-empty load, and toggleLayoutManager changes
     * its span count in place through the adapter.
     */
    var gridLayoutManager: GridLayoutManager? = null
    @JvmField var folderAdapter: FolderListAdapter? = null
    /** The search of the latest query; a new query cancels it, so an older result can't land after. */
    private var searchJob: Job? = null
    /**
     * onViewCreated sets this from the "id" argument, with 0 when the key is absent. It stays null
     * only when there are no arguments; then refreshFolderRecords shows the empty view and
     * openCamera does nothing.
     */
    @JvmField var folderId: Int? = null

    /**
     * Assigned in onCreateView, so it is ready before onViewCreated reads it.
     */
    lateinit var bindingSubFolder: SlotsLayoutBinding


    /**
     * Assigned in onViewCreated; onClearSelection passes it to startSelectionMode.
     */
    lateinit var dashboardBottomMenu: ConstraintLayout
    var dashboardEmptyView: ConstraintLayout? = null


    /**
     * Shows the save window for the given items.
     */
    fun showSaveWindow(saveList: ArrayList<FolderRecord>) {
        // If the activity is finishing, the method returns without showing the dialog.
        val context = activity as HomeScreen
        if (context.isFinishing) {
            return
        }
        logEvent(context, "SaveWindow")
        val saveWindow = SaveOptionsDialog()

        // The dialog's choice goes to SortResultHandler, which starts the export of saveList in
        // the picked format.
        val quality = SortResultHandler(
            saveList, this@SubFolders, context,
        )
        val arg = Bundle()
        arg.putBoolean("ISShare", true)
        saveWindow.onResult = quality
        saveWindow.arguments = arg
        saveWindow.show(requireActivity().supportFragmentManager, "SaveWindow")
    }


    fun addFolderAndNavigate(option: Long, name: String) {
        val context = context as HomeScreen
        if (context.isFinishing) {
            return
        }

        // Narrowed to Int for the "id" argument that the next SubFolders reads, while recentPaths
        // keeps the full Long.
        val folder = option.toInt()

        // A folder ID of 0 is the root folder.
        if (folder == 0) {
            // Clear previous navigation paths if returning to the root folder.
            folderViewModel.recentPaths.clear()
        }

        // Add the new folder's ID and name to the recent paths for navigation history.
        val pair = Pair(option, name)
        // Every navigation appends one pair, so recentPaths grows by one per level opened until a
        // visit to the root clears it.
        folderViewModel.recentPaths.add(pair)

        // Hide the premium menu item in the toolbar menu.
        context.menuMain.findItem(R.id.action_premium).isVisible = false

        // Set up the bundle to pass the folder ID as an argument to the new fragment.
        val bundle = Bundle()
        bundle.putInt("id", folder)

        // Retrieve the NavController and navigate to the next folder using the action defined in the navigation graph.
        val navController = Navigation.findNavController(requireActivity(), R.id.my_nav_host_fragment)
        navController.navigate(R.id.action_SubFolder_to_SubFolder, bundle)

        // Collapse the search view in the toolbar menu.
        val searchItem = context.menuMain.findItem(R.id.action_search)
        searchItem.collapseActionView()

    }

    /**
     * Opens the folder dialog to rename the folder at the given position.
     */
    fun showRenameFolderDialog(option: FolderRecord, i3: Int) {
        val context = context as HomeScreen
        if (context.isFinishing) {
            return
        }


        logEvent(context, "CreateNewFolder")
        // The position travels as "RenamePosition" and the record as "folderModel". Because
        // putSerializable is used, FolderRecord must be Serializable.
        val folderWindow = CreateFolderFragment()

        val arg = Bundle()
        val Call = CreateFolderCall.FromFragment

        arg.putInt("FolderCreateCall", Call.value)
        arg.putInt("RenamePosition", i3)
        arg.putSerializable("folderModel", option)
        folderWindow.arguments = arg

        folderWindow.show(requireActivity().supportFragmentManager, "CreateNewFolder")
    }


    /**
     * Loads the records and the path of the current folder.
     * If no folder ID is set, the empty view and a toast are shown.
     */

    fun refreshFolderRecords() {

        // This starts two independent IO coroutines: one loads the records with an empty search
        // text, the other loads the folder's path. Neither waits for the other.
        if (folderId != null) {
            launch(Dispatchers.IO) {
                // The view model returns a flow. It is collected on Main through FolderListLoader,
                // launched as a child of this IO coroutine, so the views change on the main
                // thread.
                val folderRecords = folderViewModel.getMainDocumentList(folderId!!.toLong(), "")
                launch(Dispatchers.Main, block = FolderListLoader(folderRecords, this@SubFolders))
            }



            launch(Dispatchers.IO) {
                // The ID is checked again inside the coroutine because the check above ran before
                // this coroutine started.
                if (folderId != null) {
                    val viewModel = folderViewModel
                    val parentId = folderId!!.toLong()
                    val allDocs = requireContext().getString(R.string.all_docs)
                    // pathName starts as the "all docs" label and is handed to FolderBatchPathFlow
                    // as a mutable reference.
                    val pathName = Ref.ObjectRef<String>()
                    pathName.element = allDocs
                    val flowofPath = FolderBatchPathFlow(
                        viewModel.getFolderBatchPath(parentId), pathName
                    )
                    val evaluateFlowData = flowofPath

                    // Each path string the flow emits reaches FolderSearchCollector, which
                    // launches its refresh in this coroutine's scope on Main.
                    evaluateFlowData.flowOn(Dispatchers.IO).collect(
                        FolderSearchCollector(
                            this, this@SubFolders
                        )
                    )
                }
            }
        } else {
            Timber.d("Folder size: ${getString(R.string.folder_not_found)}")
            dashboardEmptyView?.visibility = View.VISIBLE
            activity?.run {
                showToast(
                    this, getString(R.string.folder_not_found)
                )
            }
        }
    }


    /**
     * Handles the result of the folder dialog.
     * @param name The name of the folder.
     * @param id The ID of the folder.
     * @param mainId The ID of the created folder.
     * @param call The call type.
     */

    fun onFolderResult(
        name: String, id: Long, mainId: Long, call: Int
    ) {
        Timber.d("Fragment")
        val context = context as HomeScreen
        if (context.isFinishing) {
            return
        }

        when {
            // For a folder created from this fragment, a toast is shown and the folder is opened
            // through addFolderAndNavigate. Any call value other than the two handled here does
            // nothing.
            call == CreateFolderCall.FromFragment.value -> {
                this@SubFolders.context?.run {
                    showToast(
                        this, getString(R.string.folder_created)
                    )
                }

                context.menuMain.findItem(R.id.action_premium).isVisible = false
                addFolderAndNavigate(
                    mainId, name
                )
            }

            // The result goes to the move popup found by its "Move_POPUP" tag. If that popup is
            // not shown, nothing happens; a failed cast is only printed.
            call == CreateFolderCall.FromMoveWindow.value -> {
                runCatching {
                    context.supportFragmentManager.findFragmentByTag("Move_POPUP") as MovePopup?
                }.also { result ->
                    result.getOrNull()?.let { popup ->
                        popup.launch(
                            Dispatchers.Main, block = FolderCreateCoroutine(popup, mainId)
                        )
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
    }


    override fun onAddFolderClick() {
        val context = context as HomeScreen
        if (context.isFinishing) {
            return
        }

        val option: Long? = folderId?.toLong()
        val call = CreateFolderCall.FromFragment
        val folderWindow = CreateFolderFragment()
        val arg = Bundle()

        arg.putInt("FolderCreateCall", call.value)
        // Without a folder ID, the new folder's parent is sent as 0.
        arg.putLong("Main_Folder_Id", option ?: 0L)
        folderWindow.arguments = arg
        folderWindow.show(requireActivity().supportFragmentManager, "CreateNewFolder")
    }

    /**
     * Nothing happens until the first load has created the adapter. The local function only wraps
     * the cancel-and-relaunch pair, so at most one search coroutine is live at a time.
     */
    override fun onSearchQueryChanged(newText: String) {
        folderAdapter?.also {
            fun foldersearchUpdate(
            ) {
                searchJob?.cancel()
                searchJob = launch(Dispatchers.Main) {
                    this@SubFolders.loadFoldersAndUpdateMenu(
                        folderAdapter,
                        newText,
                        folderId!!.toLong(),
                        folderViewModel
                    )
                }
            }


            foldersearchUpdate()
        }

    }

    override fun toggleLayoutManager(selectLayout: (String) -> Unit) {

        folderAdapter?.also {

            val viewModel = folderViewModel
            // This flips the adapter's layout manager between one and three columns. A span of 1
            // becomes 3 and sets change to true; any other span becomes 1.
            val change = when ((it.layoutManager as GridLayoutManager).spanCount) {
                1 -> {
                    (it.layoutManager as GridLayoutManager).spanCount = 3
                    true
                }

                else -> {
                    (it.layoutManager as GridLayoutManager).spanCount = 1
                    false
                }
            }

            // Every item is marked changed so it rebinds for the new column width.
            it.notifyItemRangeChanged(0, it.itemCount)
            when {
                change -> {
                    Timber.d("Grid Layout Manager")
                    // The label handed back names the layout the next toggle switches to, for
                    // example "list" while in grid mode. The stored flag is what
                    // FolderListCollector reads on the next load.
                    selectLayout(getString(R.string.list))
                    viewModel.repository.preferences.putBoolean("IsGrid", true)
                }

                else -> {
                    selectLayout(getString(R.string.grid))
                    Timber.d("List Layout Manager")
                    viewModel.repository.preferences.putBoolean("IsGrid", false)
                }
            }
        }
    }


    /**
     * Deletes the document on IO through SingleDeleteCoroutine. mainFolder (show the toast and end
     * selection) defaults to true.
     */
    fun launchFolderAction(
        folder: FolderRecord,
        mainId: Int,
        mainFolder: Boolean = true,
    ) {
        val context = activity as HomeScreen

        launch(
            Dispatchers.IO,
            block = SingleDeleteCoroutine(
                this@SubFolders, folder, mainId, mainFolder, context
            )
        )
    }


    /**
     * Shows the sort dialog if the activity is not finishing.
     */
    override fun showSortDialog() {
        // Retrieve the current activity as HomeScreen.
        val context = activity as HomeScreen

        // Whatever sort type is picked, this callback launches SortByWindowCoroutine for this
        // fragment on Main.
        val menu: (SortType) -> Unit = {
            launch(
                Dispatchers.Main, block = SortByWindowCoroutine(this@SubFolders)
            )
        }

        if (context.isFinishing) {
            return
        }


        logEvent(context, "SortWindow")
        // The callback is set on the dialog class rather than the instance, so it must be assigned
        // before show, and the most recent caller's callback is the one used.
        SortOrderDialog.callback = SortResultHandlerMenu(context, menu)

        val sortFragment = SortOrderDialog()
        sortFragment.show(context.supportFragmentManager, "SortWindow")

    }


    /**
     * A null position, an ordinal other than those handled, or a position with no document is
     * ignored.
     */
    override fun onResult(menu: MenuAction, position: Int?) {
        if (position == null) {
            return
        }
        // 2: delete, 3: rename, 5: share
        when (menu.ordinal) {
            2 -> folderAdapter?.let { adapter ->
                val folder = adapter.getDocumentAt(position)
                if (folder != null) {
                    val context = context as HomeScreen
                    if (!context.isFinishing) {
                        showConfirmDialog(
                            requireContext(),
                            onConfirm = FolderDeleteAction(context, folder, this@SubFolders, position)
                        )
                    }
                }
            }

            3 -> folderAdapter?.let { adapter ->
                val folder = adapter.getDocumentAt(position)
                if (folder != null) {
                    showRenameFolderDialog(folder, position)
                }
            }

            5 -> folderAdapter?.let { adapter ->
                val folder = adapter.getDocumentAt(position)
                if (folder != null) {
                    // A record whose folderName is "File" goes through the save dialog so a format
                    // can be picked. Any other record is shared directly by ShareItemsCoroutine on
                    // IO.
                    if (folder.folderName == "File") {
                        val saveList = ArrayList<FolderRecord>()
                        saveList.add(folder)
                        showSaveWindow(saveList)
                    } else {
                        launch(Dispatchers.IO, block = ShareItemsCoroutine(this@SubFolders, folder))
                    }
                }
            }
        }
    }


    fun processFoldersWithQuality(saveList: ArrayList<FolderRecord>,
        quality: QualityType,
        context: HomeScreen) {
        // Runs CreatePdfAndShareTask on IO for the given records with the chosen quality.
        launch(Dispatchers.IO, block = CreatePdfAndShareTask(context, saveList, this@SubFolders, quality))
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return SlotsLayoutBinding.inflate(inflater, container, false).apply { bindingSubFolder = this }.root
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Sub Folder is called")
        // The stored dialog is dismissed before the finishing check, so it is dismissed even while
        // the activity closes.
        dialog?.let { dismissDialog(it) }

        val context = activity as HomeScreen
        if (context.isFinishing) {
            return
        }

        fun handleMenuArray() {
            when {
                // The premium item is hidden for any folder other than the root, including an
                // unknown ID. Only the root can show the premium item and premium view, and only
                // when the remote subscription setting is on and the database has data.
                // isMenuReady guards each findItem, because the menu may not be inflated yet.
                folderId == null || folderId != 0 -> {
                    if (context.isMenuReady()) {
                        context.menuMain.findItem(R.id.action_premium).isVisible = false
                    }
                }

                else -> {
                    if (context.isMenuReady()) {

                        when {
                            context.settings.remoteAdSettings.Subscription_Remote.show -> {
                                context.menuMain.findItem(R.id.action_premium)
                                    .isVisible = !folderViewModel.isDatabaseEmpty()
                                context.contentBinding.bannerView.visibility = View.GONE
                                context.contentBinding.premiumView.visibility =
                                    if (folderViewModel.isDatabaseEmpty()) View.GONE
                                    else View.VISIBLE
                            }

                            else -> {
                                context.contentBinding.bannerView.visibility = View.GONE
                                context.contentBinding.premiumView.visibility = View.GONE
                                context.menuMain.findItem(R.id.action_premium).isVisible = false
                            }
                        }
                    }

                }
            }
        }


        handleMenuArray()
        // The activity's folderListener is pointed at this fragment on each resume, so the most
        // recently resumed SubFolders receives its calls.
        context.folderListener = this
        when {
            // While selection mode is on, the list is left untouched so the selection survives,
            // and the bottom view is hidden. Otherwise the records reload on every resume.
            FolderListAdapter.selectionMode -> {
                val homeScreen = activity as HomeScreen
                homeScreen.contentBinding.bottomView.visibility = View.GONE
            }

            else -> {
                refreshFolderRecords()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bottomMenu = bindingSubFolder.bottomHomeMenu
        dashboardEmptyView = bindingSubFolder.empty.root

        bottomMenu.layoutShare.setDebouncedClickListener {
            SelectBatchCheckAction(this).invoke()
        }

        dashboardBottomMenu = bindingSubFolder.bottomHomeMenu.root

        arguments?.also {
            folderId = it.getInt("id", 0)
        }
        // Found by ID in the inflated view; FolderListCollector sets its adapter and layout
        // manager later.
        folderRecycler = view.findViewById(R.id.folderRecycler)

        val context = activity as HomeScreen

        bindingSubFolder.bottomHomeMenu.layoutShare.setDebouncedClickListener {
            SelectBatchOrFolderAction(this, context).invoke()
        }
        bindingSubFolder.bottomHomeMenu.layoutRename.setDebouncedClickListener {
            OpenFirstBatchAction(this, context).invoke()
        }
        bindingSubFolder.bottomHomeMenu.layoutDelete.setDebouncedClickListener {
            DeleteFoldersAction(this, context).invoke()
        }
        bindingSubFolder.bottomHomeMenu.layoutMove.setDebouncedClickListener {
            MoveBatchAction(this, context).invoke()
        }
    }

    override fun onClearSelection() {
        // This acts only once a load has created the adapter.
        folderAdapter?.also {
            startSelectionMode(it, dashboardBottomMenu, -1)
        }
    }

    override fun onPause() {
        dialog?.let { dismissDialog(it) }
        super.onPause()
    }

    override fun onStop() {
        dialog?.let { dismissDialog(it) }
        super.onStop()
    }


    override fun openCamera(isMainFolderCall: Boolean) {
        // Nothing happens without a folder ID or an activity, or while the activity is finishing.
        // Otherwise the current folder ID goes to the camera as "upperFolderId".
        if (folderId != null) {
            val context = activity
            if (context != null) {
                val defaultContext = context as HomeScreen
                if (!defaultContext.isFinishing) {
                    val intent = Intent(defaultContext, CameraScreen::class.java)
                    intent.putExtra(
                        "upperFolderId", folderId!!.toLong()
                    )

                    defaultContext.cameraLauncher?.launch(intent, null)
                }
            }
        }
    }

    /**
     * No dispatcher is given, so the block runs in the context of the fragment's own scope. The
     * returned Job lets the caller wait on or cancel the load.
     */
    override fun startFolderLoad(
        resultBatchPath: Long, longSlide: Boolean
    ): Job = launch(
        block = OpenBatchCoroutine(resultBatchPath, this@SubFolders, longSlide)
    )


}
