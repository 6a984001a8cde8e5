/*
 * Koin definition body whose result is simply whatever ImageHelper.initRemoteConfig returns. It
 * uses nothing from the scope or parameters.
 */
package lite.fast.scanner.pdf.reader;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.compat.ImageHelper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class DispatcherModule extends Lambda implements Function2 {
    /**
     * Shared stateless instance reused for every invocation.
     */
    public static final DispatcherModule INSTANCE = new DispatcherModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        // Both arguments must be non-null, or a NullPointerException naming them is thrown.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The value type and any side effects come entirely from ImageHelper.initRemoteConfig.
        return ImageHelper.initRemoteConfig();
    }

    public DispatcherModule() {
        super(2);
    }
}
