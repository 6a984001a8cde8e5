/*
 * When invoked with a Continuation, calls updateOrder on the held DAO with the stored position and
 * the record's startTime. FileRecordDaoImpl's mapping stores startTime in the fileId column. A
 * suspended call passes the suspension marker through unchanged, and any other result becomes
 * Unit.
 */
package app.batch.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import lite.fast.scanner.room.database.Entities.FileRecord;

public final class FileRecordSaveTask implements Function1 {
    public final FileRecordDaoImpl2 dao;
    public final FileRecord fileRecord;
    public final long position;

    public FileRecordSaveTask(FileRecordDaoImpl2 fileRecordDao, long position, FileRecord fileRecord) {
        this.dao = fileRecordDao;
        this.position = position;
        this.fileRecord = fileRecord;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result = this.dao.updateOrder(this.position, this.fileRecord.startTime, (Continuation) obj);
        // Returning COROUTINE_SUSPENDED tells the caller to suspend. The value delivered later on
        // resumption is not converted here.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
