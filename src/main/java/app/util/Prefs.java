/*
 * Wrapper around the default SharedPreferences with a lazily created shared instance, a boolean
 * reader and writers that save through apply().
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Objects;

public class Prefs {

    public static Prefs instance;

    public SharedPreferences prefs;

    public Prefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The first caller's context builds the instance; later contexts are ignored and the cached
     * instance is returned.
     */
    public static Prefs getInstance(Context context) {

        if (null != instance) {
            return instance;
        }
        instance = new Prefs(context);
        return instance;
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        Objects.requireNonNull(value);
        // apply() updates the in-memory values at once and writes to storage asynchronously,
        // without reporting failure.
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
