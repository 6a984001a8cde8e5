/*
 * Decides at app start whether to show the subscription screen inside the splash navigation graph,
 * show an interstitial ad, or go straight to HomeScreen. For an online user without a
 * subscription, onCreate starts the billing connection and the subscription observer; otherwise
 * checkSubscription runs after 700 ms. checkSubscription, showSubscriptionFragment and
 * proceedToNext all end in openHome, either directly or after the interstitial. wasStopped,
 * adLoaded and waitJob tie the lifecycle callbacks together: onStop cancels the pending wait, and
 * onRestart either resumes it or checks at once.
 */
package lite.fast.scanner.pdf.reader.ui

import ads.CheckAndLoadInterstitialCoroutine
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.navigation.Navigation
import app.compat.CommonUtils
import app.compat.createIntent
import app.ui.binding.CoordinatorBinding as SplashScreenBinding
import app.gallery.importer.NavigationUtilsKt.getNavLabel
import app.gallery.importer.NavigationUtilsKt.observeSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locale.LocaleActivity
import timber.log.Timber
import util.isNetworkAvailable
import java.util.Date
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

class SplashScreen : LocaleActivity(false) {

    /**
     * Set in onStop and cleared in onRestart, so onRestart only resumes the flow after a real
     * stop.
     */
    var wasStopped = false
    // Cancelled by adLoadedCallback once an ad has loaded
    var waitJob: Job? = null
    /**
     * Once true, onRestart skips the wait and runs the check at once.
     */
    var adLoaded = false
    private val binding: SplashScreenBinding by lazy { SplashScreenBinding.inflate(layoutInflater) }
    /**
     * Ignored once the activity is finishing; otherwise it stops the pending wait and runs the
     * check immediately.
     */
    val adLoadedCallback: () -> Unit = {
        Timber.d("Ad Loaded $isFinishing")
        if (!isFinishing) {
            adLoaded = true
            waitJob?.cancel()
            checkSubscription()
        }
    }

    /**
     * Online users without a subscription get an interstitial first, with openHome passed as what
     * runs after it; everyone else goes home directly.
     */
    private fun proceedToNext() {
        val subscribed = settings.isSubscribed
        if (!subscribed && isNetworkAvailable())
            CoroutineScope(Dispatchers.Main).launch {
                val showInterstitialCoroutine = CheckAndLoadInterstitialCoroutine(
                    settings.adsRepository,
                    proceedNext = {
                        openHome()},
                    true,
                    this@SplashScreen
                )
                showInterstitialCoroutine.executeOnIO()
            }
        else {
            openHome()
        }
    }

    private fun checkSubscription() {

        val currentDestination =
            Navigation.findNavController(this, R.id.splashGraph).currentDestination?.label
        // While the subscription screen is already showing, the check does nothing, so that screen
        // is not navigated to a second time.
        if (currentDestination != "Subscription") {
            if (!settings.isSubscribed && isNetworkAvailable()) {
                var finalTime = false
                // The subscription screen is shown again only once the stored date has passed
                if (settings.subscriptionDate != null) {
                    // Formatting and then parsing drops whatever the date format leaves out. If
                    // today gives the same value as the stored date, after() is false and the user
                    // goes on without the subscription screen; once today parses later than the
                    // stored date, the screen is shown.
                    val dateNow =
                        CommonUtils.parseDate(CommonUtils.formatDate(System.currentTimeMillis()))
                    finalTime =
                        dateNow.after(settings.subscriptionDate?.let { CommonUtils.parseDate(it) })
                    if (finalTime == false) {
                        proceedToNext()
                        return
                    }
                    Timber.d("SubscriptionDate ${settings.subscriptionDate} ${settings.subscriptionDate?.let {
                        CommonUtils.parseDate(
                            it
                        ).time
                    }} $dateNow")
                }

                // Reached when the stored date has passed or when no date is stored yet.
                showSubscriptionFragment()

            } else {
                // Subscribed or offline users skip both the subscription screen and the ad.
                openHome()
            }
        }

    }

    private fun showSubscriptionFragment() {
        // A remote setting can turn the subscription screen off. The flow then takes the same
        // proceedToNext path that back uses on that screen.
        if (settings.remoteAdSettings.Subscription_Remote.show == false) {
            proceedToNext()
            return
        }
        if (isNetworkAvailable() == false) {

            Toast.makeText(this, getString(R.string.internet_not_available), Toast.LENGTH_LONG)
                .show()
            proceedToNext()
        } else {
            // The date is written in the same CommonUtils format that checkSubscription later
            // parses.
            settings.sharedPreferences.putString(
                "SubscriptionDate", CommonUtils.formatDate(
                    System.currentTimeMillis()
                )
            )
            val navController = Navigation.findNavController(this, R.id.splashGraph)

            if (settings.isSubscribed == false)
                launch(Dispatchers.Main) {
                    navController?.navigate(
                        R.id.action_SplashMain_to_Subscription, null
                    )
                }
        }
    }

    fun waitActivity() {
        // Waits 0.5 s, then, if still online and on SplashMain, waits another 10 s before
        // checking. An ad load or onStop cancels this.
        // The waits run on IO; the navigation lookup and the check, which may start an activity
        // or show a toast, run on Main.
        waitJob = launch(Dispatchers.IO) {
            Timber.d("SplashScreen Stop Before")
            delay(500)
            if (this@SplashScreen.isNetworkAvailable())
                if (withContext(Dispatchers.Main) { getNavLabel(this@SplashScreen, R.id.splashGraph) } == "SplashMain") {
                    Timber.d("SplashScreen Stop")
                    delay(10000)
                    Timber.d("SplashScreen Stop End")
                    withContext(Dispatchers.Main) { checkSubscription() }
                }
        }
    }

    override fun onBackPressed() {
        // Back on the subscription screen continues to the ad or home instead of leaving; on any
        // other screen it closes the splash.
        val currentDestination =getNavLabel(this,R.id.splashGraph)
        if (currentDestination == "Subscription")
            proceedToNext()
         else {
            super.onBackPressed()
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        val decorView = window?.decorView
        decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
        actionBar?.hide()
        supportActionBar?.hide()
        // Cutout mode exists only from API 28, and with it the splash draws into the cutout area
        // on the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            val params = window?.attributes
            params?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Only online users without a subscription start billing here. Everyone else gets
        // checkSubscription after 700 ms, switched back to Main because it may navigate.
        if (isNetworkAvailable() && !settings.isSubscribed) {
            storage.startBillingConnection()
            observeSubscription(this, storage)
        } else {
            launch(Dispatchers.IO) {
                delay(700)
                launch(Dispatchers.Main) {
                    checkSubscription()
                }
            }
        }
    }

    fun openHome() {
        // finish removes the splash so that back from home does not return to it.
        startActivity(createIntent<HomeScreen>().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRestart() {
        Timber.d("Splash onRestart")
        // After a real stop, the wait restarts if the device is online and no ad has loaded yet;
        // otherwise the check runs now.
        if (wasStopped) {
            if (isNetworkAvailable() && !adLoaded)
                waitActivity()
            else
                checkSubscription()
        }
        wasStopped = false
        super.onRestart()
    }

    override fun onStop() {
        super.onStop()
        Timber.d("Splash Stop")
        // Stops a pending wait so the check does not fire while the screen is in the background;
        // onRestart starts the flow again.
        waitJob?.cancel()
        wasStopped = true
    }
}
