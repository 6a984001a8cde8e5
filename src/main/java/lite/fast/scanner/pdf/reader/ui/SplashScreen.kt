package lite.fast.scanner.pdf.reader.ui

import ads.CheckAndLoadInterstitialCoroutine
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import app.compat.CommonUtils
import common.createIntent
import databinding.SplashScreenBinding
import extensions.getNavLabel
import extensions.observeSubscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.locale.LocaleActivity
import logging.AppLogger
import util.isNetworkAvailable
import java.util.Date
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

class SplashScreen : LocaleActivity(false) {

    /**
     * Set in onStop and cleared in onRestart, so the restart logic runs only after a real stop.
     */
    var wasStopped = false
    // Cancelled by adLoadedCallback once an ad has loaded
    private var waitJob: Job? = null
    var adLoaded = false
    private val binding: SplashScreenBinding by lazy { SplashScreenBinding.inflate(layoutInflater) }
    /**
     * A load that arrives while finishing is ignored. Cancelling waitJob keeps the timed wait from
     * running checkSubscription a second time.
     */
    val adLoadedCallback: () -> Unit = {
        AppLogger.log("Ad Loaded $isFinishing")
        if (!isFinishing) {
            adLoaded = true
            waitJob?.cancel()
            checkSubscription()
        }
    }

    private fun proceedToNext() {
        val subscribed = settings.isSubscribed
        // The interstitial is tried only for unsubscribed users with a connection. Everyone else
        // goes straight home.
        if (!subscribed && isNetworkAvailable(this))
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
            findNavController(R.id.splashGraph).currentDestination?.label
        // Nothing happens while the subscription screen is already showing.
        if (currentDestination != "Subscription") {
            if (!settings.isSubscribed && isNetworkAvailable(this)) {
                var finalTime = false
                // The subscription screen is shown again only once the stored date has passed
                if (settings.subscriptionDate != null) {
                    // Formatting and re-parsing now drops whatever the date format does not keep,
                    // so both sides compare at the same precision.
                    val dateNow =
                        CommonUtils.parseDate(CommonUtils.formatDate(System.currentTimeMillis()))
                    finalTime =
                        dateNow.after(settings.subscriptionDate?.let { CommonUtils.parseDate(it) })
                    // Until the current date is strictly after the stored one, skip the
                    // subscription screen and continue.
                    if (finalTime == false) {
                        proceedToNext()
                        return
                    }
                    AppLogger.log("SubscriptionDate ${settings.subscriptionDate} ${settings.subscriptionDate?.let {
                        CommonUtils.parseDate(
                            it
                        ).time
                    }} $dateNow")
                }

                // Also reached when no date is stored yet.
                showSubscriptionFragment()

            } else {
                openHome()
            }
        }

    }

    private fun showSubscriptionFragment() {
        if (settings.remoteAdSettings.subscription_Remote.show == false) {
            proceedToNext()
            return
        }
        if (isNetworkAvailable(this) == false) {

            Toast.makeText(this, getString(R.string.internet_not_available), Toast.LENGTH_LONG)
                .show()
            proceedToNext()
        } else {
            // Today's date is stored before navigating, so the check above holds the screen back
            // until a later date.
            settings.sharedPreferences.saveString(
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

    private fun waitActivity() {
        // Waits 0.5 s, then, if still online and on SplashMain, waits another 10 s before
        // checking. An ad load or onStop cancels this.
        waitJob = launch(Dispatchers.IO) {
            AppLogger.log("SplashScreen Stop Before")
            delay(500)
            if (isNetworkAvailable(this@SplashScreen))
                if (getNavLabel(this@SplashScreen, R.id.splashGraph) == "SplashMain") {
                    AppLogger.log("SplashScreen Stop")
                    delay(10000)
                    AppLogger.log("SplashScreen Stop End")
                    checkSubscription()
                }
        }
    }

    override fun onBackPressed() {
        val currentDestination =getNavLabel(this,R.id.splashGraph)
        // Back on the subscription screen continues the normal flow instead of leaving the app.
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
        // The cutout mode attribute exists only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            val params = window?.attributes
            params?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // With a connection and no subscription, the next step waits on the storage observer.
        // Otherwise the check runs on Main after 700 ms.
        if (isNetworkAvailable(this) && !settings.isSubscribed) {
            storage.load()
            observeSubscription(storage)
        } else {
            launch(Dispatchers.IO) {
                delay(700)
                launch(Dispatchers.Main) {
                    checkSubscription()
                }
            }
        }
    }

    private fun openHome() {
        startActivity(createIntent<HomeScreen>().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRestart() {
        AppLogger.log("Splash onRestart")
        if (wasStopped) {
            // After a stop, restart the wait if online and no ad has loaded yet. Otherwise check
            // immediately.
            if (isNetworkAvailable(this) && !adLoaded)
                waitActivity()
            else
                checkSubscription()
        }
        wasStopped = false
        super.onRestart()
    }

    override fun onStop() {
        super.onStop()
        AppLogger.log("Splash Stop")
        // Stops the timed check from firing while the screen is in the background.
        waitJob?.cancel()
        wasStopped = true
    }
}
