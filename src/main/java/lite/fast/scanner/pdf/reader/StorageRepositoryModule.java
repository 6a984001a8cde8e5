/*
 * Koin definition body that builds a BillingClientWrapper from the scope's Context and
 * SkuDetailsDao. It is the first step of a chain: WrappedPdfRepositoryModule wraps this object in
 * a BillingConnectionModel, which ViewModelPdfMainModule then hands to BillingViewModel.
 */
package lite.fast.scanner.pdf.reader;

import android.content.Context;

import app.billing.BillingClientWrapper;

import app.batch.dao.SkuDetailsDao;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class StorageRepositoryModule extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final StorageRepositoryModule INSTANCE = new StorageRepositoryModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Rejects a null scope or parameters with a NullPointerException.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Context comes first, then the SkuDetailsDao, such as the one FifthDaoModule obtains from
        // the database. Koin throws if either is unregistered.
        return new BillingClientWrapper((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (SkuDetailsDao) scope.get(Reflection.getOrCreateKotlinClass(SkuDetailsDao.class), null, null));
    }

    public StorageRepositoryModule() {
        super(2);
    }
}
