/*
 * Packs a FolderDaoImpl with two long values as a one-argument function; invoke casts its argument
 * to a Continuation and forwards everything to FolderDao.DefaultImpls.checkIsChildFolder.
 */
package app.batch.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class LongLongQueryCall implements Function1 {
     final public FolderDaoImpl query;
     final public long id;
     final public long value;


    @Override
    public final Object invoke(Object p1) {
        return FolderDao.DefaultImpls.checkIsChildFolder(query,id,value,(Continuation)p1);
    }

    public LongLongQueryCall(FolderDaoImpl query,long id,long value){
        this.query = query;
        this.id = id;
        this.value = value;
    }
}
