package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-argument function that always returns false; use INSTANCE.
 */
public final class ReturnFalse extends Lambda<Unit> implements Function0<Unit> {
    public static final ReturnFalse INSTANCE = new ReturnFalse();

    public ReturnFalse() {
        super(0);
    }

    @Override
    public Object invoke() {
        return false;
    }
}
