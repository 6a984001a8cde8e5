/*
 * Pairs a new cache store with an enabled flag that starts true; the marker constructor just
 * delegates to the no-argument one.
 */
package app.task;

import mb.ConstructorMarker;

public final class StateHolder {

    public final CacheStore store;
    public boolean enabled;

    public StateHolder(ConstructorMarker marker) {
        this();
    }

    public StateHolder() {
        this.store = new CacheStore();
        this.enabled = true;
    }

}
