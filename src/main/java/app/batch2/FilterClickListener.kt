/*
 * Handles a tap on one filter picker row: a filter already marked selected only gets a short
 * toast, while any other filter has its row disabled and is handed, with its position, to the host
 * context's onFilterClick.
 */
package app.batch2

import android.view.View
import android.widget.Toast
import lite.fast.scanner.pdf.reader.Model.Filter
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

class FilterClickListener(
    val filter: Filter,
    val viewHolder: FilterPickerAdapter.FilterPickerViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (filter.isSelected) {
            Toast.makeText(
                viewHolder.rootView.context.applicationContext,
                viewHolder.rootView.context.getString(R.string.already_applied), Toast.LENGTH_SHORT
            ).show()
        } else {
            // The row is disabled before the callback so repeat taps are ignored. The context must
            // implement FilterPickerAdapter.FilterClickListener.
            viewHolder.layout.setEnabled(false)
            // The cast throws ClassCastException if the host context does not implement that
            // interface.
            val listener = viewHolder.rootView.context as FilterPickerAdapter.FilterClickListener
            listener.onFilterClick(position, filter)
        }
    }
}
