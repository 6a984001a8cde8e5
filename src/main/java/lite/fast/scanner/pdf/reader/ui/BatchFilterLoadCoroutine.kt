/*
 * Reads the filter screen's adapter items and the FromBatch and parentFolderId extras, which
 * default to false and 0, then runs BatchFilter.applyFilterAsync with them.
 */
package lite.fast.scanner.pdf.reader.ui

import kotlinx.coroutines.CoroutineScope

class BatchFilterLoadCoroutine(private val filter: BatchFilter) {
    suspend fun CoroutineScope.invoke() {
        val detailAdapter = filter.detailAdapter
        val original = detailAdapter.items
        val compressed = filter.intent.getBooleanExtra("FromBatch", false)
        val id = filter.intent.getLongExtra("parentFolderId", 0)
        BatchFilter.applyFilterAsync(filter, original, compressed, id)
    }
}
