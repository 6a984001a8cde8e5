/*
 * Inserts or replaces one BillingDetail row. InAppDetailDao.insertDetail runs it as a Callable
 * through CoroutinesRoom.execute, and it wraps the adapter insert in its own transaction off the
 * main thread.
 */
package app.batch.dao;

import kotlin.Unit;
import lite.fast.scanner.room.database.Entities.BillingDetail;

import java.util.concurrent.Callable;

public class InsertDetailTask implements Callable<Unit> {
    public final InAppDetailDao dao;
    public final BillingDetail skuInfo;

    public InsertDetailTask(InAppDetailDao dao, BillingDetail skuInfo) {
        this.dao = dao;
        this.skuInfo = skuInfo;
    }

    @Override
    public Unit call() {
        this.dao.database.assertNotMainThread();
        this.dao.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            this.dao.insertionAdapter.insert(this.skuInfo);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }

}
