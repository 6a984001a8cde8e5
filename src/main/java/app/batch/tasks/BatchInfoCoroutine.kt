package app.batch.tasks

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.BatchDetail
import lite.fast.scanner.room.database.Entities.FileRecord

/**
 * Collects the batch's file list and updates the screen on the main thread.
 */
suspend fun CoroutineScope.getBatchInformation(screen: BatchDetail, batchId: Long) {
    // Suspends for as long as the flow emits. Each emission starts its own main-thread update.
    screen.viewModel.getFileListFromId(batchId).collect { files ->
        launch(Dispatchers.Main) {
            updateBatchInfo(screen, files)
        }
    }
}

/**
 * Shows the document's pages in the pager. The first load opens the page the screen was started
 * at and keeps the "n/total" counter in step with the pager; later loads only refresh the pages.
 */
fun updateBatchInfo(screen: BatchDetail, files: ArrayList<FileRecord>) {
    val pager = screen.bindingContent.pagerBatchDetail
    screen.adapter.batchItems.clear()
    screen.adapter.batchItems.addAll(files)
    if (pager.adapter == null) {
        pager.adapter = screen.adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                screen.bindingContent.lblCount.text = "${position + 1}/${screen.adapter.batchItems.size}"
            }
        })
        pager.setCurrentItem(screen.position, false)
    } else {
        screen.adapter.notifyDataSetChanged()
    }
    screen.bindingContent.lblCount.text = "${pager.currentItem + 1}/${files.size}"
}
