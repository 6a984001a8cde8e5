package ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.camera.capture.ScreenCallbackHandler
import app.compat.isAdShowing
import app.util.Prefs
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import lite.fast.scanner.pdf.basicfunctionality.RemoteConfigLite.RemoteAdSettings
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import timber.log.Timber
import util.isNetworkAvailable

/**
 * The ads of one screen: reads the remote ad settings, loads interstitial and native ads for a
 * placement and shows them. Subscribers and devices without a network get no ad, and a screen
 * whose ad does not load (or is not shown) goes on by itself.
 *
 * Interstitials are kept by slot index in loadedAds until shown; the one loaded last is also kept
 * in the shared AdRepository, so the next screen can show it.
 */
class AdManager(
    val context: Context,
    val sharedPreferences: Prefs,
    @JvmField val remoteConfig: FirebaseRemoteConfig,
    val adsRepository: AdRepository
) : ViewModel() {

    /** Loaded interstitials by slot index; AdListener sets a slot back to null once its ad closes. */
    @JvmField
    val loadedAds = HashMap<Int, InterstitialAd?>()

    /** Loaded native ads by placement (its ordinal), reused until the screen is cleared. */
    @JvmField
    val nativeAds = HashMap<Int, NativeAd>()

    /** Whether each placement has an ad ready (see updateAdLoadingState). */
    private val adLoadedState = HashMap<AdPlacement, Boolean>()

    /** The ad source priority the remote settings give the next request. */
    var adsPriority: Int = 0
        private set

    /** A subscriber sees no ads. A missing flag reads as not subscribed. */
    val isSubscribed: Boolean
        get() = sharedPreferences.prefs.getBoolean("Subscription", false)

    /** The day the subscription offer was last shown (CommonUtils.formatDate), or null if never. */
    val subscriptionDate: String?
        get() = sharedPreferences.prefs.getString("SubscriptionDate", null)

    /**
     * The ad settings in force: the remote config's "FastScanLite_Remote_Release" JSON, or the
     * built-in RemoteAdSettings when it is missing or unreadable.
     */
    val remoteAdSettings: RemoteAdSettings
        get() = runCatching {
            Gson().fromJson(remoteConfig.getString(REMOTE_AD_SETTINGS_KEY), RemoteAdSettings::class.java)
        }.getOrNull() ?: RemoteAdSettings()

    /**
     * Fetches and activates the remote config, then delivers the ad settings in force (fetched
     * or not). A failed fetch is only logged by ScreenCallbackHandler; the settings still arrive.
     */
    fun fetchRemoteAdSettings(): LiveData<RemoteAdSettings> {
        val settingsData = MutableLiveData<RemoteAdSettings>()
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { settingsData.postValue(remoteAdSettings) }
            .addOnFailureListener(ScreenCallbackHandler(this))
        return settingsData
    }

    /** Sets the ad source priority (RemoteAdDetails.priority) for the next requests. */
    fun setPriority(priority: Int) {
        adsPriority = priority
    }

    /**
     * Records whether placement has an ad ready. false (the default) drops what was recorded, so
     * the next loadAd requests a fresh ad.
     */
    fun updateAdLoadingState(placement: AdPlacement, isLoaded: Boolean = false) {
        adLoadedState[placement] = isLoaded
    }

    /**
     * Loads an interstitial for placement into slot index. onLoaded runs once it is ready (at once
     * when the slot already holds a ready ad); onClosed runs when the user closes it after it was
     * shown. With retry, a failed request is repeated until placement.loadCount requests were
     * made. Nothing is requested for a subscriber or without a network, and no callback runs then.
     */
    @JvmOverloads
    fun loadAd(
        placement: AdPlacement,
        index: Int,
        retry: Boolean = true,
        onLoaded: (() -> Unit)? = null,
        onClosed: () -> Unit
    ) {
        if (isSubscribed || !context.isNetworkAvailable()) {
            return
        }
        if (adLoadedState[placement] == true && loadedAds[index] != null) {
            onLoaded?.invoke()
            return
        }
        requestInterstitial(placement, index, if (retry) maxOf(placement.loadCount, 1) else 1, onLoaded, onClosed)
    }

    private fun requestInterstitial(
        placement: AdPlacement,
        index: Int,
        attemptsLeft: Int,
        onLoaded: (() -> Unit)?,
        onClosed: () -> Unit
    ) {
        val adUnit = placement.labelRes?.let { context.getString(it) } ?: return
        Timber.tag(placement.adTag + "Request")
        Timber.d("${placement.adTag} interstitial requested, priority $adsPriority")
        InterstitialAd.load(context, adUnit, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // Closing the ad frees the slot, clears the showing flag and resumes the caller.
                ad.fullScreenContentCallback = AdListener(placement, this@AdManager, index) {
                    isAdShowing = false
                    onClosed()
                }
                loadedAds[index] = ad
                adsRepository.interstitialAd = ad
                updateAdLoadingState(placement, true)
                Timber.tag(placement.adTag + "Loaded")
                Timber.d("${placement.adTag} interstitial loaded")
                onLoaded?.invoke()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                updateAdLoadingState(placement, false)
                Timber.tag(placement.adTag + "Failed")
                Timber.d("${placement.adTag} interstitial failed: $error")
                if (attemptsLeft > 1 && !isSubscribed && context.isNetworkAvailable()) {
                    requestInterstitial(placement, index, attemptsLeft - 1, onLoaded, onClosed)
                }
            }
        })
    }

    /** Inflates layoutRes as the view a native ad is shown in; null when its root is no NativeAdView. */
    fun inflateNativeContainer(layoutRes: Int): NativeAdView? =
        LayoutInflater.from(context).inflate(layoutRes, null) as? NativeAdView

    override fun onCleared() {
        nativeAds.values.forEach { it.destroy() }
        nativeAds.clear()
        super.onCleared()
    }

    companion object {
        const val REMOTE_AD_SETTINGS_KEY = "FastScanLite_Remote_Release"

        /**
         * Shows the interstitial in slot index on callerActivity after delayMillis. onResult gets
         * true when the ad is shown (the slot's onClosed takes over when the user closes it) and
         * false when there is none to show (subscriber, empty slot, another full-screen ad on
         * screen unless force, or the activity finishing): the caller then goes on by itself.
         */
        @JvmStatic
        @JvmOverloads
        fun showInterstitialAd(
            settings: AdManager,
            callerActivity: Activity,
            index: Int = 0,
            force: Boolean = false,
            delayMillis: Long = 0L,
            onResult: (Boolean) -> Unit
        ) {
            val ad = settings.loadedAds[index]
            if (settings.isSubscribed || ad == null || (isAdShowing && !force) || callerActivity.isFinishing) {
                onResult(false)
                return
            }
            Handler(Looper.getMainLooper()).postDelayed({
                if (callerActivity.isFinishing) {
                    onResult(false)
                } else {
                    // An ad is shown once: the shared repository lets go of it too.
                    if (settings.adsRepository.interstitialAd === ad) {
                        settings.adsRepository.interstitialAd = null
                    }
                    isAdShowing = true
                    ad.show(callerActivity)
                    onResult(true)
                }
            }, delayMillis)
        }

        /**
         * Shows a native ad for placement in container, inflated from layoutRes. A native ad this
         * screen loaded before is shown again unless isReload; otherwise one is requested. With
         * isShowLabel the container shows an "Ad" label while the request runs; a request that
         * fails leaves the container empty and gone. onAdLoaded runs once the ad is shown.
         */
        @JvmStatic
        @JvmOverloads
        fun showNativeAd(
            settings: AdManager,
            container: FrameLayout,
            layoutRes: Int,
            placement: AdPlacement,
            isBanner: Boolean,
            isShowLabel: Boolean,
            onAdLoaded: ((NativeAd) -> Unit)? = null,
            isReload: Boolean = false
        ) {
            if (settings.isSubscribed) {
                container.removeAllViews()
                container.visibility = View.GONE
                return
            }
            val slot = placement.ordinal
            val kept = settings.nativeAds[slot]
            if (kept != null && !isReload) {
                container.post(AdDisplayTask(settings, layoutRes, container, kept, onAdLoaded))
                return
            }
            if (!settings.context.isNetworkAvailable()) {
                return
            }
            val adUnit = placement.labelRes?.let { settings.context.getString(it) } ?: return
            if (isShowLabel) {
                container.removeAllViews()
                container.addView(TextView(container.context).apply {
                    setText(R.string.ad_label)
                    gravity = Gravity.CENTER
                })
                container.visibility = View.VISIBLE
            }
            Timber.tag(placement.adTag + "Request")
            Timber.d("${placement.adTag} native requested, priority ${settings.adsPriority}")
            AdLoader.Builder(settings.context, adUnit)
                .forNativeAd(AdLoadCallback(placement, isBanner, container, onAdLoaded, settings, slot, layoutRes))
                .withAdListener(object : com.google.android.gms.ads.AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Timber.tag(placement.adTag + "Failed")
                        Timber.d("${placement.adTag} native failed: $loadAdError")
                        container.removeAllViews()
                        container.visibility = View.GONE
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }
}
