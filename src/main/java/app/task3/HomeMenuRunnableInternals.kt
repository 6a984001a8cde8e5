// Library branch of the R8-merged app.task3.HomeMenuRunnable, moved here verbatim and kept out of
// the build (see /work/notes/core.md, "Questions"): Room's package-private query interceptor handing
// a statement to its callback; no public API expresses it and nothing in the app posts a
// HomeMenuRunnable of kind 0.
// Original doc: kind 0 expects (SqlDatabase, String?, List<*>?); any other kind expects (Toolbar, SubFolders,
// HomeScreen). Arguments of the wrong type throw ClassCastException.
package app.task3

object HomeMenuRunnableInternals {
    fun run(first: Any?, second: Any?, third: Any?, kind: Int) {
        when(kind) {
            0 -> {
                val sqlDatabase = first as SqlDatabase
                val s = second as String?
                val obj = third as List<*>?
                val sqlHelper = sqlDatabase.helper
                // Throws NullPointerException when the database has no helper.
                sqlHelper!!.insert(s, obj)
            }
        }
    }
}
