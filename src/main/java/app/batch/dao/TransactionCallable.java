package app.batch.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class TransactionCallable implements Callable {
     final public FolderDaoImpl database;
     final public long key;

    @Override
    public Object call() {
        SupportSQLiteStatement updateCountPathStatement = database.__preparedStmtOfUpdateTheCount.acquire();
        // The same key fills both placeholders of the count statement, at slots 1 and 2.
        updateCountPathStatement.bindLong(1,key);
        updateCountPathStatement.bindLong(2,key);
        database.__db.assertNotMainThread();
        database.__db.beginTransaction();
        // database.setTransactionSuccessful() is reached only if L() returns without throwing. database.endTransaction() and the
        // release run either way.
        try {
            updateCountPathStatement.executeUpdateDelete();
            database.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.__db.endTransaction();
            // hand the shared statement back so it can be reused
            database.__preparedStmtOfUpdateTheCount.release(updateCountPathStatement);
        }
    }

    public TransactionCallable(FolderDaoImpl database,long key){
        this.database = database;
        this.key = key;
    }
}
