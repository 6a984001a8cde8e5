/*
 * Blocks the calling thread in an event loop, resumes the waiting continuation with that loop's
 * interceptor, then holds the thread until transactionBlock completes.
 */
package app.task3

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

class TransactionRunnable(val continuation: CancellableContinuation<ContinuationInterceptor>,val transactionBlock: Job):Runnable {

    override fun run() {
        return runBlocking {
            continuation.resume(coroutineContext[ContinuationInterceptor]!!)
            transactionBlock.join()
        }
    }
}
