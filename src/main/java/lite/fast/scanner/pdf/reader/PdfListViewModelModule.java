/*
 * Koin definition body that creates a HomeScreenModel from the scope's Repository and
 * RepositoryDatabase. It uses the same two dependencies as BatchViewModel, so view models built
 * this way share those instances whenever the repositories are singles.
 */
package lite.fast.scanner.pdf.reader;

import qd.RepositoryDatabase;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repository.Repository;

import app.batch.HomeScreenModel;

public final class PdfListViewModelModule extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final PdfListViewModelModule INSTANCE = new PdfListViewModelModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // A null scope or parameters throws NullPointerException.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Repository comes before RepositoryDatabase to match the constructor; both are resolved
        // by type.
        return new HomeScreenModel((Repository) scope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null),
                (RepositoryDatabase) scope.get(Reflection.getOrCreateKotlinClass(RepositoryDatabase.class), null, null));
    }

    public PdfListViewModelModule() {
        super(2);
    }
}
