/*
 * Runs when a filter tile is tapped. A filter that is already selected only shows a short toast.
 * Otherwise the tile's layout is disabled and the BatchFilter activity hosting it is asked to
 * apply the filter at this position.
 */
package app.batch2

import android.widget.Toast
import lite.fast.scanner.pdf.reader.Model.Filter
import lite.fast.scanner.pdf.reader.ui.BatchFilter
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

class ApplyFilterAction(
    private val filter: Filter,
    private val holder: FilterAdapter.FilterViewHolder,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        if (filter.isSelected){
            Toast.makeText(holder.binding.root.context, holder.binding.root.context.getString(R.string.already_applied), Toast.LENGTH_SHORT).show()
        } else {
            holder.binding.filterLayout.isEnabled = false
            // The cast throws ClassCastException if the view's context is not a BatchFilter
            // activity.
            val activity = holder.binding.root.context as BatchFilter
            activity.applyFilterToPages(position, filter)
        }
    }
}
