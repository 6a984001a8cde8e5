/*
 * Koin definition body that takes the ScannerDatabaseLite from the scope and returns its
 * skuDetailsDao. The database itself comes from whatever definition supplies that type, for
 * example DatabaseModule.
 */
package lite.fast.scanner.pdf.reader;

import kotlin.jvm.functions.Function2;

import lite.fast.scanner.room.database.ScannerDatabaseLite;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FifthDaoModule extends Lambda implements Function2 {
    /**
     * Stateless shared instance used as the factory function.
     */
    public static final FifthDaoModule INSTANCE = new FifthDaoModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Throws NullPointerException for a null scope or parameters before resolving anything.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Koin throws if no ScannerDatabaseLite is registered; otherwise the DAO is bound to that
        // database.
        return ((ScannerDatabaseLite) scope.get(Reflection.getOrCreateKotlinClass(ScannerDatabaseLite.class), null, null)).skuDetailsDao();
    }

    public FifthDaoModule() {
        super(2);
    }
}
