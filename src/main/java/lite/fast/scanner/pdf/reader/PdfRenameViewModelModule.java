/*
 * Koin definition body that builds an ImageProcessingModel from the Repository and
 * RepositoryDatabase found in the scope. Each call returns a new model, while the repositories are
 * whatever their own definitions provide, possibly shared with other view models here.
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

import app.batch.ImageProcessingModel;

public final class PdfRenameViewModelModule extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final PdfRenameViewModelModule INSTANCE = new PdfRenameViewModelModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // Rejects a null scope or parameters with a NullPointerException.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Repository first, RepositoryDatabase second, as the constructor requires; a missing
        // definition for either makes Koin throw.
        return new ImageProcessingModel((Repository) scope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null),
                (RepositoryDatabase) scope.get(Reflection.getOrCreateKotlinClass(RepositoryDatabase.class), null, null));
    }

    public PdfRenameViewModelModule() {
        super(2);
    }
}
