/*
 * Robolectric tests for Home's drawer, the language popup, Back on Home, and the scan and PDF
 * settings screens. Each test starts the app through AppRun's start() and clicks views through
 * their bindings. Before each assertion, pump or await runs the main looper until a condition
 * holds. Popups are found by tag in Home's fragment manager, and navigation screens are found
 * through shown. Stored settings are checked by reading them back through a newly built
 * HomeScreen's repository. The default Locale is captured when the test instance is created and
 * restored after each test, because the language test changes it.
 */
package lite.fast.scanner.pdf.reader.settings

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.export.dialog.ExitRatingDialog
import app.export.dialog.FilterSelectionDialog
import languagepopup.LanguagePopupFragment
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen
import lite.fast.scanner.pdf.reader.AppRun
import lite.fast.scanner.pdf.reader.Fragments.Settings
import lite.fast.scanner.pdf.reader.Fragments.SubSettings.PdfScanSetting
import lite.fast.scanner.pdf.reader.Fragments.SubSettings.ScanSetting
import lite.fast.scanner.pdf.reader.Utils.QualityType
import lite.fast.scanner.pdf.reader.ui.HomeScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import java.security.Permission
import java.time.Duration
import java.util.Locale

/** S12-S16: Home's drawer, the language, Back on Home, the scan settings and the quality steps. */
@RunWith(RobolectricTestRunner::class)
class DrawerAndSettingsTest : AppRun() {
    /**
     * Captured before any test body runs, so restoreLocale can undo the French default that the
     * language test leaves behind.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() { Locale.setDefault(locale) }

    /**
     * The screen the navigation graph currently shows, taken as the nav host's primary navigation
     * fragment. It is null until a destination is shown.
     */
    private fun shown(home: HomeScreen): Fragment? = (home.supportFragmentManager
        .findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Returns null if Robolectric has recorded no dialog, or if the latest dialog has no
     * android.R.id.message view.
     */
    private fun dialogText(): CharSequence? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text

    @Test
    fun drawerItemsReachTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val home = start().home
        val menu = home.menuBinding
        // Clicks the item, waits until an activity start is queued, then removes that start from
        // the queue, so each call sees only the start it caused.
        fun started(item: View): Intent {
            item.performClick()
            pump { shadowOf(home).peekNextStartedActivity() != null }
            return shadowOf(home).nextStartedActivity
        }
        assertEquals(AllPdfScreen::class.java.name, started(menu.layoutAllPdf).component!!.className)
        val share = started(menu.layoutShare1)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The share item wraps an ACTION_SEND intent in a chooser, and the inner intent is read
        // back from EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // The privacy and subscription items are checked by the data URI of the view intent they
        // start.
        assertEquals("https://privacy.example/pdf-scanner-privacy-policy.html", started(menu.layoutPrivacyPolicy).dataString)
        assertEquals("https://play.google.com/store/account/subscriptions", started(menu.manageSubscription).dataString)

        // Each popup is dismissed before the next item is clicked, so only one of them is open at
        // a time.
        for ((item, tag) in listOf(menu.layoutRating to "ratingPopup", menu.layoutLanguage to "LanguageSelect")) {
            item.performClick()
            pump { home.supportFragmentManager.findFragmentByTag(tag) != null }
            val popup = home.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
            assertTrue(popup is ExitRatingDialog || popup is LanguagePopupFragment)
            popup.dismiss()
        }
        // Restore purchase with nothing bought answers "not found".
        menu.layoutRestorePurchase.performClick()
        // The restore check answers through a plain dialog, so the test waits for its message text
        // to exist.
        pump { dialogText() != null }
        assertEquals(home.getString(R.string.no_purchase_item_found), dialogText().toString())

        menu.layoutSetting.performClick()
        pump { shown(home) is Settings }
        assertTrue(shown(home) is Settings)
    }

