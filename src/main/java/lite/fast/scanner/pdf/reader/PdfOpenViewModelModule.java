/*
 * Koin definition body that creates a CropViewModel from the Repository and RepositoryDatabase
 * resolved in the scope. A new view model is made on each call, while the repositories follow
 * their own definitions' lifetimes.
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

import app.batch.CropViewModel;

public final class PdfOpenViewModelModule extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final PdfOpenViewModelModule INSTANCE = new PdfOpenViewModelModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // Throws NullPointerException if the scope or parameters are null.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The order matches CropViewModel's constructor; Koin throws if either dependency type is
        // unregistered.
        return new CropViewModel((Repository) scope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null),
                (RepositoryDatabase) scope.get(Reflection.getOrCreateKotlinClass(RepositoryDatabase.class), null, null));
    }

    public PdfOpenViewModelModule() {
        super(2);
    }
}
