/*
 * Holds a FolderDaoImpl, an id, a string and a count as a one-argument function; invoke casts its
 * argument to a Continuation and passes all four values with it to
 * FolderDao.DefaultImpls.getAllFolderInFolder, returning that call's result.
 */
package app.batch.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class StringIntQueryCall implements Function1 {
     final public FolderDaoImpl query;

     final public long id;
     final public String text;
     final public int count;


    @Override
    public final Object invoke(Object p1) {
        return FolderDao.DefaultImpls.getAllFolderInFolder(query,id,text,count,(Continuation)p1);
    }

    public StringIntQueryCall(FolderDaoImpl query,long id,String text,int count){
        this.query = query;
        this.id = id;
        this.text = text;
        this.count = count;
    }
}
