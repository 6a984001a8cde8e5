/*
 * Koin definition body that builds a RepositoryDatabase from Prefs, Context and four DAOs taken
 * from the scope. The DAOs (images, batches, file records and folders) all come from the
 * ScannerDatabaseLite accessors, for example through FirstDaoModule to FourthDaoModule. The result
 * is shared into PdfCheck, Delete, List, Open, Rename and Sort view models.
 */
package lite.fast.scanner.pdf.reader;

import android.content.Context;

import app.batch.dao.BatchDao;
import app.batch.dao.FileRecordDao;
import app.batch.dao.FolderDao;
import app.batch.dao.ImageDao;

import qd.RepositoryDatabase;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.util.Prefs;

public final class PdfFileDataSourceModule extends Lambda implements Function2 {
    /**
     * Shared stateless instance.
     */
    public static final PdfFileDataSourceModule INSTANCE = new PdfFileDataSourceModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Rejects a null scope or parameters with a NullPointerException.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Constructor order here is Prefs, then Context, unlike Repository, followed by ImageDao,
        // BatchDao, FileRecordDao and FolderDao. Each is looked up by type, and Koin throws on the
        // first one that is unregistered.
        return new RepositoryDatabase((Prefs) scope.get(Reflection.getOrCreateKotlinClass(Prefs.class), null, null),
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (ImageDao) scope.get(Reflection.getOrCreateKotlinClass(ImageDao.class), null, null),
                (BatchDao) scope.get(Reflection.getOrCreateKotlinClass(BatchDao.class), null, null),
                (FileRecordDao) scope.get(Reflection.getOrCreateKotlinClass(FileRecordDao.class), null, null),
                (FolderDao) scope.get(Reflection.getOrCreateKotlinClass(FolderDao.class), null, null));
    }

    public PdfFileDataSourceModule() {
        super(2);
    }
}
