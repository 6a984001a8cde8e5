package coroutines

import app.coroutines.RestrictedCoroutine
import app.core.throwOnFailure
import kotlin.coroutines.Continuation

/**
 * Continuation that runs [block] on [receiver] when first resumed and hands the result through when resumed again.
 */
public class CoroutineStarter<R, T>(
    uCont: Continuation<T>,
    private val block: suspend R.() -> T,
    private val receiver: R
) : RestrictedCoroutine<T>(uCont) {
    private var label = 0

    /**
     * Label 0 means not yet started, 1 means waiting for the block's result, and 2 means
     * completed. Any further resume throws.
     */
    override fun invokeSuspend(result: Any?): Any? = when (label) {
        0 -> {
            // The label moves before the failure check, so a failed first resume cannot start the
            // block again.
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
