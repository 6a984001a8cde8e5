/*
 * Works like FileListInserter but for replacement. invoke forwards the stored DAO, file list and
 * group id, plus the Continuation it is given, to BatchDao's default replaceFiles, so
 * withTransaction can run that call as one unit.
 */
package app.batch.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FileListReplacer implements Function1 {
    public final FileRecordDaoImpl dao;
    public final List files;
    public final long groupId;

    public FileListReplacer(FileRecordDaoImpl fileRecordDao, List list, long groupId) {
        this.dao = fileRecordDao;
        this.files = list;
        this.groupId = groupId;
    }

    @Override
    public final Object invoke(Object obj) {
        return BatchDao.DefaultImpls.replaceFiles(this.dao, this.files, this.groupId, (Continuation) obj);
    }
}
