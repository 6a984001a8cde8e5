/*
 * Koin definition body that wraps the scope's BillingClientWrapper in a new
 * BillingConnectionModel. It is the middle step between StorageRepositoryModule, which builds the
 * wrapper, and ViewModelPdfMainModule, which consumes this model.
 */
package lite.fast.scanner.pdf.reader;

import app.billing.BillingClientWrapper;
import app.billing.BillingConnectionModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class WrappedPdfRepositoryModule extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final WrappedPdfRepositoryModule INSTANCE = new WrappedPdfRepositoryModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Rejects a null scope or parameters with a NullPointerException.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Koin throws if no BillingClientWrapper is registered, so StorageRepositoryModule's
        // definition, or an equivalent, must be present.
        return new BillingConnectionModel((BillingClientWrapper) scope.get(Reflection.getOrCreateKotlinClass(BillingClientWrapper.class), null, null));
    }

    public WrappedPdfRepositoryModule() {
        super(2);
    }
}
