/*
 * Deletes the pager's current batch item on the detail screen. Each value from getBatchPosition
 * marks the screen changed and posts UI work to the main thread. A false value ends the screen
 * with upperFolderId 0 in its result. The folder count is then updated, and the page at the
 * pager's position is removed from the adapter.
 */
package app.batch.tasks

import android.app.Activity
import android.content.Intent
import lite.fast.scanner.room.database.Entities.FileRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.BatchDetail

object DeleteCurrentItemTask {
    @JvmStatic
    suspend fun run(scope: CoroutineScope, detail: BatchDetail, item: FileRecord) {
        detail.viewModel.getBatchPosition(item).collect { count ->
            detail.changed = true
            scope.launch(Dispatchers.Main) {
                if (!count) {
                    val intent = Intent()
                    intent.putExtra("upperFolderId", 0L)
                    detail.setResult(Activity.RESULT_OK, intent)
                    detail.finish()
                }

                detail.viewModel.repositoryDatabase.folderDao.updateFolderCount(item.endTime)
                detail.adapter.apply {
                    val pos = detail.bindingContent.pagerBatchDetail.currentItem
                    val removed = batchItems[pos]
                    batchItems.remove(removed)
                    notifyItemRangeRemoved(pos, 1)
                    notifyItemRangeChanged(pos, batchItems.size)
                }
                // Example: on page 3 of 5, the pager index is still 2 after removal, so the label
                // reads 3/4.
                detail.bindingContent.lblCount.text =
                    "${detail.bindingContent.pagerBatchDetail.currentItem + 1}/${detail.adapter.itemCount}"
            }
        }
    }
}
