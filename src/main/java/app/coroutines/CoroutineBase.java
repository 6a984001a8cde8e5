/*
 * Base for coroutine continuations that carry a coroutine context and may hold an intercepted copy
 * of themselves. The context is either passed in or taken from the completion continuation.
 * releaseIntercepted hands any intercepted wrapper back to the context's ContinuationInterceptor
 * before marking the slot completed.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineBase extends BaseContinuation {

    /**
     * Null only when built from a null completion without an explicit context; getContext then
     * throws.
     */
    public final CoroutineContext context;

    public transient Continuation<Object> intercepted;

    public CoroutineBase(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {

        Continuation<Object> continuation = this.intercepted;
        if (!(continuation == null || continuation == this)) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        // Set even when nothing was intercepted, so later calls see a finished continuation rather
        // than null.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public CoroutineBase(Continuation<Object> continuation) {
        super(continuation);
        CoroutineContext coroutineContext;
        if (continuation != null) {
            coroutineContext = continuation.getContext();
        } else {
            coroutineContext = null;
        }
        this.context = coroutineContext;
    }
}
