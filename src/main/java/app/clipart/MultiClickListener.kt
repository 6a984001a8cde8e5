/*
 * Sends one click handler to several kinds of target, chosen by type. Type 0 removes a clipart
 * container from its frame, 1 saves a sort order and closes the sorting dialog, 2 shares the PDFs
 * selected on a screen, and 3 dismisses an alert dialog. Any other value dismisses a move popup.
 * The target must match its type; otherwise the cast throws ClassCastException before any work is
 * done, and that cast sits outside runCatching even for type 0.
 */
package app.clipart

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import app.export.dialog.MovePopup
import app.pdfs.PdfFileAdapter
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen
import pdfreader.files.FileManagerViewModel
import sorting.SortingDialogFragment
import util.shareFilesAsPdf
import java.io.File

class MultiClickListener(
    val target: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as ClipartView).run {
                    // A missing parent, a parent that is not a RelativeLayout, or a failed removal
                    // lands in onFailure, which only prints the trace. The host is told the
                    // position changed only on success.
                    runCatching {
                        frame = parent as RelativeLayout
                        frame?.performClick()
                        frame!!.removeView(container)
                    }.fold(
                        onSuccess = {
                            host?.onPositionChanged(index)
                        },
                        onFailure = {
                            it.printStackTrace()
                        }
                    )
                }
            }
            1 -> {
                (target as SortingDialogFragment).apply {
                    // The chosen order is saved before onSortSelected runs and the dialog is dismissed.
                    (viewModel.value as FileManagerViewModel).fileManagerRepository.prefs.putInt("SortingPdfIndex", sortOrder)

                    // The callback runs after the preference write, so it can already read the new
                    // order.
                    SortingDialogFragment.onSortSelected?.invoke()
                    dismiss()
                }

            }
            2 -> {
                (target as AllPdfScreen).apply {
                    (binding.layoutInclude.pdfRecycler.adapter as PdfFileAdapter?)?.also { adapter ->
                        val selectedFiles = mutableListOf<File>()
                        // Each selected item becomes a File built from its real path.
                        for (item in adapter.getSelectedFiles()) {
                            selectedFiles.add(File(item.realPath))
                        }

                        if (selectedFiles.isNotEmpty()) {
                            shareFilesAsPdf(this, ArrayList(selectedFiles))
                        }
                        // The action mode finishes even when nothing was selected, but only when
                        // the adapter is set.
                        actionMode?.finish()
                    }
                }
            }
            3 -> (target as AlertDialog).dismiss()
            else -> {
                (target as MovePopup).apply {
                    dismiss()
                }
            }
        }
    }

}
