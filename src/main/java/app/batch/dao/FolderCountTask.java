package app.batch.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Wraps FolderDao's default updateFolderCount as a one-argument function, passing the folder id
 * unchanged.
 */
public final class FolderCountTask implements Function1 {
    public final FolderDaoImpl dao;
    public final long folderId;

    public FolderCountTask(FolderDaoImpl folderDao, long folderId) {
        this.dao = folderDao;
        this.folderId = folderId;
    }

    @Override
    public final Object invoke(Object obj) {
        return FolderDao.DefaultImpls.updateFolderCount(this.dao, this.folderId, (Continuation) obj);
    }
}
