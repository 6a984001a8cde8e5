package app.batch.tasks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-argument function that always returns false; use INSTANCE.
 */
public final class ReturnFalse extends Lambda implements Function0 {
    public static final ReturnFalse INSTANCE = new ReturnFalse();

    public ReturnFalse() {
        super(0);
    }

    @Override
    public Object invoke() {
        return false;
    }
}
