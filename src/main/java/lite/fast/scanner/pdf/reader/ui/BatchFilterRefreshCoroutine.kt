/*
 * Takes the filter screen's adapter items and its FromBatch and parentFolderId extras, which
 * default to false and 0, and reapplies the filter through BatchFilter.applyFilterAsync.
 */
package lite.fast.scanner.pdf.reader.ui

import kotlinx.coroutines.CoroutineScope

class BatchFilterRefreshCoroutine(private val filter: BatchFilter) {
    suspend fun CoroutineScope.invoke() {
        val detailAdapter = filter.detailAdapter
        val original = detailAdapter.items
        val compressed = filter.intent.getBooleanExtra("FromBatch", false)
        val id = filter.intent.getLongExtra("parentFolderId", 0)
        BatchFilter.applyFilterAsync(filter, original, compressed, id)
    }
}
