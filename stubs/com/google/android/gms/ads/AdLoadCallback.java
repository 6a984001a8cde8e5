/*
 * Stand-in for Google Mobile Ads' AdLoadCallback: told once whether a full-screen ad loaded.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
