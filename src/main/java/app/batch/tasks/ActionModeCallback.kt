/*
 * Switches the batch list between normal and selection mode for each ActionModeType it receives.
 * START sets the adapter's selection flag, attaches a drag helper to the screen's recycler and
 * rebinds the adapter. It also adds a select-all label to the action menu that toggles the
 * selection. FINISH undoes these steps and shows the camera button again, so it relies on the
 * helper that START stored on the screen.
 */
package app.batch.tasks

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import app.batch2.BatchDetailAdapter
import app.compat.actionMenu
import kotlin.jvm.internal.Ref
import lite.fast.scanner.pdf.reader.ui.BatchScreen
import timber.log.Timber
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.ActionModeType

class ActionModeCallback(
    private val screen: BatchScreen,
    private val adapter: BatchDetailAdapter,
    private val position: Int
) : (ActionModeType) -> Unit {
    override fun invoke(modes: ActionModeType) {
        // The adapter given here, not the screen's own (same name inside screen.apply / with(screen))
        val adapter = this.adapter
        when (modes) {
            ActionModeType.START -> {
                // The flag belongs to the adapter class, not this instance, so it holds for every
                // BatchDetailAdapter at once.
                BatchDetailAdapter.isSelectionMode = true
                screen.apply {
                    folder.lastModified.let {
                        itemTouchHelper = ItemTouchHelper(BatchItemTouchCallback(this, Ref.IntRef(), Ref.IntRef(), it, 51));
                    }
                    itemTouchHelper?.attachToRecyclerView(listBinding.recyclerBatch);
                    adapter.selectedCount = 0
                    // Setting the adapter again makes the recycler rebind every row, so visible
                    // rows redraw in selection mode.
                    listBinding.recyclerBatch.adapter = adapter;
                    // A null actionMenu throws nothing, so onSuccess still hides the camera
                    // button; a failed inflate, lookup or cast below skips that and leaves it
                    // shown.
                    runCatching{
                        actionMenu?.let { menu ->
                            menuInflater.inflate(R.menu.select_all_menu, menu)
                            val menuItem = menu.findItem(R.id.actionSelectAll)
                            val actionView = menuItem.actionView as ConstraintLayout
                            progressDialog = actionView.findViewById(R.id.lblSelectAll)
                            progressDialog?.setOnClickListener {
                                // A full selection is cleared and anything less selects all; the
                                // label is then read from the new state, not from this value.
                                val isAllSelected = adapter.isAllSelected()
                                if (isAllSelected) {
                                    adapter.clearSelection()
                                } else {
                                    adapter.selectAllItems()
                                }
                                progressDialog?.text = if (adapter.isAllSelected()) "Unselect" else "Select All"
                                updateSelectionTitle(adapter)
                                adapter.notifyDataSetChanged()
                            }
                            // The title shows the starting selection count.
                            updateSelectionTitle(adapter)
                            adapter.notifyDataSetChanged()
                        }
                    }.onSuccess {
                        mainBinding.fabCamera.visibility = View.GONE
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
            ActionModeType.FINISH -> {
                try {
                    with(screen) {
                        itemTouchHelper?.attachToRecyclerView(null)
                        mainBinding.fabCamera.visibility = View.VISIBLE
                        BatchDetailAdapter.isSelectionMode = false
                        adapter.selectedCount = 0
                        adapter.clearSelection()
                        listBinding.recyclerBatch.adapter = adapter
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This sits outside the try, so the bottom bar is hidden even when the reset above
                // throws.
                screen.bottomBinding.root.visibility = View.GONE
            }
            else -> {
                Timber.d("Some other Action Mode Performed")
            }
        }
    }
}
