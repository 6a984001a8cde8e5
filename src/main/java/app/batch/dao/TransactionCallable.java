package app.batch.dao;

import db.i_2;
import m2.f_2;

import java.util.concurrent.Callable;

public class TransactionCallable implements Callable {
     final public FolderDaoImpl database;
     final public long key;

    @Override
    public Object call() {
        f_2 updateCountPathStatement = database.updateCountStatement.a();
        // The same key fills both placeholders of the count statement, at slots 1 and 2.
        updateCountPathStatement.v0(1,key);
        updateCountPathStatement.v0(2,key);
        database.database.a();
        database.database.i();
        // database.n() is reached only if L() returns without throwing. database.j() and the
        // release run either way.
        try {
            updateCountPathStatement.L();
            database.database.n();
            return i_2.a;
        } finally {
            database.database.j();
            // hand the shared statement back so it can be reused
            if (updateCountPathStatement == database.updateCountStatement.c) {
                database.updateCountStatement.a.set(false);
            }
        }
    }

    public TransactionCallable(FolderDaoImpl database,long key){
        this.database = database;
        this.key = key;
    }
}
