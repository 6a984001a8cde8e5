package callbacks

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import lite.fast.scanner.pdf.reader.Utils.Ads.AppOpenManager
import timber.log.Timber

/**
 * Follows the app-open ad that AppOpenManager shows: marks it showing, and once it is closed (or
 * could not be shown) drops it and asks for the next one.
 */
class AdShowCallback(private val manager: AppOpenManager) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        manager.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() {
        manager.ad = null
        manager.isShowingAd = false
        manager.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Timber.d("OpenAppAd failed to show: $adError")
        manager.ad = null
        manager.isShowingAd = false
    }
}
