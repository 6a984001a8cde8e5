package app.batch.dao;

import fb.d_2;
import function.l_2;

/**
 * Defers SkuDetailsDao.DefaultImpls.insertOrUpdate for owner and request. p1 must be a d_2 or the
 * cast throws.
 */
public final class SuspendOwnerCall implements l_2 {
     final public InAppDetailDao owner;
     final public db.d_2 request;


    @Override
    public final Object m(Object p1){
        return SkuDetailsDao.DefaultImpls.insertOrUpdate(owner,request,(d_2)p1);
    }

    public SuspendOwnerCall(InAppDetailDao owner,db.d_2 request){
        this.owner = owner;
        this.request = request;
    }
}
