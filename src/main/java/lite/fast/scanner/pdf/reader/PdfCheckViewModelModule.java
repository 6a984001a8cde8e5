/*
 * Koin definition body that builds a new PdfCheckViewModel around the RepositoryDatabase resolved
 * from the scope. A view model is created per invocation, while the repository's lifetime follows
 * its own definition.
 */
package lite.fast.scanner.pdf.reader;

import qd.RepositoryDatabase;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import pdfcheck.PdfCheckViewModel;

public final class PdfCheckViewModelModule extends Lambda implements Function2 {
    /**
     * Shared stateless instance.
     */
    public static final PdfCheckViewModelModule INSTANCE = new PdfCheckViewModelModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // Throws NullPointerException if Koin passes a null scope or parameters.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Requires a RepositoryDatabase definition such as PdfFileDataSourceModule's; Koin throws
        // otherwise.
        return new PdfCheckViewModel((RepositoryDatabase) scope.get(Reflection.getOrCreateKotlinClass(RepositoryDatabase.class), null, null));
    }

    public PdfCheckViewModelModule() {
        super(2);
    }
}
