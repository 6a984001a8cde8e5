/*
 * Loads and shows an app-open ad when the app process comes back to the foreground. Construction
 * registers the manager for activity callbacks and process lifecycle events, so currentActivity
 * follows the latest started or resumed activity. On process start, onStart waits half a second,
 * then on the main thread checks the purchase preferences before calling showAdIfAvailable. That
 * method shows the cached ad over an eligible activity, or else calls loadAd, which stores the
 * loaded ad and its load time for the next attempt.
 */
package lite.fast.scanner.pdf.reader.Utils.Ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.compat.isAdShowing
import app.util.Prefs
import callbacks.AdShowCallback
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.FastScanLiteApp
import lite.fast.scanner.pdf.reader.ui.CameraScreen
import lite.fast.scanner.pdf.reader.ui.SplashScreen
import timber.log.Timber
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.isNetworkAvailable

/**
 * enabled is read only in onStart, where false stops showing but not loading.
 */
class AppOpenManager(
    private val app: FastScanLiteApp,
    val enabled: Boolean
) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Filled by the load callback, and together with loadTime it decides isAdAvailable.
     */
    var ad: AppOpenAd? = null
    var isShowingAd = false
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Epoch milliseconds of the last load, 0 until then, when ad is still null anyway.
     */
    private var loadTime: Long = 0
    /**
     * The activity an ad would be shown over, or null after any activity is destroyed.
     */
    private var currentActivity: Activity? = null

    init {
        Timber.d("Init App")
        // Activity callbacks supply the target activity, and the process observer supplies the
        // foreground event.
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this)
    }

    fun loadAd() {
        Timber.d("Request OpenAppAd is Loaded fetch Ad")
        // A fresh cached ad ends the call, so repeated foreground events don't stack requests.
        if (isAdAvailable) {
            return;
        }
        Timber.d("Request OpenAppAd is Loaded fetch Ad1")
        if (!app.isNetworkAvailable()) {
            return;
        }
        Timber.d("Request OpenAppAd is Loaded fetch Ad2")
        // Failures are ignored and ad keeps its old value, so a later showAdIfAvailable call
        // retries.
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                this@AppOpenManager.ad = ad
                // Lets isAdAvailable expire the ad: loaded at time T, it stays usable until T +
                // 14,400,000 ms.
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(error: LoadAdError) {

            }

        }
        val request = AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build()
        Timber.d("Request OpenAppAd is Loaded fetch Ad3")
        Timber.tag("AdMobOpen Ad")
        Timber.d("OpenAppAd")
        // Loading is asynchronous, so this call never shows anything, and the result arrives only
        // through loadCallback.
        AppOpenAd.load(
            app,
            app.getString(R.string.OpenApp_AdMob),
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback!!
        )
    }

    // A loaded ad is only used within four hours of loading
   val isAdAvailable: Boolean
        get() = ad != null && Date().time - loadTime < 3600 * 4 * 1000

    fun showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable) {
            val callback: AdShowCallback = AdShowCallback(this)
            ad?.setFullScreenContentCallback(callback)
            Timber.d("Request OpenAppAd is Loaded")
            // Shows only over a known activity that is not the splash screen, the camera screen or
            // the ad SDK's own activity.
            if (currentActivity != null && currentActivity !is SplashScreen && currentActivity !is CameraScreen && currentActivity !is AdActivity) {
                Timber.d("Request OpenAppAd is Loaded1")
                // A second guard on isAdShowing, separate from this manager's isShowingAd flag.
                if (!isAdShowing) {
                    Timber.d("Request OpenAppAd is Loaded2")
                    ad?.show(currentActivity!!)
                }
            }
        } else {
            // Also reached while an ad is showing, and loadAd then returns at once if the cached
            // ad is still fresh.
            loadAd()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Waits 500 ms on an IO thread, then moves to the main thread to show the ad.
        CoroutineScope(Dispatchers.IO).launch {
            Timber.d("Stop Before AppOpenManager start")
            delay(500L)
            Timber.d("Stop after AppOpenManager end")
            launch(Dispatchers.Main) {
                Timber.d("OnStart App $isShowingAd")
                val isSubscription = Prefs.getInstance(app).prefs.getBoolean("Subscription", false);
                // Either the Subscription or the IN_APP preference being true suppresses the ad,
                // with no load either.
                if (!isSubscription && !Prefs.getInstance(app).prefs.getBoolean("IN_APP", false)) {
                    if (isShowingAd) {
                        return@launch;
                    }
                    runCatching {
                        enabled
                    }.onSuccess {
                        Log.e("AppOpenManager", it.toString())
                        if (it) {
                            showAdIfAvailable()
                        }
                    }.onFailure {
                        it.printStackTrace()
                        showAdIfAvailable()
                    }

                }
            }
        }


    }


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Set on both start and resume so the newest foreground activity becomes the target.
        Timber.d("Activity Name " + activity.javaClass.simpleName)
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Any destroyed activity clears the target, so nothing shows until the next start or
        // resume.
        currentActivity = null
    }


}
