/*
 * Runnable that shows one loaded native ad inside a container view. AdLoadCallback posts it to the
 * container, so run executes on the container's thread. It inflates an ad layout through the host,
 * fills the layout with NativeAdBinder, and swaps it into the container. The callback receives the
 * ad only once it is on screen.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.functions.Function1;

public final class AdDisplayTask implements Runnable {
    public final AdManager host;
    /**
     * Layout selector passed to AdManager.inflateNativeContainer; AdLoadCallback supplies its
     * requestCode here.
     */
    public final int index;
    public final FrameLayout container;
    public final NativeAd ad;
    public final Function1 callback;

    @Override // java.lang.Runnable
    public final void run() {
        AdManager host = this.host;
        int index = this.index;
        FrameLayout frameLayout = this.container;
        NativeAd ad = this.ad;
        Function1 function1 = this.callback;
        // When inflation returns null, nothing changes: the container keeps its old views and
        // visibility, and the callback is not invoked.
        NativeAdView adView = host.inflateNativeContainer(index);
        if (adView != null) {
            // Clears any previously shown ad, so the container holds only the new view.
            frameLayout.removeAllViews();
            NativeAdBinder.populateNativeAd(ad, adView);
            frameLayout.addView(adView);
            frameLayout.setVisibility(View.VISIBLE);
            if (function1 != null) {
                function1.invoke(ad);
            }
        }
    }

    public AdDisplayTask(AdManager adManager, int index, FrameLayout frameLayout, NativeAd nativeAd, Function1 function1) {
        this.host = adManager;
        this.index = index;
        this.container = frameLayout;
        this.ad = nativeAd;
        this.callback = function1;
    }
}
