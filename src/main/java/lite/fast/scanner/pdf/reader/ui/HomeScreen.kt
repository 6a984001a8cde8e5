/*
 * Runs the home activity, which hosts the navigation graph for the home screens, a side drawer, an
 * options menu with search and the home banner ad slot. When the activity is created it decides
 * whether to ask for notification permission or go straight to a date check that chooses between
 * the banner and the subscription screen. Clicks and long clicks on the folder list arrive through
 * DocumentListener. They are forwarded into the current SubFolders fragment by handleFolder. Back
 * presses are debounced and go through the drawer, then the nav back stack, and then either an
 * exit rating dialog or a double-tap exit.
 */
package lite.fast.scanner.pdf.reader.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import ads.AdManager
import ads.AdPlacement
import ads.ListenerHolder
import ads.PermissionCallback
import app.batch.HomeScreenModel
import app.batch.SubFolderViewModel
import app.batch.tasks.HomeNavigationListener
import app.batch.tasks.HomeRefreshAction
import app.batch.tasks.HomeUpdateAction
import app.batch.tasks.LanguageSelectAction
import app.batch.tasks.OpenPdfReader
import app.batch.tasks.SearchListener
import app.batch.tasks.SearchMenuListener
import app.batch2.BatchDetailAdapter
import app.batch2.FolderListAdapter
import app.billing.RestorePurchaseCallback
import app.clicks.ExportClickListener
import app.clicks.ScreenClickListener
import app.compat.CommonUtils
import app.compat.FileUtils
import app.compat.createIntent
import app.compat.isAdShowing
import app.compat.openUrl
import app.export.dialog.ExitRatingDialog
import app.gallery.importer.NavigationUtilsKt.observeSubscription
import app.gallery.importer.startSelectionMode
import app.camera.CallbackAdapter
import app.listeners.DocumentListener
import app.listeners.FileListController
import app.locale.LocaleActivity
import timber.log.Timber
import com.google.android.gms.ads.nativead.NativeAd
import billing.BillingProducts
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.task3.HomeMenuRunnable
import lite.fast.scanner.room.database.Entities.FolderRecord
import util.isNetworkAvailable
import util.setDebouncedClickListener
import util.setupToolbar
import com.nabinbhandari.android.permissions.Permissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen
import lite.fast.scanner.pdf.reader.FastScanLiteApp
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import org.koin.androidx.viewmodel.ext.android.viewModel
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.ui.binding.DrawerBinding as ActivityHomeScreenBinding
import kotlin.system.exitProcess

class HomeScreen : LocaleActivity(), View.OnClickListener, DocumentListener {

    /**
     * Read by onItemClick to keep the select-all control in step with the adapter's selection.
     * When it is null, that update is skipped.
     */
    var selectAllCheckBox: CheckBox? = null
    var selectAllText: TextView? = null
    /**
     * Its title is rewritten with the selected count on each click made in selection mode.
     */
    @JvmField var actionMode: ActionMode? = null
    @JvmField var folderListener: FileListController? = null
    lateinit var menuMain: Menu
    /**
     * Set by navigateToSubscription just before it tries to open the subscription screen. While it
     * is true, adLoadedCallback hides any banner that finishes loading.
     */
    var subscriptionPending: Boolean = false
    /**
     * Registered in onCreate, before the activity is started, as the result API requires. The two
     * launchers differ only in the code passed to CallbackAdapter.
     */
    @JvmField var allFilesLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField var cameraLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Arms the double-tap exit. The first back press at the root sets it, and a coroutine clears
     * it again two seconds later.
     */
    var exitPending: Boolean = false
    /**
     * Drops any back press that arrives within 200 ms of the previous one, so that one gesture
     * cannot pop two levels or fire the exit twice.
     */
    var backPressBusy: Boolean = false

    /**
     * Both view models are lazy Koin delegates. They are created on first access, which onCreate
     * forces early.
     */
    val dataRepository: HomeScreenModel by viewModel()
    val folderViewModel: SubFolderViewModel by viewModel()
    /**
     * Inflated lazily on first use. The nested bindings below are also lazy, so none of them may
     * be touched before onCreate calls setContentView with this root.
     */
    val activityBinding: ActivityHomeScreenBinding by lazy { ActivityHomeScreenBinding.inflate(layoutInflater) }
    val bindingAppBar by lazy { activityBinding.appBar }
    val contentBinding by lazy { bindingAppBar.contentLayout }
    val bindingHeader by lazy { activityBinding.header }
    val menuBinding by lazy { activityBinding.menu }
    /**
     * Built once per activity instance. It is attached in onStart and detached in onStop, so
     * destination changes are only observed while the activity is visible.
     */
    val navDestinationListener = HomeNavigationListener(this)

