/*
 * Koin definition body that creates a SubFolderViewModel from the Repository and
 * RepositoryDatabase resolved in the scope. It follows the same wiring as the other two-repository
 * view models, so it sees the same data as they do when the repositories are singles.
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

import app.batch.SubFolderViewModel;

public final class PdfSortViewModelModule extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final PdfSortViewModelModule INSTANCE = new PdfSortViewModelModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // Null scope or parameters raise NullPointerException.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments follow the constructor order, Repository then RepositoryDatabase, each looked
        // up by type.
        return new SubFolderViewModel((Repository) scope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null),
                (RepositoryDatabase) scope.get(Reflection.getOrCreateKotlinClass(RepositoryDatabase.class), null, null));
    }

    public PdfSortViewModelModule() {
        super(2);
    }
}
