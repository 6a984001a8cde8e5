/*
 * One-argument callback that ignores its argument and returns Unit; the shared INSTANCE serves
 * wherever a do-nothing handler is needed.
 */
package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

    public NoOpStringHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Object obj) {
        return  Unit.INSTANCE;
    }
}
