package app.compat

import java.io.File

/**
 * Copies page images between the cache, edit and original folders.
 */
object FileCopier {

    /** Copies [source] over [target] (replaced if it exists). */
    @JvmStatic
    fun copyFile(source: File, target: File) {
        source.copyTo(target, overwrite = true)
    }
}
