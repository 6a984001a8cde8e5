package coroutines

import app.coroutines.CoroutineBase
import app.core.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Continuation with its own [CoroutineContext] that runs [block] on [receiver] when first resumed
 * and hands the result through when resumed again.
 */
public class ContextCoroutineStarter<R, T>(
    uCont: Continuation<T>,
    context: CoroutineContext,
    private val block: suspend R.() -> T,
    private val receiver: R
) : CoroutineBase<T>(uCont, context) {
    private var label = 0

    /**
     * States: 0 starts the block on receiver, 1 passes the block's result through, and 2 means
     * completed. A third resume throws IllegalStateException.
     */
    override fun invokeSuspend(result: Any?): Any? = when (label) {
        0 -> {
            // The label is set first, so even a failed resume can never run the block twice.
            label = 1; result.throwOnFailure()
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
        }
        1 -> {
            label = 2; result.throwOnFailure()
            result
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}
