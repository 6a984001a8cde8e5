/*
 * Removes the deleted records' entries from the batch adapter, renumbers the remaining entries and
 * resets the selection before refreshing the list. It then dismisses any open dialog and shows a
 * toast.
 */
package app.batch.tasks

import app.batch2.BatchDetailAdapter
import app.compat.CommonUtils
import lite.fast.scanner.room.database.Entities.FileRecord
import lite.fast.scanner.pdf.reader.ui.BatchScreen
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import utils.AppUtils

fun deleteSelectedFilesFinisher(
    adapter: BatchDetailAdapter,
    selectedItems: Iterable<FileRecord>,
    screen: BatchScreen
) {
    // The entries are looked up by each record's quality before any removal, because removing
    // first would shift the positions that later lookups rely on.
    val toRemove = selectedItems.mapTo(ArrayList()) { item -> adapter.items[item.quality] }

    // Each entry is removed as an object rather than by position.
    for (index in toRemove) {
        adapter.items.remove(index)
    }

    // Renumber the remaining items to match their new positions
    adapter.items.forEachIndexed { index, entry ->
        val current = entry as BatchDetailAdapter.ImageListItem
        // With five items and quality 1 and 3 removed, the entries that were at 0, 2 and 4 get
        // quality 0, 1 and 2.
        current.item.quality = index
        adapter.items[index] = current
    }

    adapter.selectedCount = 0
    adapter.notifyDataSetChanged()
    adapter.notifyDataSetChanged()

    screen.dialog?.let { AppUtils.dismissDialog(it) }

    val message = screen.getString(R.string.select_file_deleted)
    CommonUtils.showToast(screen, message)
}
