package lite.fast.scanner.pdf.reader

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.batch2.FolderListAdapter
import app.util.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import lite.fast.scanner.pdf.reader.ui.SplashScreen
import lite.fast.scanner.room.database.ScannerDatabaseLite
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import qd.RepositoryDatabase
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/**
 * The program as its users start it, for the job tests: the manifest's application (FastScanLiteApp)
 * is created, the launcher activity SplashScreen runs its own flow (subscription offer when online,
 * closed with Back) until it starts HomeScreen, which lists the root folder.
 */
abstract class AppRun {
    /**
     * Each test has a new app with its own data dir, but these statics outlive it: FileProvider's
     * cached roots (of the first data dir) and the Prefs singleton (of the first app's preferences).
     */
    @Before
    fun resetProcessStatics() {
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }
        Prefs.instance = null
    }

    @After
    fun closeApp() {
        ScannerDatabaseLite.INSTANCE?.close()
        ScannerDatabaseLite.INSTANCE = null
        stopKoin()
    }

    class Started(val screens: List<String>, val home: HomeScreen) {
        val list: SubFolders
            get() = (home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as SubFolders
        val names: List<String>
            get() = list.folderAdapter?.listOfItem.orEmpty().mapNotNull {
                when (it) { is FolderListAdapter.FolderItem -> it.item.mode; is FolderListAdapter.BatchItem -> it.item.mode; else -> null }
            }
        val emptyShown: Boolean
            get() = list.dashboardEmptyView?.visibility == View.VISIBLE
    }

    /** Runs the main looper (and lets background work finish) until [until] holds or 30 s pass. */
    fun pump(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Pumps until [what] gives a value, and returns it. */
    fun <T : Any> await(what: () -> T?): T {
        var found: T? = null
        pump { found = what(); found != null }
        return found ?: error("nothing came in 30 s")
    }

    /** The latest dialog, once it shows (holding the view [id], when one is given). */
    fun shownDialog(id: Int = 0): Dialog =
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && (id == 0 || it.findViewById<View>(id) != null) } }

    /** Answers the confirmation dialog, once it shows, with its positive button. */
    fun confirm() = await {
        when (val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            else -> null
        }?.takeIf { it.visibility == View.VISIBLE }
    }.performClick()

    /** Pumps until [from] has started an activity that [match]es (the last such), and returns its intent. */
    fun started(from: Activity, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        pump { generateSequence { shadowOf(from).nextStartedActivity }.forEach { if (match(it)) found = it }; found != null }
        return found ?: error("no such activity started")
    }

    fun started(from: Activity, target: Class<*>) = started(from) { it.component?.className == target.name }

    fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /** Launches SplashScreen and follows it to HomeScreen; [screens] records the way. */
    fun start(): Started {
        val screens = arrayListOf("SplashScreen")
        // Activities that earlier screens of this run asked for are not the splash's next screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val splashRun = Robolectric.buildActivity(SplashScreen::class.java).setup()
        val splash = splashRun.get()
        var next: Intent? = null
        pump {
            next = next ?: shadowOf(splash).nextStartedActivity
            val label = runCatching { Navigation.findNavController(splash, R.id.splashGraph).currentDestination?.label }.getOrNull()
            if (label == "Subscription" && screens.last() != "Subscription") {
                screens += "Subscription"
                splash.onBackPressed()
            }
            next != null
        }
        val intent = next ?: error("SplashScreen never started the next screen; passed $screens")
        screens += intent.component!!.shortClassName.substringAfterLast('.')
        // Android destroys the finished splash, which ends its observers (e.g. of billing results).
        if (splash.isFinishing) splashRun.pause().stop().destroy()
        val home = Robolectric.buildActivity(HomeScreen::class.java, intent).setup().get()
        val started = Started(screens, home)
        // The empty state shows until the first load, so it marks the end of loading only at an empty root.
        val rootEmpty = io { GlobalContext.get().get<RepositoryDatabase>().folderDao.getChildFolders(0) }.isEmpty()
        pump { runCatching { started.list.folderAdapter != null || (rootEmpty && started.emptyShown) }.getOrDefault(false) }
        return started
    }
}
