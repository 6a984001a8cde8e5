/*
 * An activity that hosts the gallery navigation graph under a toolbar, builds its layout binding
 * by hand, and loads a save interstitial ad when the remote ad settings enable it. The options
 * menu shows the selection count from the album view model, and its label sends taps to a click
 * listener. The navigation destination listener is added in onResume and removed in onPause, so it
 * is registered only while the screen is in the foreground. withGalleryMain lets callers run code
 * on the GalleryMain fragment, whether it sits directly in the activity or inside a
 * NavHostFragment.
 */
package lite.fast.scanner.pdf.reader.Gallery

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import ads.AdPlacement
import app.batch.AlbumViewModel
import app.batch.CropViewModel
import app.batch.ImageProcessingModel
import app.clicks.ScreenClickListener
import app.camera.capture.ActionRunnable
import app.gallery.GalleryNavListener
import app.gallery.SaveInterstitialAction
import app.gallery.showSelectionCount
import app.locale.LocaleActivity
import app.ui.binding.ToolbarOnlyBinding as GalleryScreenBinding
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.cancel
import lite.fast.scanner.pdf.reader.Gallery.Fragments.GalleryMain
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.setupToolbar

class GalleryScreen :LocaleActivity() {
    // The import label in the toolbar; it shows the selected count.
    var mIMport: TextView? = null
    // The folder (or document) the imported pages went to; the caller gets it back.
    var upperFolderId = 0L

    val galleryViewModel:AlbumViewModel by viewModel()
    val documentViewModel: ImageProcessingModel by viewModel()
    val mainViewModel: CropViewModel by viewModel()

    /**
     * Inflated on first use, which is setContentView in onCreate. missingId always holds the view
     * currently being looked up, so the exception names the first required child that is absent:
     * actionBar is checked first, then toolbar.
     */
    private val binding: GalleryScreenBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_gallery_screen, null, false)
        // id reported when a required child view is missing
        var missingId = R.id.actionBar
        val actionBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.actionBar)
        if (actionBar != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                return@lazy GalleryScreenBinding(view as ConstraintLayout, actionBar, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    private val navigationListener = GalleryNavListener(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val albumName = galleryViewModel.selectedAlbumName
        setupToolbar(albumName)

        // onCreate already runs on the UI thread, so runOnUiThread runs this ActionRunnable
        // straight away rather than queuing it.
        runOnUiThread(ActionRunnable(this,9))

        // creates the document view model up front
        documentViewModel
        val remoteAdSettings = settings.remoteAdSettings
        // The ad's priority, a show count of 1 and its tag are all set, and its loading state is
        // updated, before loadAd. SaveInterstitialAction is passed as the onClosed handler.
        if (remoteAdSettings.Save_Interstitial.show) {
            val ad = AdPlacement.Save_Interstitial_Ad
            settings.setPriority(remoteAdSettings.Save_Interstitial.priority)
            ad.setShowCount(1)
            ad.adTag = "SaveInterstitial"

            val companion = settings

            settings.updateAdLoadingState(ad)

            companion.loadAd(ad, 0, onClosed = SaveInterstitialAction(this))
        }
    }


    // Inflates the import menu and shows the selected count on its action view
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.import_menu, menu)
        menu.findItem(R.id.actionImport)?.let {
            mIMport = (it.actionView as ConstraintLayout).findViewById(R.id.lblImport)
            Timber.d("Gallery Screen onCreateOptionsMenu ${galleryViewModel.selectedList.size}")
            val count=galleryViewModel.selectedList.size
            mIMport?.showSelectionCount(count)
            // Dims the label when nothing is selected: a count of 0 gives 0.7 alpha, and a count
            // of 3 gives full opacity.
            mIMport?.alpha = if (count == 0) 0.7f else 1f
            mIMport?.setOnClickListener(ScreenClickListener(this, 3))
        }
        super.onCreateOptionsMenu(menu)
        // Returning true makes the inflated menu show.
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Every item routed here is treated as back navigation, whatever its id.
        onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Looks at the first fragment only. If that fragment is a NavHostFragment, it looks at the
     * first child fragment. The block runs only when one of these is GalleryMain; otherwise
     * nothing happens.
     */
    inline fun withGalleryMain(block: GalleryMain.() -> Unit) {
        (supportFragmentManager.fragments[0]?.let {
            if (it is GalleryMain) it
            else if (it is NavHostFragment) {
                it.childFragmentManager.fragments[0]?.let { f ->
                    if (f is GalleryMain) f
                    else {
                        Timber.d("GalleryMain is not found")
                        null
                    }
                }
            } else null
        })?.apply(block)
    }

    override fun onDestroy() {
        // Cancels this activity's coroutine scope before teardown, so its running jobs are
        // stopped.
        cancel()
        super.onDestroy()
    }

    override fun onPause() {
        // Removed here to balance the add in onResume, so the listener is not registered twice.
        val navController = Navigation.findNavController(this, R.id.navigation_gallery)
       navController.removeOnDestinationChangedListener(navigationListener)
        super.onPause()
    }

    override fun onResume() {
        val navController = Navigation.findNavController(this, R.id.navigation_gallery)
        navController.addOnDestinationChangedListener(navigationListener)
        super.onResume()
    }
}
