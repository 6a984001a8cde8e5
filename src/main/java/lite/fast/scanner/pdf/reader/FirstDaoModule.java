/*
 * Koin definition body that returns the imageDao of the ScannerDatabaseLite resolved from the
 * scope. That DAO is then available to consumers such as the RepositoryDatabase built in
 * PdfFileDataSourceModule.
 */
package lite.fast.scanner.pdf.reader;

import kotlin.jvm.functions.Function2;

import lite.fast.scanner.room.database.ScannerDatabaseLite;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FirstDaoModule extends Lambda implements Function2 {
    /**
     * Stateless shared instance used as the factory function.
     */
    public static final FirstDaoModule INSTANCE = new FirstDaoModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Rejects a null scope or parameters with a NullPointerException.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Koin throws if the scope has no ScannerDatabaseLite definition.
        return ((ScannerDatabaseLite) scope.get(Reflection.getOrCreateKotlinClass(ScannerDatabaseLite.class), null, null)).imageDao();
    }

    public FirstDaoModule() {
        super(2);
    }
}
