/*
 * Koin definition body that builds a new Prefs from the Context resolved in the current scope. The
 * Koin definition it is registered with decides how often this runs and whether the result is
 * reused.
 */
package lite.fast.scanner.pdf.reader;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.util.Prefs;

public final class ContextServiceModule extends Lambda implements Function2 {
    /**
     * Shared instance; the class has no fields, so reuse across calls shares no state.
     */
    public static final ContextServiceModule INSTANCE = new ContextServiceModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        // Throws NullPointerException naming the parameter if Koin ever passes a null scope or
        // parameters.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Koin throws if no Context definition is available in the scope.
        return new Prefs((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public ContextServiceModule() {
        super(2);
    }
}
