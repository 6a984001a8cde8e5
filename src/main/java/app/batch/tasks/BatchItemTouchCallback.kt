/*
 * Handles drag-to-reorder of selected pages in the batch list: swiping is disabled, and rows move
 * only while the adapter is in selection mode. The two shared IntRefs carry a drag's start and
 * latest target positions from onMove to clearView, with 0 meaning unset because position 0 is the
 * camera tile. When a drag starts, onSelectedChanged rebuilds the selection around the picked row.
 * When it ends, clearView hands both positions to ClearViewSyncTask, which reorders the pages
 * through BatchViewModel and rewrites the moved rows.
 */
package app.batch.tasks

import app.batch.BatchViewModel
import app.batch2.BatchDetailAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BatchItemViewHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.ui.BatchScreen
import timber.log.Timber

class BatchItemTouchCallback(private val screen: BatchScreen, private val fromHolder: Ref.IntRef, private val toHolder: Ref.IntRef, private val selectionId: Long, dragDirs: Int) : ItemTouchHelper.SimpleCallback(dragDirs, 0) {

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
        // A drop with either end unset, such as a drag that never moved, only clears the other
        // end, so the next drag starts clean.
        if (toHolder.element == 0){
            fromHolder.element = 0
            return
        }
        if (fromHolder.element == 0){
            toHolder.element = 0
            return
        }
        try {
            val adapter = screen.adapter
            adapter?.let { it ->
                screen.launch(Dispatchers.Main) {
                    ClearViewSyncTask(screen, fromHolder, toHolder, selectionId, recyclerView, it).invoke()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (!BatchDetailAdapter.isSelectionMode) {
            return false
        }
        try {
            val adapter = screen.adapter
            if (adapter != null) {
                // from keeps the position from the first onMove of a drag while to follows each
                // new target; for example, dragging row 2 past rows 3 and 4 to row 5 leaves from
                // at 2 and to at 5.
                fromHolder.element = if (fromHolder.element == 0) viewHolder.bindingAdapterPosition else fromHolder.element
                toHolder.element = target.bindingAdapterPosition
                // Moves onto or from position 0 are refused, so the camera tile stays first.
                if (toHolder.element == 0){
                    return false
                }
                if (fromHolder.element == 0){
                    return false
                }
                // This only moves the row on screen; the stored order changes when clearView runs.
                adapter.notifyItemMoved(viewHolder.bindingAdapterPosition, toHolder.element)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, i: Int) {
        // The dragged row stays dimmed until clearView restores full opacity.
        viewHolder?.itemView?.alpha = 0.5f
        if (viewHolder != null) {
            val screen = screen
            val n = viewHolder.bindingAdapterPosition

            // Find all highlight item
            val adapter = screen.adapter
            if (adapter != null) {
                // Each selected item's quality is used as its list position. Off-screen rows have
                // no holder, so their enabled flag and the selected count are flipped directly in
                // the adapter's data.
                adapter.getSelectedItems().forEach {
                    val holder = screen.findRecyclerViewHolder(it.quality)
                    if (holder == null) {
                        Timber.d("Select Holder found null")
                        screen.adapter?.let { batchDetailAdapter ->
                            val items = batchDetailAdapter.items
                            val item = items[it.quality]
                            if (item is BatchDetailAdapter.ImageListItem) {

                                val scanItem = item.item
                                if (scanItem.enabled) {
                                    batchDetailAdapter.selectedCount--
                                    scanItem.enabled = false
                                } else {
                                    batchDetailAdapter.selectedCount++
                                    scanItem.enabled = true
                                }
                            }

                        }
                    } else {
                        Timber.d("Select Holder found")
                        screen.adapter?.toggleSelection(holder as BatchItemViewHolder, it.quality)
                    }
                }
            }
            // Set Start item
            screen.listBinding.recyclerBatch.findViewHolderForAdapterPosition(n)?.let {
                screen.adapter?.toggleSelection(it as BatchItemViewHolder, n)
            }

            screen.adapter.let {
                it?.selectedCount = 1
                screen.updateSelectionTitle(it!!)
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}

    class ClearViewSyncTask(private val screen: BatchScreen, private val from: Ref.IntRef, private val to: Ref.IntRef, private val id: Long, private val view: RecyclerView, private val adapter: BatchDetailAdapter) {
        suspend operator fun invoke() {
            val batchViewModel = screen.viewModel
            // Both refs are read and reset before the suspending call, so a new drag begins unset
            // even while this move is still being stored.
            val from = from.element
            val to = to.element
            this.from.element = 0
            this.to.element = 0
            // Position n of the list is page n (0 is the camera tile), and a page's order is its
            // position. The pages between the two positions come back in their new order and are
            // put in their places in the list.
            BatchViewModel.moveBatchItems(batchViewModel, from.toLong(), to.toLong(), (adapter.items[from] as BatchDetailAdapter.ImageListItem).item) { sortedList ->
                sortedList.forEach { adapter.items[it.fileSize.toInt()] = adapter.ImageListItem(it, it.fileSize.toInt()) }
                // For example, a drop from 2 to 5 writes each returned record at the index held in
                // its fileSize, and then every row is rebound.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
