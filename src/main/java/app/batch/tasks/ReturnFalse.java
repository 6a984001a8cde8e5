/*
 * No-argument function that always yields false, held as one shared INSTANCE; FalseFunctionAdapter
 * uses it as its delegate and hash source.
 */
package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnFalse extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ReturnFalse INSTANCE = new ReturnFalse();

    public ReturnFalse() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return false;
    }
}
