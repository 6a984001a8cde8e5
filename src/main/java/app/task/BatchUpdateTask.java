/*
 * Holds a deferred call that, when invoked, passes the captured entries and the holder's enabled
 * flag to the holder's store, then returns the shared unit value.
 */
package app.task;

import db.Unit2;

import java.util.List;

import jf.Entry;

import function.Function0;

import mb.Lambda;

public final class BatchUpdateTask extends Lambda implements Function0 {

    public final StateHolder holder;
    public final List<Entry> entries;

    public BatchUpdateTask(StateHolder holder, List<Entry> entries) {
        super(0);
        this.holder = holder;
        this.entries = entries;
    }

    @Override
    public Object invoke() {
        // The flag is read when the task runs, not when it is built, so later changes to
        // holder.enabled take effect.
        this.holder.store.update(this.entries, this.holder.enabled);
        return Unit2.INSTANCE;
    }
}
