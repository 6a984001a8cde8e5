package ads;

import android.view.View;
import android.widget.FrameLayout;

public final class AdDisplayTask implements Runnable {
    public final AdManager host;
    public final int index;
    public final FrameLayout container;
    public final n6.b_2 ad;
    public final lb.l_2 callback;

    @Override // java.lang.Runnable
    public final void run() {
        AdManager host = this.host;
        int index = this.index;
        FrameLayout frameLayout = this.container;
        n6.b_2 ad = this.ad;
        lb.l_2 function1 = this.callback;
        // If no view is inflated for this index, the container is left untouched and the callback
        // is not run.
        n6.d_2 adView = host.inflateNativeContainer(index);
        if (adView != null) {
            // Clearing first keeps the container to a single ad view.
            frameLayout.removeAllViews();
            NativeAdBinder.populateNativeAd(ad, adView);
            frameLayout.addView(adView);
            frameLayout.setVisibility(View.VISIBLE);
            if (function1 != null) {
                // The callback runs only after the ad is shown, and only when one was given.
                function1.m(ad);
            }
        }
    }

    public AdDisplayTask(AdManager adManager, int index, FrameLayout frameLayout, n6.b_2 nativeAd, lb.l_2 function1) {
        this.host = adManager;
        this.index = index;
        this.container = frameLayout;
        this.ad = nativeAd;
        this.callback = function1;
    }
}
