package app.batch.dao;

import fb.d_2;
import function.l_2;

/**
 * Defers FolderDao.DefaultImpls.getAllFolderInFolder on the captured id, text and count. p1 must
 * be a d_2 or the cast throws.
 */
public final class StringIntQueryCall implements l_2 {
     final public FolderDaoImpl query;

     final public long id;
     final public String text;
     final public int count;


    @Override
    public final Object m(Object p1) {
        return FolderDao.DefaultImpls.getAllFolderInFolder(query,id,text,count,(d_2)p1);
    }

    public StringIntQueryCall(FolderDaoImpl query,long id,String text,int count){
        this.query = query;
        this.id = id;
        this.text = text;
        this.count = count;
    }
}
