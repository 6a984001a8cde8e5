package lite.fast.scanner.pdf.reader

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.batch2.FolderListAdapter
import kotlinx.coroutines.runBlocking
import lite.fast.scanner.pdf.reader.Fragments.SubFolders
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import lite.fast.scanner.pdf.reader.ui.SplashScreen
import lite.fast.scanner.room.database.ScannerDatabaseLite
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qd.RepositoryDatabase
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/**
 * Starts the program as its users do, in Robolectric: the manifest's application (FastScanLiteApp)
 * is created, the launcher activity SplashScreen runs its own flow (subscription offer when online,
 * closed with Back) until it starts HomeScreen, which lists the root folder.
 * `mvn -B test -Dtest=AppStartTest#startsOnAFreshInstall` prints the screens passed and what Home shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() {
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

    private fun pump(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start(): Started {
        val screens = arrayListOf("SplashScreen")
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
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
        val home = Robolectric.buildActivity(HomeScreen::class.java, intent).setup().get()
        val started = Started(screens, home)
        pump { runCatching { started.list.folderAdapter != null || started.emptyShown }.getOrDefault(false) }
        return started
    }

    @Test
    fun startsOnAFreshInstall() {
        val started = start()
        println("Screens passed: ${started.screens.joinToString(" -> ")}")
        println("Home shows: " + if (started.emptyShown) "the empty state \"${started.list.bindingSubFolder.empty.lblNoDocument.text}\"" else started.names.toString())
        assertEquals("HomeScreen", started.screens.last())
        assertTrue(started.emptyShown)
    }

    @Test
    fun homeListsTheFoldersAndDocuments() {
        runBlocking {
            val store = GlobalContext.get().get<RepositoryDatabase>()
            store.createBatchFolder(0, "Receipt")
            store.createFolder("Taxes", 0)
        }
        val started = start()
        assertEquals(listOf("Taxes", "Receipt"), started.names)
    }
}
