/*
 * Wraps ReturnFalse as a SplashScreen keep-on-screen condition. Equality and hashing go through
 * that single delegate, so any two adapters over ReturnFalse compare equal.
 */
package app.batch.tasks;

import androidx.core.splashscreen.SplashScreen;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Keep-on-screen condition that always lets the splash screen go.
public final  class FalseFunctionAdapter implements SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    public FalseFunctionAdapter(Function0 function) {
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return Boolean.FALSE;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return ReturnFalse.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // Both interfaces are required, so a plain KeepOnScreenCondition without a function
        // delegate is never equal to this one.
        if (!(other instanceof SplashScreen.KeepOnScreenCondition) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(ReturnFalse.INSTANCE, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return ReturnFalse.INSTANCE.hashCode();
    }
}
