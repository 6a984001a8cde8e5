/*
 * Stand-in for Google Mobile Ads' InterstitialAd: a full-screen ad. load() asks the stand-in's ad
 * server, which has no fill, so the callback always gets onAdFailedToLoad and no InterstitialAd is
 * ever handed out.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFillAdServer;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        if (context == null || loadCallback == null) {
            throw new IllegalArgumentException("Context and load callback cannot be null.");
        }
        NoFillAdServer.request(adUnitId, adRequest, loadCallback::onAdFailedToLoad);
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
