/*
 * Full-screen ad callback tied to one placement and one slot index of the host AdManager. When the
 * user closes the ad, it logs the close, frees that slot and resumes the caller.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class AdListener extends FullScreenContentCallback {

    public final AdPlacement placement;

    /**
     * Continuation run after the ad is dismissed, usually whatever the ad interrupted.
     */
    public final Function0<Unit> callback;
    public final AdManager host;
    public final int index;

    public AdListener(AdPlacement adPlacement, AdManager adManager, int i, Function0<Unit> function0) {
        this.placement = adPlacement;
        this.host = adManager;
        this.index = i;
        this.callback = function0;
    }

    @Override
    public void onAdShowedFullScreenContent() {}

    // Ad closed by the user: frees the loaded slot and resumes the caller
    @Override
    public void onAdDismissedFullScreenContent() {
        // Timber.tag applies only to the next log call, so the debug line below is tagged with the
        // placement's adTag plus "Closed".
        Timber.tag(this.placement.adTag + "Closed");
        Timber.d(this.placement.adTag + " Ad Mob ad Closed By User");
        // The slot is cleared before the callback runs, so the caller resumes with that index
        // already freed.
        this.host.loadedAds.put(this.index, null);
        this.callback.invoke();
    }
}
