/*
 * Koin definition body that builds a FilterViewModel from only the Repository in the scope. Unlike
 * most view models in this package, it does not take RepositoryDatabase.
 */
package lite.fast.scanner.pdf.reader;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repository.Repository;

import app.batch.FilterViewModel;

public final class PdfSearchViewModelModule extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final PdfSearchViewModelModule INSTANCE = new PdfSearchViewModelModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // Throws NullPointerException for a null scope or parameters.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Koin throws if no Repository definition, such as PdfDocumentStoreModule's, is
        // registered.
        return new FilterViewModel((Repository) scope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
    }

    public PdfSearchViewModelModule() {
        super(2);
    }
}
