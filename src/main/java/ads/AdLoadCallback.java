package ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Holds the request context so a load result can be placed into the container for slot index.
 * Every field is final and is fixed at construction.
 */
public final class AdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final AdConfig ad;
    public final boolean loaded;
    public final FrameLayout container;
    public final Function1 callback;
    public final AdManager host;
    public final int index;
    public final int requestCode;

    public AdLoadCallback(AdConfig adConfig, boolean loaded, FrameLayout frameLayout, Function1 function1, AdManager adManager, int index, int requestCode) {
        this.ad = adConfig;
        this.loaded = loaded;
        this.container = frameLayout;
        this.callback = function1;
        this.host = adManager;
        this.index = index;
        this.requestCode = requestCode;
    }

    /**
     * Keeps the loaded ad for slot index, then shows it in the container (inflated from the layout
     * requestCode) on the container's thread. loaded tells a banner placement from a full native
     * one in the logged event.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Timber.tag(this.ad.getAdTag() + (this.loaded ? "BannerLoaded" : "NativeLoaded"));
        Timber.d(this.ad.getAdTag() + " native ad loaded");
        NativeAd previous = this.host.nativeAds.put(this.index, nativeAd);
        if (previous != null && previous != nativeAd) {
            previous.destroy();
        }
        this.container.post(new AdDisplayTask(this.host, this.requestCode, this.container, nativeAd, this.callback));
    }
}
