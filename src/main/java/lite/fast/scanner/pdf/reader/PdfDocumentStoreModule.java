/*
 * Koin definition body that builds a Repository from four scope dependencies: Context, Prefs,
 * FileRecordDao and FolderDao. The two DAOs come from the shared database, for example through
 * ThirdDaoModule and FourthDaoModule. The resulting Repository feeds several view-model
 * definitions in this package.
 */
package lite.fast.scanner.pdf.reader;

import android.content.Context;

import app.batch.dao.FileRecordDao;
import app.batch.dao.FolderDao;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repository.Repository;

import app.util.Prefs;

public final class PdfDocumentStoreModule extends Lambda implements Function2 {
    /**
     * Shared stateless instance.
     */
    public static final PdfDocumentStoreModule INSTANCE = new PdfDocumentStoreModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Throws NullPointerException for a null scope or parameters.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Argument order follows the Repository constructor: Context, Prefs, FileRecordDao,
        // FolderDao. Each is resolved by type, so reordering these lines breaks compilation, and a
        // missing registration makes Koin throw.
        return new Repository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (Prefs) scope.get(Reflection.getOrCreateKotlinClass(Prefs.class), null, null),
                (FileRecordDao) scope.get(Reflection.getOrCreateKotlinClass(FileRecordDao.class), null, null),
                (FolderDao) scope.get(Reflection.getOrCreateKotlinClass(FolderDao.class), null, null));
    }

    public PdfDocumentStoreModule() {
        super(2);
    }
}
