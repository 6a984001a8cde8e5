// Library branch of the R8-merged app.tasks.TaskRunnable, moved here verbatim and kept out of the
// build (see /work/notes/core.md, "Questions"): Room's package-private QueryInterceptorDatabase
// reporting a transaction start to its query callback; no public API expresses it and nothing in
// the app posts a TaskRunnable of kind 1.
package app.tasks

import app.task3.q

object TaskRunnableInternals {
    fun run(target: Any?, kind: Int) {
        when (kind) {
            1 -> (target as q).n.a("BEGIN DEFERRED TRANSACTION", emptyList())
        }
    }
}
