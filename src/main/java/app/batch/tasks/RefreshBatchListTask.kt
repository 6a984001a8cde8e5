/*
 * Reloads the move screen's list with folders that match the query, scoped by the folder record's
 * lastModified value and the kind "File". The search runs in the caller's context, and the
 * adapter's items are replaced on the main thread.
 */
package app.batch.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.MoveBatchFiles

object RefreshBatchListTask {
    @JvmStatic
    suspend fun run(scope: CoroutineScope, files: MoveBatchFiles, query: String) {
        val items = files.viewModel
            .repositoryDatabase
            .folderDao.searchFolders(
                files.folderRecord.lastModified,
                query,
                "File"
            )
        scope.launch(Dispatchers.Main) {
            // A null adapter leaves the list unchanged.
            files.adapter?.run {
                this.items.clear()
                this.items.addAll(items)
                notifyDataSetChanged()
            }

        }
    }
}
