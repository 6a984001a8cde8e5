package app.batch.tasks

import android.app.Activity
import android.content.Intent
import app.model.ScanOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.BatchDetail

object DeleteCurrentItemTask {
    @JvmStatic
    suspend fun run(scope: CoroutineScope, detail: BatchDetail, item: ScanOptions) {
        // Each value the flow emits marks the detail screen as changed and runs the UI work below
        // on Main.
        detail.viewModelOf().getBatchPosition(item).collect { count ->
            detail.changed = true
            scope.launch(Dispatchers.Main) {
                // A false value returns RESULT_OK with upperFolderId 0 and closes the screen.
                if (!count) {
                    val intent = Intent()
                    intent.putExtra("upperFolderId", 0L)
                    detail.setResult(Activity.RESULT_OK, intent)
                    detail.finish()
                }

                detail.viewModelOf().batchRepository.deleteItem(item.id)
                detail.adapter.apply {
                    // The current page index is read before removal, so it names the item being
                    // deleted.
                    val pos = detail.contentBinding.viewPager.currentItem
                    val removed = baseList[pos]
                    baseList.remove(removed)
                    notifyItemRangeRemoved(pos, 1)
                    // Rebinds from the removed slot to the end, so the pages after it update their
                    // positions.
                    notifyItemRangeChanged(pos, baseList.size)
                }
                // The indicator is 1-based. For example, page index 2 of 5 remaining items shows
                // "3/5".
                detail.contentBinding.pageIndicator.text =
                    "${detail.contentBinding.viewPager.currentItem + 1}/${detail.adapter.itemCount}"
            }
        }
    }
}