    // Hides the banner container once an ad is loaded on screens that must not show it
    val adLoadedCallback: (NativeAd) -> Unit = {
        if (!isFinishing) {
            // A banner can finish loading after the redirect to subscription has begun. This check
            // hides it in that case, even if the current destination is not yet the subscription
            // screen.
            if (subscriptionPending) {
                contentBinding.adContainer.visibility = View.GONE
            }
            // The destination is read when the ad loads, not when it was requested. The user may
            // have moved to settings or subscription in between.
            val destinationId = Navigation.findNavController(this, R.id.my_nav_host_fragment).currentDestination?.id
            if (destinationId != null) {
                if (destinationId == R.id.MainSettingFragment || destinationId == R.id.SubscriptionFragment) {
                    contentBinding.adContainer.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // ────────── HomeScreen methods ──────────

    fun checkSubscriptionDate() {
        // Clears any cached interstitial and resets the global ad-showing flag before deciding
        // what the home screen shows.
        settings.adsRepository.interstitialAd = null
        isAdShowing = false
        // With no stored subscription date, the code falls through to navigateToSubscription.
        if (settings.subscriptionDate != null) {
            // The current time is formatted and then parsed back. Both sides of the comparison
            // therefore go through the same conversion and are compared at the precision that
            // format keeps.
            val formattedDate = CommonUtils.formatDate(System.currentTimeMillis())
            val currentDate = CommonUtils.parseDate(formattedDate)

            val subscriptionDate = settings.subscriptionDate?.let { CommonUtils.parseDate(it) }
            // If today is not after the stored date, the redirect is skipped and the banner is
            // shown instead. For example, navigateToSubscription stores today's date, so a second
            // check on the same day returns here.
            if (!currentDate.after(subscriptionDate)) {
                if (settings.remoteAdSettings.Home_Native.show) {
                    showNativeBannerAd()
                }
                return
            }

            Timber.d("SubscriptionDate ${settings.subscriptionDate} ${settings.subscriptionDate?.let { CommonUtils.parseDate(it).time }} $currentDate")
        }
        // Reached when no date is stored or the stored date has passed.
        navigateToSubscription()
    }

    fun showNativeBannerAd() {
        // With no network, nothing is requested, and the ad container keeps whatever it already
        // shows.
        if (!isNetworkAvailable()) {
            return
        }
        try {
            val placement = AdPlacement.Home_Native_Banner_Ad
            // The priority from remote settings is applied to the shared settings object before
            // the request, so AdManager uses it for this placement.
            settings.setPriority(settings.remoteAdSettings.Home_Native.priority)
            // The placement is a shared object. Its count and tag are overwritten on every call
            // rather than carried over from earlier requests.
            placement.showCount = 1
            placement.adTag = "HomeBanner"
            // adLoadedCallback is passed in so it can hide the container if the screen has changed
            // by the time the ad arrives.
            AdManager.showNativeAd(
                settings = settings,
                container = contentBinding.adContainer,
                layoutRes = R.layout.custom_native,
                placement = placement,
                isBanner = true,
                isShowLabel = true,
                onAdLoaded = adLoadedCallback,
                isReload = false
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun createFolder(name: String, folderId: Long, timestamp: Long, scanMode: Int) {
        // The counter cycles 1..3; an interstitial is shown on every third folder
        val viewModel = folderViewModel
        // The counter is advanced before it is read again. Starting from 2, it becomes 3 and the
        // interstitial path below runs; on the next call, 3 resets to 1.
        if (viewModel.getFolderCounter() == 3) {
            viewModel.repository.preferences.putInt("Folder_Counter", 1)
        } else {
            viewModel.repository.preferences.putInt("Folder_Counter", viewModel.getFolderCounter() + 1)
        }
        // Reads the value just written, not the one seen at the start of the method.
        if (folderViewModel.getFolderCounter() == 3) {
            AdManager.showInterstitialAd(settings = settings, callerActivity = this, delayMillis = 0L) { isDismissed ->
                Timber.d("Activity")
                // On the ad path, the folder result is delivered from the ad callback, only when
                // the flag it receives is false and the activity is still alive.
                if (!isDismissed && !isFinishing) {
                    handleFolder {
                        onFolderResult(name, folderId, timestamp, scanMode)
                    }
                }
            }
        } else {
            // Without an ad, the result goes straight to the SubFolders fragment, if one is found
            // by handleFolder.
            handleFolder {
                if (!isFinishing)
                    onFolderResult(name, folderId, timestamp, scanMode)
            }
            Timber.d("Activity")
        }
    }

    fun handleResultCamera(parentId: Long, isRateUsRequired: Boolean) {
        // A parentId of 0 is treated as "no folder" and does nothing.
        if (parentId != 0L) {
            // The folder lookup runs on the IO dispatcher. Only the screen launch is moved back to
            // Main. If the id matches no folder, nothing is opened.
            launch(Dispatchers.IO) {
                val mFolder = dataRepository.repositoryDatabase.folderDao.getFolderById(parentId)
                if (mFolder != null) {
                    launch(Dispatchers.Main) {
                        openBatchScreen(mFolder, isRateUsRequired)
                    }
                }
            }
        }
    }

    /**
     * Starts BatchScreen with the folder record and the rate-us flag as extras, under the keys
     * exactly as written here.
     */
    fun openBatchScreen(model: FolderRecord, isRateUsRequired: Boolean) {
        Timber.d("HomeScreen is Required Rate us $isRateUsRequired")
        val intent = Intent(this, BatchScreen::class.java)
        intent.putExtra("FolderINFORAMATION", model)
        intent.putExtra("RatusRquired", isRateUsRequired)
        startActivity(intent)
    }

    // ────────── onClick ──────────

    override fun onClick(v: View) {
        // After whichever branch runs, the drawer is closed at the end of this method. Ids without
        // a branch here, such as layoutAllDocument, which onCreate wires to this listener,
        // therefore only close the drawer.
        when (v.id) {
            R.id.layoutAllPdf -> {
                // With storage access, the PDF list opens at once. Otherwise a permission request
                // is made, with OpenPdfReader registered as the holder's finish callback.
                if (FileUtils.hasStoragePermission(this)) {
                    val intent = createIntent(this, AllPdfScreen::class.java,
                        "pathFromPdfReader" to true)
                    startActivity(intent)
                } else {
                    val permissions = FileUtils.getStoragePermissions(this)
                    val permissionHolder = ListenerHolder()
                    permissionHolder.setFinishCallback(OpenPdfReader(this))
                    Permissions.check(
                        this,
                        permissions,
                        null,
                        null,
                        PermissionCallback(permissionHolder)
                    )
                }
            }

            R.id.layoutShare1 -> {
                val appName = getString(R.string.app_name)
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    val shareBody =
                        "Please Install App \n https://share.example/pdf-scanner-lite"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    // Shown through a system chooser with no title. If no activity can handle the
                    // share intent, the exception is logged and the click does nothing else.
                    startActivity(Intent.createChooser(shareIntent, null as CharSequence?))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

            R.id.layoutRating -> {
                val bundle = Bundle()
                // The false flag tells the dialog it was opened from the drawer. The back-press
                // path opens the same dialog with true.
                bundle.putBoolean("fromBackpress", false)
                val dialog = ExitRatingDialog()
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "ratingPopup")
            }

            R.id.layoutSetting -> Navigation.findNavController(this, R.id.my_nav_host_fragment)
                .navigate(R.id.Home_Settings, null)

            R.id.layoutPrivacyPolicy -> openUrl("https://privacy.example/pdf-scanner-privacy-policy.html")

            R.id.layoutRestorePurchase -> {
                val billing = storage
                // Asks the billing client wrapper for existing purchases. RestorePurchaseCallback
                // receives the boolean result.
                billing.repository.billingClientWrapper.queryPurchases(RestorePurchaseCallback(billing, this) as (Boolean) -> Unit)
            }

            R.id.manageSubscription -> {
                var url = "https://play.google.com/store/account/subscriptions"
                // The product and package parameters are added only for a subscribed user. Other
                // users get the general subscriptions page.
                if (settings.isSubscribed) {
                    url += "?sku=${BillingProducts.productIds[0]}&package=$packageName"
                }
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        val drawer = activityBinding.drawerLayout
        if (drawer.isDrawerOpen(GravityCompat.START))
            activityBinding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * The order matters here. The content view is set first, then the launchers are registered,
     * then billing and ads start, then menu listeners are wired, and finally the nav graph is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activityBinding.root)

        // Create both view models before anything else uses them
        dataRepository
        folderViewModel

        allFilesLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackAdapter(this, 7) as ActivityResultCallback<ActivityResult>
        )
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackAdapter(this, 8) as ActivityResultCallback<ActivityResult>
        )

        setupToolbar("All Doc")

        // The billing connection is started before observeSubscription subscribes to the same
        // storage object.
        storage.startBillingConnection()
        observeSubscription(this, storage)
        activityBinding.adOverlay.visibility = View.GONE

        // ── Notification permission → then continue ──
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED && FastScanLiteApp.loggingEnabled
        ) {
            // The permission prompt is shown only on API 33 and above, only while the app-level
            // flag is still true, and only if the permission is missing. Clearing the flag first
            // stops a later onCreate in the same process from asking again. On this path the
            // subscription date check is not called directly; the registered finish and attach
            // actions are what continue the flow.
            FastScanLiteApp.loggingEnabled = false
            val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            val permissionHolder = ListenerHolder()
            permissionHolder.setFinishCallback(HomeRefreshAction(this))
            permissionHolder.setAttachCallback(HomeUpdateAction(this))
            Permissions.check(
                this, permissions, null, null,
                PermissionCallback(permissionHolder)
            )
        } else {
            // Without a prompt, the banner-or-subscription decision runs immediately.
            checkSubscriptionDate()
        }

        // ── Menu binding click listeners ──
        setSupportActionBar(bindingAppBar.toolbar)
        // All drawer entries except language share this activity's onClick. Language uses a
        // debounced listener instead.
        val menu = menuBinding
        menu.layoutAllDocument.setOnClickListener(this)
        menu.layoutRestorePurchase.setOnClickListener(this)
        menu.manageSubscription.setOnClickListener(this)
        menu.layoutSetting.setOnClickListener(this)
        menu.layoutAllPdf.setOnClickListener(this)
        menu.layoutLanguage.setDebouncedClickListener(action = LanguageSelectAction(this))
        menu.layoutShare1.setOnClickListener(this)
        // Once the preference records that the user has rated, the rating entry is hidden rather
        // than wired.
        if (!dataRepository.repository.preferences.prefs.getBoolean("isUserRate", false)) {
            menu.layoutRating.setOnClickListener(this)
        } else {
            menu.layoutRating.visibility = View.GONE
        }
        menu.layoutPrivacyPolicy.setOnClickListener(this)
        // The camera FAB uses its own listener with the same code that allFilesLauncher's adapter
        // receives.
        bindingAppBar.fabCamera.setOnClickListener(ScreenClickListener(this, 7))

        val navController = Navigation.findNavController(this, R.id.my_nav_host_fragment)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        // The graph is inflated and set from code. This fixes which graph is active before
        // NavigationUI and the destination listener in onStart read it.
        val graph = navHostFragment.navController.navInflater.inflate(R.navigation.home_navigation)
        navController.setGraph(graph, null)
        // ── AppBar/Toolbar setup with NavigationUI.setupWithNavController ──
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph).setOpenableLayout(activityBinding.drawerLayout).setFallbackOnNavigateUpListener { false }.build()
        val toolbar = bindingAppBar.toolbar
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)

        bindingHeader.imgBack.setDebouncedClickListener {
            val drawer = activityBinding.drawerLayout
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                activityBinding.drawerLayout.closeDrawer(GravityCompat.START)
            }
        }

        // Set after setupWithNavController, so this custom icon replaces the one NavigationUI
        // installed.
        bindingAppBar.toolbar.setNavigationIcon(R.drawable.ic_menu_navigation)
        activityBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
                Timber.d("onDrawerStateChanged")
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                Timber.d("onDrawerSlide is slide $slideOffset")
                // While the drawer is still mostly closed (offset below 0.3), the soft keyboard is
                // dismissed. Any failure in that call is swallowed by runCatching.
                if (slideOffset < 0.3f) {
                    runCatching {
                        (getSystemService("input_method") as InputMethodManager)
                            .hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                    }
                }
            }

            override fun onDrawerOpened(drawerView: View) {
                Timber.d("onDrawerOpened is open")
            }

            override fun onDrawerClosed(drawerView: View) {
                Timber.d("onDrawerClosed")
            }
        })
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_sanner_lite, menu)
        val currentFragment = Navigation.findNavController(this, R.id.my_nav_host_fragment).currentDestination?.label
        Timber.d("Home onCreateOptionsMenu and currentFolder $currentFragment")
        // Kept so that later calls can change item visibility. isMenuReady and
        // hideSubscriptionItems check whether this has been assigned, because the menu is created
        // after onCreate.
        this.menuMain = menu
        // The premium item appears only when the remote flag is on, the current destination is
        // labelled "Main Folder" and the database holds data. In all other cases it is hidden.
        if (!settings.remoteAdSettings.Subscription_Remote.show)
            menu.findItem(R.id.action_premium).isVisible = false
        else
            menu.findItem(R.id.action_premium).isVisible = currentFragment == "Main Folder" && !folderViewModel.isDatabaseEmpty()

        // The search item's action view is assumed to be a SearchView. Its hint and close button
        // are recoloured by looking up the views by id.
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = (searchItem.actionView as SearchView)
        searchView.findViewById<EditText>(R.id.search_src_text).setHintTextColor(Color.parseColor("#42FFFFFF"))
        val close_btn = searchView.findViewById<ImageView>(R.id.search_close_btn)
        close_btn?.setColorFilter(Color.WHITE);
        // Expand and collapse go to SearchMenuListener, and query text goes to SearchListener. The
        // search icon click uses the shared instance from ExportClickListener.
        searchItem.setOnActionExpandListener(SearchMenuListener(this))
        searchView.setOnSearchClickListener(ExportClickListener.homeInstance)
        searchView.setOnQueryTextListener(SearchListener(searchView, this))
        return true

    }

    fun navigateToSubscription() {
        // When remote settings turn subscriptions off, this falls back to the banner. Nothing is
        // stored in that case.
        if (!settings.remoteAdSettings.Subscription_Remote.show) {
            if (settings.remoteAdSettings.Home_Native.show)
                showNativeBannerAd()
            return
        }
        val viewModel = folderViewModel
        val date = CommonUtils.formatDate(System.currentTimeMillis())
        // Today's date is stored before the network check. checkSubscriptionDate will therefore
        // not redirect again today, even if the navigation below did not happen.
        viewModel.repository.preferences.putString("SubscriptionDate", date)
        if (!isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.internet_not_available), Toast.LENGTH_LONG).show()
        } else {
            val nc = Navigation.findNavController(this, R.id.my_nav_host_fragment)
            // With an empty database, no redirect is attempted and subscriptionPending stays as it
            // was.
            if (!folderViewModel.isDatabaseEmpty()) {
                subscriptionPending = true
                // The flag is set even when the user is not on the main folder screen. In that
                // case no navigation takes place, but later banners are still hidden.
                if (nc.currentDestination?.label == "Main Folder") {
                    nc.navigate(R.id.Home_Subscription, null)
                }
            }
        }
    }

    fun hideSubscriptionItems() {
        // Runs only when the database is empty. The premium item is hidden if the menu exists. Two
        // drawer entries are hidden and any banner views are removed.
        if (folderViewModel.isDatabaseEmpty()) {
            if (::menuMain.isInitialized) {
                menuMain.findItem(R.id.action_premium).isVisible = false
            }
            menuBinding.layoutAllDocument.visibility = View.GONE
            menuBinding.layoutRestorePurchase.visibility = View.GONE
            contentBinding.adContainer.removeAllViews()
        }
    }

    /**
     * Lets other classes avoid touching menuMain before onCreateOptionsMenu has run.
     */
    fun isMenuReady(): Boolean =
        ::menuMain.isInitialized

    override fun onItemClick(position: Int) {
        // The whole body runs with the SubFolders fragment as receiver. Unqualified names such as
        // folderAdapter, dashboardBottomMenu, context and activity resolve to that fragment.
        handleFolder {
            if (isFinishing) return@handleFolder
            val terminalBinding = context as HomeScreen
            // In selection mode, a tap toggles the item rather than opening it. Rename is shown
            // only while at most one item is selected.
            if (FolderListAdapter.selectionMode) {
                folderAdapter?.toggleSelection(position)
                val view = dashboardBottomMenu.findViewById<View>(R.id.layoutRename)
                dashboardBottomMenu.isEnabled = true
                if (folderAdapter?.selectedCount!! > 1) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                }
                val mActionMode = (context as HomeScreen).actionMode
                mActionMode?.setTitle(
                    "${folderAdapter?.selectedCount} " + getString(
                        R.string.selected
                    )
                )
                val selectAllCb = terminalBinding.selectAllCheckBox
                if (selectAllCb != null) {
                    // The checkbox is checked, and the label reads "UnSelect All", exactly when
                    // the selected count equals the adapter's file count. For example, 3 of 3
                    // selected gives a checked box.
                    selectAllCb.isChecked =
                        folderAdapter?.selectedCount == folderAdapter?.fileCount
                }
                val selectAllTv = terminalBinding.selectAllText
                if (selectAllTv != null) {
                    selectAllTv.text =
                        if (folderAdapter?.selectedCount == (folderAdapter?.fileCount)) "UnSelect All" else "Select All"
                }
            } else {
                // The tapped position is recorded before the item is resolved, so the fragment can
                // return to it later.
                scrollPosition = position
                var folderItem: FolderRecord? = null
                val adapter = folderAdapter
                // A position past the end of the item list leaves folderItem null, and the tap is
                // ignored.
                if (adapter != null && position < adapter.listOfItem.size) {
                    when (val listItem = adapter.listOfItem[position]) {
                        is FolderListAdapter.FolderItem -> folderItem = listItem.item
                        is FolderListAdapter.BatchItem -> folderItem = listItem.item
                    }
                }
                if (folderItem != null) {
                    // An item whose name is exactly "Folder" is handled by addFolderAndNavigate.
                    // Every other item opens its batch screen.
                    if (folderItem.folderName == "Folder") {
                        addFolderAndNavigate(folderItem.lastModified, folderItem.mode)
                    } else {
                        // The search action view is collapsed before the batch screen starts. This
                        // relies on onCreateOptionsMenu having set menuMain.
                        val mHomeScreen = this.activity as HomeScreen
                        mHomeScreen.menuMain.findItem(R.id.action_search).collapseActionView()
                        mHomeScreen.openBatchScreen(folderItem, false)
                    }
                }
            }
        }
    }

    override fun onItemLongClick(view: View, position: Int) {
        handleFolder {
            if (isFinishing) return@handleFolder
            // While a batch detail list is in selection mode, long clicks do not start folder
            // selection.
            if (BatchDetailAdapter.isSelectionMode) return@handleFolder
            startSelectionMode(folderAdapter, dashboardBottomMenu, position)
        }
    }

    // Runs the block on the SubFolders screen, either shown directly or inside the nav host
    fun handleFolder(block: SubFolders.() -> Unit) {
        // Only the first top-level fragment is inspected. If that is a NavHostFragment, only its
        // first child is checked.
        var currentFragment: Fragment? = supportFragmentManager.fragments[0]
        if (currentFragment != null) {
            if (currentFragment !is SubFolders) {
                // Any other fragment type ends the call silently, and the block is never run.
                if (currentFragment !is NavHostFragment) return
                currentFragment = currentFragment.childFragmentManager.fragments[0]
                if (currentFragment == null) return
                if (currentFragment !is SubFolders) {
                    Timber.d("SubFolders is not found")
                    return
                }
            }
            (currentFragment as SubFolders).block()
        }
    }

    fun hideLoader() {
        bindingAppBar.fabCamera.visibility = View.GONE
    }

    // 0 and 1 refresh the rating entry; any other value exits the app
    fun handleRatingResult(result: Int) {
        // For a result of 0 or 1, the entry is hidden if a rating has been submitted. If not, its
        // click listener is re-attached so it can be tapped again.
        if (result != 0) {
            if (result != 1) {
                // The task is moved to the back before the process is killed, so the app leaves
                // the screen before the process ends.
                moveTaskToBack(true)
                exitProcess(-1)
            }
            if (!repository.isRatingSubmitted()) {
                menuBinding.layoutRating.setOnClickListener(this)
                return
            }
        } else if (!repository.isRatingSubmitted()) {
            menuBinding.layoutRating.setOnClickListener(this)
            return
        }
        menuBinding.layoutRating.visibility = View.GONE
    }

    fun setDrawerLocked(locked: Boolean): Unit? {
        // When locked, the drawer is locked closed and can be neither swiped nor opened. The
        // result is null if the layout is not found.
        val layoutMode = if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
        return findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(layoutMode)
    }

    // ────────── onOptionsItemSelected ──────────

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The menu action runs only when a SubFolders fragment is found and the activity is
            // not finishing.
            R.id.action_menu -> handleFolder {
                if (!isFinishing) {
                    val toolbar = bindingAppBar.toolbar
                    // Posting to the toolbar runs HomeMenuRunnable after the current menu event
                    // has been handled, instead of inside it.
                    toolbar.post(
                        HomeMenuRunnable(toolbar, this@handleFolder, this@HomeScreen, 1)
                    )
                }
            }
            R.id.action_premium -> navigateToSubscription()
        }
        // The superclass is called for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        // The listener is added before super.onStart, and onStop removes the same instance,
        // keeping add and remove paired across start and stop cycles.
        Navigation.findNavController(this, R.id.my_nav_host_fragment).addOnDestinationChangedListener(navDestinationListener)
        super.onStart()
    }

    override fun onStop() {
        Navigation.findNavController(this, R.id.my_nav_host_fragment).removeOnDestinationChangedListener(navDestinationListener)
        super.onStop()
    }

    override fun onBackPressed() {
        // The busy flag is cleared by a coroutine after 200 ms. Until then, extra presses are
        // ignored entirely.
        if (backPressBusy) return
        backPressBusy = true

        launch { delay(200L); backPressBusy = false }

        val drawer = activityBinding.drawerLayout

        // The branches are tested in order, and the second one calls popBackStack as its test.
        // When that pop succeeds, the pop has already happened, and the path-stack and UI-reset
        // branches run after it. The exit logic runs only when there is nothing left to pop.
        when {
            // 1 — close drawer if open
            drawer.isDrawerOpen(GravityCompat.START) -> {
                activityBinding.drawerLayout.closeDrawer(GravityCompat.START)
            }

            // 2 — try nav controller
            !Navigation.findNavController(this, R.id.my_nav_host_fragment).popBackStack() -> {
                // 3a — user already rated: double-tap exit
                if (repository.isRatingSubmitted()) {
                    // A second press within two seconds of the first calls handleRatingResult with
                    // 2. Any value other than 0 or 1 ends the process.
                    if (exitPending) {
                        handleRatingResult(2)
                    } else {
                        CommonUtils.showToast(this, getString(R.string.tapAgainToExit))
                        exitPending = true
                        // The timer runs on the IO dispatcher and only clears the flag. The toast
                        // is shown once per armed window.
                        launch(Dispatchers.IO) { delay(2000L); exitPending = false }
                    }
                }
                // 3b — not rated yet: exit rating dialog
                else {
                    val bundle = Bundle()
                    // Passing true marks the dialog as opened from a back press rather than from
                    // the drawer entry.
                    bundle.putBoolean("fromBackpress", true)
                    val dialog = ExitRatingDialog()
                    dialog.arguments = bundle
                    dialog.show(supportFragmentManager, "ratingPopup")
                }
            }

            // 3c — path stack has entries
            folderViewModel.recentPaths.size > 0 -> {
                // After a successful pop, one entry is dropped from the end of the view model's
                // recent paths. Any exception from the removal is printed and not rethrown.
                val viewModel = folderViewModel
                runCatching {
                    if (viewModel.recentPaths.size > 0) {
                        val paths = viewModel.recentPaths
                        paths.removeAt(paths.size - 1)
                    }
                }.exceptionOrNull()?.printStackTrace()
            }

            // 3d — fall-through UI reset
            else -> {
                // Reached after a successful pop with no recent paths. The destination now showing
                // decides how the home layout is restored.
                val label = Navigation.findNavController(this, R.id.my_nav_host_fragment).currentDestination?.label
                if (label != null) {
                    // Landing on the destination labelled "Subscription" hides the home chrome.
                    // Any other destination brings back the ad container and the menu group, and
                    // shows the banner again if it is enabled.
                    if (label.toString() == "Subscription") {
                        resetHomeLayout()
                    } else {
                        contentBinding.adContainer.visibility = View.VISIBLE
                        if (::menuMain.isInitialized) menuMain.setGroupVisible(R.id.group, true)
                        if (settings.remoteAdSettings.Home_Native.show) showNativeBannerAd()
                    }
                }
            }
        }
    }

    /**
     * Hides the camera FAB, the action bar and the ad container, and sets the status bar to the
     * primary colour. The back-press path calls this when it lands on the subscription
     * destination.
     */
    fun resetHomeLayout() {
        bindingAppBar.fabCamera.visibility = View.GONE
        supportActionBar?.hide()
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        contentBinding.adContainer.visibility = View.GONE
    }


}
