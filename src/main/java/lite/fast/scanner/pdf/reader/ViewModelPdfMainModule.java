/*
 * Koin definition body that builds a new BillingViewModel around the BillingConnectionModel
 * resolved from the scope. It is the last step of the billing chain: BillingClientWrapper, then
 * BillingConnectionModel, then this view model.
 */
package lite.fast.scanner.pdf.reader;

import app.billing.BillingConnectionModel;
import app.billing.BillingViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelPdfMainModule extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final ViewModelPdfMainModule INSTANCE = new ViewModelPdfMainModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // Throws NullPointerException if Koin passes a null scope or parameters.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Requires a BillingConnectionModel definition, such as WrappedPdfRepositoryModule's; Koin
        // throws otherwise.
        return new BillingViewModel((BillingConnectionModel) scope.get(Reflection.getOrCreateKotlinClass(BillingConnectionModel.class), null, null));
    }

    public ViewModelPdfMainModule() {
        super(2);
    }
}
