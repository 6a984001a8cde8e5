/*
 * Swaps one stored BillingDetail for another: m deletes the source record by its key and then
 * inserts target, which by then carries source's id, using the Continuation it receives.
 */
package app.batch.dao;

import lite.fast.scanner.room.database.Entities.BillingDetail;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class SuspendCopyCall implements l_2 {
     final public InAppDetailDao owner;
     final public BillingDetail source;
     final public BillingDetail target;

    @Override
    public final Object m(Object p1) {
        // the target takes over the source's id before it is stored
        target.id = source.id;
        owner.delete(source.key);
        Object value= owner.insert(target,(Continuation)p1);
        // When insert returns COROUTINE_SUSPENDED, that marker is passed straight back so the
        // caller suspends; otherwise i_2.a is returned.
        if (value== a_2.COROUTINE_SUSPENDED)return value;
        else return i_2.a;
    }

    public SuspendCopyCall(InAppDetailDao owner,BillingDetail source,BillingDetail target){
        this.owner = owner;
        this.source = source;
        this.target = target;
    }
}
