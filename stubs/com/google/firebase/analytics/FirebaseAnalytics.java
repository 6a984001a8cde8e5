/*
 * Stand-in for Firebase Analytics' FirebaseAnalytics (no registry here serves it): events are
 * kept in memory, in the order they were logged, instead of being sent to a server. loggedEvents()
 * is the stand-in's own reading hook (not part of the library's API), for tests.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Records the event; the parameters are copied, as the library does before it queues them. */
    public void logEvent(String name, Bundle params) {
        if (name == null || name.isEmpty()) {
            return;
        }
        events.add(new Event(name, params == null ? null : new Bundle(params)));
    }

    /** The stand-in's hook: a copy of the events logged so far. */
    public List<Event> loggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** One logged event (the stand-in's record of it). */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
