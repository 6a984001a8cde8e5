/*
 * Holds a deferred call that, when invoked, resets the given store's state and returns the shared
 * unit value.
 */
package app.task;

import db.Unit2;

import function.Function0;

import mb.Lambda;

public final class ResetTask extends Lambda implements Function0 {

    public final CacheStore store;

    public ResetTask(CacheStore store) {
        super(0);
        this.store = store;
    }

    @Override
    public Object invoke() {
        this.store.state.reset();
        return Unit2.INSTANCE;
    }
}
