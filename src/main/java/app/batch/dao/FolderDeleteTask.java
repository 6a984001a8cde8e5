package app.batch.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Wraps FolderDao's default deleteFolder as a one-argument function, passing type unchanged.
 */
public final class FolderDeleteTask implements Function1 {
    public final FolderDaoImpl repository;
    public final long type;

    public FolderDeleteTask(FolderDaoImpl folderRepository, long type) {
        this.repository = folderRepository;
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        return FolderDao.DefaultImpls.updateFolderCount(this.repository, this.type, (Continuation) obj);
    }
}
