/*
 * Timber tree that forwards each log message to Firebase Analytics as an event named by its tag,
 * with the message stored under that same key.
 */
package app.util;

import android.os.Bundle;


import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AnalyticsLogTree extends Timber.Tree {

    public final FirebaseAnalytics analytics;

    public AnalyticsLogTree(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {

        Intrinsics.checkNotNullParameter(message, "message");

        // Untagged messages are dropped, and the priority and throwable are never sent.
        if (tag == null) {
            return;
        }
        // An exception while building or logging the event is swallowed, so it does not reach the
        // code that logged.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(tag, message);
            analytics.logEvent(tag, bundle);
        } catch (Exception ignored) {
        }
    }
}
