/*
 * Koin definition body that returns a new AdRepository and needs no other dependency from the
 * scope.
 */
package lite.fast.scanner.pdf.reader;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import ads.AdRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class EmptyStoreModule extends Lambda implements Function2 {
    /**
     * Shared instance; it keeps no fields, so reuse shares no state.
     */
    public static final EmptyStoreModule INSTANCE = new EmptyStoreModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Null scope or parameters fail here with a NullPointerException.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A fresh object is made on each call; whether Koin reuses it depends on the definition
        // kind.
        return new AdRepository();
    }

    public EmptyStoreModule() {
        super(2);
    }
}
