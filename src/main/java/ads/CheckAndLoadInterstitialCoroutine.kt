package ads

import android.app.Activity
import app.compat.isAdShowing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Shows the interstitial the repository holds, if any, on activity; otherwise runs proceedNext at
 * once. A shown ad carries its own close callback (set when it was loaded), which goes on from
 * there. With consume, the ad is taken out of the repository when shown, so it is shown once.
 */
class CheckAndLoadInterstitialCoroutine(
    private val repository: AdRepository,
    private val proceedNext: () -> Unit,
    private val consume: Boolean,
    private val activity: Activity
) {
    /** Reads the repository off the main thread, then shows or goes on from the caller's thread. */
    suspend fun executeOnIO() {
        val ad = withContext(Dispatchers.IO) { repository.interstitialAd }
        if (ad == null || activity.isFinishing || isAdShowing) {
            Timber.d("CheckAndLoadInterstitial no ad to show")
            proceedNext()
            return
        }
        if (consume) {
            repository.interstitialAd = null
        }
        isAdShowing = true
        ad.show(activity)
    }
}
