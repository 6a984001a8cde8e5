/*
 * Koin definition body that builds a new AlbumViewModel from the Context resolved in the scope,
 * with no repository involved. Each invocation yields a fresh view model.
 */
package lite.fast.scanner.pdf.reader;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.batch.AlbumViewModel;

public final class PdfHistoryViewModelModule extends Lambda implements Function2 {
    /**
     * Shared stateless instance.
     */
    public static final PdfHistoryViewModelModule INSTANCE = new PdfHistoryViewModelModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // Throws NullPointerException for a null scope or parameters.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Koin throws if no Context is available in the scope.
        return new AlbumViewModel((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public PdfHistoryViewModelModule() {
        super(2);
    }
}
