/*
 * Wraps an InAppDetailDao and a Pair as a one-argument function; invoke forwards both, with its
 * argument cast to a Continuation, to SkuDetailsDao.DefaultImpls.insertOrUpdate.
 */
package app.batch.dao;

import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SuspendOwnerCall implements Function1 {
     final public InAppDetailDao owner;
     final public Pair request;


    @Override
    public final Object invoke(Object p1){
        return SkuDetailsDao.DefaultImpls.insertOrUpdate(owner,request,(Continuation)p1);
    }

    public SuspendOwnerCall(InAppDetailDao owner,Pair request){
        this.owner = owner;
        this.request = request;
    }
}
