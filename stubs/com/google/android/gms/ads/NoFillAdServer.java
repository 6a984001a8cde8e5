/*
 * Part of the Google Mobile Ads stand-in, not of the library's API: the "ad server" behind every
 * request. It has no inventory, so each request ends, on the main thread as the library reports
 * it, in a no-fill error and every caller goes on as with no ad.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFillAdServer {
    public static final String DOMAIN = "com.google.android.gms.ads";

    private NoFillAdServer() {
    }

    /** Answers one request for adUnitId: hands a no-fill error to onFailure on the main thread. */
    public static void request(String adUnitId, AdRequest request, FailureSink onFailure) {
        if (adUnitId == null || adUnitId.isEmpty() || request == null) {
            deliver(onFailure, new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request.", DOMAIN));
            return;
        }
        deliver(onFailure, new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN));
    }

    private static void deliver(FailureSink onFailure, LoadAdError error) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.onFailure(error));
    }

    public interface FailureSink {
        void onFailure(LoadAdError error);
    }
}