    @Test
    fun languageChoiceIsAppliedToEveryScreenAlsoAfterRestart() {
        val home = start().home
        home.menuBinding.layoutLanguage.performClick()
        // The test waits for the popup's view, not just the fragment, because its binding is used
        // next.
        pump { (home.supportFragmentManager.findFragmentByTag("LanguageSelect") as? LanguagePopupFragment)?.view != null }
        val popup = home.supportFragmentManager.findFragmentByTag("LanguageSelect") as LanguagePopupFragment
        val list: RecyclerView = popup.binding.appFilterList
        pump { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // Français
        // Queued starts are cleared here, so await below returns the HomeScreen start that Save
        // causes and not an earlier one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        popup.binding.btnSave.performClick()
        // Saving finishes this Home and starts a new HomeScreen. That intent is then built into a
        // fresh activity to check the applied locale.
        pump { home.isFinishing }
        val next = await { shadowOf(home).nextStartedActivity }
        assertEquals(HomeScreen::class.java.name, next.component!!.className)
        val again = Robolectric.buildActivity(HomeScreen::class.java, next).setup().get()
        assertEquals("fr", again.resources.configuration.locales[0].language)
        // Home reads in French (title, drawer items; below also the empty state), not only its configuration.
        pump { again.bindingAppBar.toolbar.title?.toString() == "Tous les documents" }
        assertEquals("Tous les documents", again.bindingAppBar.toolbar.title?.toString())
        assertEquals("Langue", again.menuBinding.lblLanguage.text.toString())
        assertEquals("Paramètres", again.menuBinding.lblSetting.text.toString())

        // A new process starts in the device's language; the stored choice applies again.
        Locale.setDefault(Locale.US)
        RuntimeEnvironment.setQualifiers("en-rUS")
        val restarted = start()
        assertEquals("fr", restarted.home.resources.configuration.locales[0].language)
        assertEquals("fr", Locale.getDefault().language)
        pump { restarted.home.bindingAppBar.toolbar.title?.toString() == "Tous les documents" }
        assertEquals("Tous les documents", restarted.home.bindingAppBar.toolbar.title?.toString())
        assertEquals("Langue", restarted.home.menuBinding.lblLanguage.text.toString())
        // With no documents, the empty state is shown, and its text must be translated too.
        assertTrue(restarted.emptyShown)
        assertEquals("Aucun document", restarted.list.bindingSubFolder.empty.lblNoDocument.text.toString())
    }

    @Test
    fun backOnHomeAsksForARatingThenExitsOnTheSecondPress() {
        val home = start().home
        home.onBackPressed()
        pump { home.supportFragmentManager.findFragmentByTag("ratingPopup")?.view != null }
        val dialog = home.supportFragmentManager.findFragmentByTag("ratingPopup") as ExitRatingDialog
        assertEquals(home.getString(R.string.exits), dialog.bindingExitRating.btnExit.text.toString())
        // The exit button ends the process with status -1, which exitStatusOf catches instead of
        // letting the JVM stop.
        assertEquals(-1, exitStatusOf { dialog.bindingExitRating.btnExit.performClick() })
        val bar = dialog.bindingExitRating.ratingBar
        // Calls the listener directly with 4 stars and fromUser set to true, as a touch on the bar
        // would.
        bar.onRatingBarChangeListener.onRatingChanged(bar, 4f, true) // the user's rating
        pump { home.supportFragmentManager.findFragmentByTag("ratingPopup") == null }
        // The rating is stored as a float under "rating", and the drawer's rating item is hidden
        // afterwards.
        assertTrue(home.repository.isRatingSubmitted())
        assertEquals(4f, home.repository.repository.preferences.prefs.getFloat("rating", 0f))
        assertEquals(View.GONE, home.menuBinding.layoutRating.visibility)

        // Once a rating is submitted, Back no longer opens the popup. The first press only shows
        // the tap-again toast, and a second press exits with -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        home.onBackPressed()
        assertEquals(home.getString(R.string.tapAgainToExit), ShadowToast.getTextOfLatestToast())
        assertTrue(home.supportFragmentManager.findFragmentByTag("ratingPopup") == null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals(-1, exitStatusOf { home.onBackPressed() })
    }

    /** Runs [block] and returns the status it ends the process with (the exit itself is stopped). */
    private fun exitStatusOf(block: () -> Unit): Int? {
        // Exit carries the status up the stack. checkExit throws it, so System.exit unwinds back
        // to the catch below instead of ending the JVM.
        class Exit(val status: Int) : SecurityException()
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            /**
             * Both permission checks are left empty, so every other check the test runs into
             * passes.
             */
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) { throw Exit(status) }
        })
        // The finally block puts the previous manager back even when block throws something other
        // than Exit. A block that returns normally yields null.
        try { block() } catch (e: Exit) { return e.status } finally { System.setSecurityManager(previous) }
        return null
    }

    private fun openSettings(home: HomeScreen): Settings {
        home.menuBinding.layoutSetting.performClick()
        // The test waits for the Settings fragment's view, since callers use its binding at once.
        pump { (shown(home) as? Settings)?.view != null }
        return shown(home) as Settings
    }

    /**
     * Opens the FilterChange dialog from row, clicks the item at position, and saves. It returns
     * only after the dialog is removed, so the row's label has been updated.
     */
    private fun pickFilter(home: HomeScreen, row: View, position: Int) {
        row.performClick()
        pump { (home.supportFragmentManager.findFragmentByTag("FilterChange") as? FilterSelectionDialog)?.view != null }
        val dialog = home.supportFragmentManager.findFragmentByTag("FilterChange") as FilterSelectionDialog
        val list = dialog.filterBinding.appFilterList as RecyclerView
        // Waiting for the full 17 items ensures the position to scroll to already exists.
        pump { list.adapter?.itemCount == 17 }
        // Scrolling first lets the RecyclerView bind a holder for a row that may lie off screen.
        list.scrollToPosition(position)
        pump { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        dialog.filterBinding.btnSave.performClick()
        pump { home.supportFragmentManager.findFragmentByTag("FilterChange") == null }
    }

    @Test
    fun scanSettingsAreStoredWhereTheScanCodeReadsThem() {
        val home = start().home
        openSettings(home).bindingSetting.openSettingScreen.performClick()
        pump { (shown(home) as? ScanSetting)?.view != null }
        val scan = shown(home) as ScanSetting
        val b = scan.bindingScanSetting
        val names = home.repository.getFilterLabels(home)
        // Both labels start as entry 1 of getFilterLabels.
        assertEquals(names[1], b.lblCurrentFilter.text) // defaults: Original for both
        assertEquals(names[1], b.lblBatchCurrentFilter.text)

        // The single and batch filters are stored separately: 3 for single scan, 10 for batch.
        pickFilter(home, b.openSingleScan, 3)
        pickFilter(home, b.openBatchScan, 10)
        assertEquals(names[3], b.lblCurrentFilter.text)
        assertEquals(names[10], b.lblBatchCurrentFilter.text)
        // Both switches start unchecked, so each click turns it on.
        assertFalse(b.autoAlbumSwitch.isChecked || b.autoCropSwitch.isChecked)
        b.autoAlbumSwitch.performClick()
        b.autoCropSwitch.performClick()

        // What the capture, filter and save code reads (LoadEditorContinuation, BatchFilter/BatchScreen,
        // AutoSaveAlbumContinuation, BatchCropping) on a screen opened afterwards.
        val other = Robolectric.buildActivity(HomeScreen::class.java).setup().get()
        // A second HomeScreen reads the values through its own repository, after the settings
        // screen has written them.
        assertEquals(3, other.repository.singleScanSetting)
        assertEquals(10, other.repository.batchScanSetting)
        assertEquals(10, other.repository.repository.getBatchScanSetting())
        // Both keys default to false in these reads, so true shows that the clicks stored them.
        assertTrue(other.repository.repository.preferences.getBoolean("AUTO_SAVE_ALBUM", false))
        assertTrue(other.repository.repository.preferences.getBoolean("AUTO_CROP", false))
    }

    @Test
    fun qualityStepsAreStoredForPdfAndScanApart() {
        val home = start().home
        val vm = home.repository
        openSettings(home).bindingSetting.openSettingPDF.performClick()
        pump { (shown(home) as? PdfScanSetting)?.view != null }
        var screen = shown(home) as PdfScanSetting
        assertEquals(home.getString(R.string.pdf_setting), home.bindingAppBar.toolbar.title)
        assertEquals("70 %", screen.bindingScanSetting.lbl.text) // unsubscribed default: Regular
        val steps = screen.bindingScanSetting.stepView
        // The step views map in order to Low 30 %, Medium 50 %, Regular 70 % and Max 100 %. After
        // each click, both the label and vm.qualityType follow at once.
        for ((step, quality, label) in listOf(Triple(steps.low, QualityType.Low, "30 %"), Triple(steps.qualityLow, QualityType.Medium, "50 %"),
                Triple(steps.qualityMax, QualityType.Regular, "70 %"), Triple(steps.medium, QualityType.Max, "100 %"))) {
            step.performClick()
            assertEquals(label, screen.bindingScanSetting.lbl.text)
            assertEquals(quality, vm.qualityType) // what BatchScreen's PDF save and convert read
        }
        // Opened from PDF settings, the steps write qualityType only, so pdfQuality keeps its
        // Regular default.
        assertEquals(QualityType.Regular, vm.pdfQuality)

        // Scan settings' own quality row keeps the other setting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        home.onBackPressed()
        pump { (shown(home) as? Settings)?.view != null }
        (shown(home) as Settings).bindingSetting.openSettingScreen.performClick()
        pump { (shown(home) as? ScanSetting)?.view != null }
        (shown(home) as ScanSetting).bindingScanSetting.openScanQuality.performClick()
        pump { (shown(home) as? PdfScanSetting)?.view != null }
        screen = shown(home) as PdfScanSetting
        // The same PdfScanSetting screen, reached from scan settings, is titled with the scan
        // string.
        assertEquals(home.getString(R.string.scan), home.bindingAppBar.toolbar.title)
        screen.bindingScanSetting.stepView.qualityLow.performClick()
        // Here a step writes pdfQuality (Medium) and leaves qualityType at the Max set in the loop
        // above.
        assertEquals(QualityType.Medium, vm.pdfQuality)
        assertEquals(QualityType.Max, vm.qualityType)
        assertEquals("50 %", screen.bindingScanSetting.lbl.text)
    }
}
