// Library part of the R8-merged app.compat.ImageHelper (moved here verbatim, kept out of the build):
// a Play services phenotype-flag value provider that no public API expresses and nothing in the app
// calls; see /work/notes/core.md, "Questions".
// Original class header: class ImageHelper : ValueProvider, ResourceTranscoder<Any, Any> {
package app.compat

import app.logging.LongFlagSupplier

object ImageHelperInternals {
    override fun getDefaultValue(): Any {
        // The long value is narrowed to Int, so bits above 32 are dropped.
        return LongFlagSupplier.instance.get().getLongValue().toInt()
    }
}
