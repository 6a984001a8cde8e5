/*
 * Stand-in for Google Mobile Ads' AdActivity, the activity a full-screen ad is shown in. The
 * stand-in serves no ad, so nothing starts it; the app only tests whether the current activity is
 * one.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
