package ads

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Ad state shared by every screen (one instance, EmptyStoreModule): the interstitial loaded last
 * and not yet shown, so a later screen can show what an earlier one loaded.
 */
class AdRepository {
    var interstitialAd: InterstitialAd? = null
}
