// Library parts of the R8-merged app.compat.FileUtils (moved here verbatim, kept out of the build).
// They are Play services phenotype-flag and kotlinx.coroutines internals that no public API
// expresses and that nothing in the app calls; see /work/notes/core.md, "Questions".
// Original class header: class FileUtils() : ValueProvider, FlagSource, ObjectConstructor<Any>
package app.compat

import app.collections.IterableSource
import app.eventloop.FailedState
import app.eventloop.internal.ScopedTask
import app.eventloop.state.JobStates
import app.logging.ValueFlagSupplier
import app.settings.FlagSource
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object FileUtilsInternals {
        val DEFAULT_INSTANCE: FlagSource = FileUtils()
        val ONE_ELEMENT_ITERABLE: Iterable<*> = IterableSource(1)

        // Runs the block in place; returns its final state, or COROUTINE_SUSPENDED while it is still pending
        fun runBlockCoroutine(receiver: ScopedTask, state: Any?, block: (Any?, ScopedTask) -> Any?): Any? {
            // A thrown exception becomes a FailedState, so it passes through completeOnce like a
            // normal result.
            val result: Any? = try {
                block.invoke(state, receiver)
            } catch (e: Throwable) {
                FailedState(e)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== outcome) {
                val completed = receiver.completeOnce(result)
                // While child jobs are still running, COROUTINE_SUSPENDED is returned instead of a
                // value.
                if (completed !== JobStates.WAITING_CHILDREN) {
                    if (completed is FailedState) {
                        // A failed completion is rethrown to the caller rather than returned.
                        throw completed.cause
                    }
                    outcome = JobStates.unbox(completed)
                }
            }
            return outcome
        }

    override fun getDefaultValue(): Any {
        return ValueFlagSupplier.instance.get().getValue()
    }

}
