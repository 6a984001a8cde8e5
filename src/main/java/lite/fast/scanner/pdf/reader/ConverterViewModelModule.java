/*
 * Koin definition body that builds a FileManagerViewModel around the FileManagerRepository found
 * in the scope. Each invocation creates a new view model, while the repository instance depends on
 * how its own definition is registered.
 */
package lite.fast.scanner.pdf.reader;

import pdfreader.files.FileManagerRepository;
import pdfreader.files.FileManagerViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ConverterViewModelModule extends Lambda implements Function2 {
    /**
     * Single shared instance; no fields, so nothing carries over between calls.
     */
    public static final ConverterViewModelModule INSTANCE = new ConverterViewModelModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        // Rejects a null scope or parameters with a NullPointerException before any lookup.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Needs a FileManagerRepository definition, such as the one PdfConverterModule builds;
        // Koin throws if none is registered.
        return new FileManagerViewModel((FileManagerRepository) scope.get(Reflection.getOrCreateKotlinClass(FileManagerRepository.class), null, null));
    }

    public ConverterViewModelModule() {
        super(2);
    }
}
