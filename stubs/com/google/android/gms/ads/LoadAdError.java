/*
 * Stand-in for Google Mobile Ads' LoadAdError: why an ad request ended without an ad.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
