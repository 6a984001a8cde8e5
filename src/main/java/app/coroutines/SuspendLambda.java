/*
 * Suspend lambda base that records its parameter count for FunctionBase and gives a readable
 * toString before it is bound to a completion.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambda extends CoroutineBase implements FunctionBase<Object> {
    public final int arity;

    public SuspendLambda(int i, Continuation<Object> continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // A non-null completion means this instance is bound to a completion, so the
        // continuation's own description is used; otherwise the lambda is rendered through the
        // Kotlin reflection factory.
        if (this.completion != null) {
            return super.toString();
        }
        String rendered = Reflection.factory.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
