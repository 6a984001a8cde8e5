package app.batch.dao;

import fb.d_2;
import function.l_2;

/**
 * Defers FolderDao.DefaultImpls.checkIsChildFolder on the captured fields. p1 must be a d_2 or the
 * cast throws.
 */
public final class LongLongQueryCall implements l_2 {
     final public FolderDaoImpl query;
     final public long id;
     final public long value;


    @Override
    public final Object m(Object p1) {
        return FolderDao.DefaultImpls.checkIsChildFolder(query,id,value,(d_2)p1);
    }

    public LongLongQueryCall(FolderDaoImpl query,long id,long value){
        this.query = query;
        this.id = id;
        this.value = value;
    }
}
