package app.batch.tasks

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import app.batch2.BatchDetailAdapter
import app.compat.menu
import kotlin.jvm.internal.Ref
import lite.fast.scanner.pdf.reader.ui.BatchScreen
import logging.AppLogger
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import util.ActionModeType

class ActionModeCallback(
    private val screen: BatchScreen,
    private val adapter: BatchDetailAdapter,
    private val position: Int
) : (ActionModeType) -> Unit {
    override fun invoke(modes: ActionModeType) {
        when (modes) {
            ActionModeType.START -> {
                // This flag is static, so it switches selection mode for every BatchDetailAdapter
                // at once.
                BatchDetailAdapter.isSelectionMode = true
                screen.apply {
                    binding.batchId.let {
                        // A new ItemTouchHelper is built on every START and attached to the list
                        // below.
                        itemTouchHelper = ItemTouchHelper(SubFolderModel(this, Ref.ObjectRef(), Ref.ObjectRef(), it, 51));
                    }
                    itemTouchHelper?.attachToRecyclerView(mRecyclerBinding.c);
                    adapter.selected = 0
                    attachAdapter(adapter);
                    // Any failure while building the menu is caught and printed. In that case the
                    // bottom bar is not hidden.
                    runCatching{
                        menu?.let { menu ->
                            menuInflater.inflate(R.menu.select_all_menu, menu)
                            val menuItem = menu.findItem(R.id.actionSelectAll)
                            val actionView = menuItem.actionView as ConstraintLayout
                            selectAllLabel = actionView.findViewById(R.id.lblSelectAll)
                            selectAllLabel?.setOnClickListener {
                                val isAllSelected = adapter.isAllSelected()
                                if (isAllSelected) {
                                    adapter.clearSelection()
                                } else {
                                    adapter.selectAllItems()
                                }
                                // The label is read after the toggle, so it offers the opposite
                                // action to the current state.
                                selectAllLabel?.text = if (adapter.isAllSelected()) "Unselect" else "Select All"
                                val selectedCount = adapter.getSelectedCount()
                                updateSelection(selectedCount)
                                adapter.notifyDataSetChanged()
                            }
                            // The starting count comes from the position given to the constructor.
                            updateSelection(position)
                            adapter.notifyDataSetChanged()
                        }
                    }.onSuccess {
                        bottomBinding().b.visibility = View.GONE
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
            ActionModeType.FINISH -> {
                try {
                    with(screen) {
                        // Passing null detaches the drag helper from the list.
                        itemTouchHelper?.attachToRecyclerView(null)
                        bottomBinding().b.visibility = View.VISIBLE
                        BatchDetailAdapter.isSelectionMode = false
                        adapter.selected = 0
                        adapter.clearSelection()
                        attachAdapter(adapter)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This runs even if the restore block above threw.
                screen.toolbarBinding().a.visibility = View.GONE
            }
            else -> {
                AppLogger.logger.log("Some other Action Mode Performed")
            }
        }
    }
}
