/*
 * Koin definition body that builds a FileManagerRepository from the scope's Context and Prefs.
 * That repository is what ConverterViewModelModule later injects into FileManagerViewModel.
 */
package lite.fast.scanner.pdf.reader;

import android.content.Context;

import pdfreader.files.FileManagerRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.util.Prefs;

public final class PdfConverterModule extends Lambda implements Function2 {
    /**
     * Shared instance; the class has no state.
     */
    public static final PdfConverterModule INSTANCE = new PdfConverterModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Throws NullPointerException for a null scope or parameters.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The arguments are passed in constructor order, Context then Prefs. Each is looked up by
        // type, so a missing definition makes Koin throw before the repository is built.
        return new FileManagerRepository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (Prefs) scope.get(Reflection.getOrCreateKotlinClass(Prefs.class), null, null));
    }

    public PdfConverterModule() {
        super(2);
    }
}
