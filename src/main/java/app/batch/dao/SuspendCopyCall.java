package app.batch.dao;

import app.model.SkuInfo;
import db.i_2;
import fb.d_2;
import coroutines.a_2;
import function.l_2;

/**
 * Replaces the stored source with target. target is changed in place, so the caller's object sees
 * the new id.
 */
public final class SuspendCopyCall implements l_2 {
     final public InAppDetailDao owner;
     final public SkuInfo source;
     final public SkuInfo target;

    @Override
    public final Object m(Object p1) {
        // the target takes over the source's id before it is stored
        target.id = source.id;
        // source is removed by key before target is inserted. The result of delete is not checked.
        owner.delete(source.key);
        Object value= owner.insert(target,(d_2)p1);
        // A suspended insert passes its marker straight up. Otherwise i_2.a is returned, whatever
        // insert produced.
        if (value== a_2.COROUTINE_SUSPENDED)return value;
        else return i_2.a;
    }

    public SuspendCopyCall(InAppDetailDao owner,SkuInfo source,SkuInfo target){
        this.owner = owner;
        this.source = source;
        this.target = target;
    }
}
