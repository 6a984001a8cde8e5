package languagepopup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.batch.FilterViewModel
import lite.fast.scanner.pdf.reader.languagePopup.Languages
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/**
 * Rows of the language popup: the language's name and a radio mark for the selected one. A tap is
 * reported to listener, which moves the mark with updateHolderAt and updatePreviousHolder.
 */
class LanguageAdapter(
    val viewModel: FilterViewModel,
    private val listener: LanguageSelectListener,
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    val items = ArrayList<Languages>()

    inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.lblLanguage)
        val radio: RadioButton = view.findViewById(R.id.radioLanguage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = items[position]
        holder.nameText.text = item.name
        holder.radio.isChecked = item.isSelected
        val click = View.OnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener.onLanguageSelected(items[pos], pos)
        }
        holder.itemView.setOnClickListener(click)
        holder.radio.setOnClickListener(click)
    }

    override fun getItemCount(): Int = items.size

    /** Position of the selected language, or -1 when none is selected. */
    fun getSelectedPosition(): Int = items.indexOfFirst { it.isSelected }

    /** Selects the language at position; holder is its row when laid out, else the row is rebound. */
    fun updateHolderAt(position: Int, holder: LanguageViewHolder?) {
        if (position !in items.indices) return
        items[position].isSelected = true
        if (holder != null) holder.radio.isChecked = true else notifyItemChanged(position)
    }

    /**
     * Clears the mark of the row that was selected before the tap. When the tapped row was that
     * row, it is the only one selected and keeps its mark.
     */
    fun updatePreviousHolder(position: Int, holder: LanguageViewHolder?) {
        if (position !in items.indices) return
        // The row tapped again keeps its mark: updateHolderAt has just set it.
        if (items.count { it.isSelected } < 2) return
        items[position].isSelected = false
        if (holder != null) holder.radio.isChecked = false else notifyItemChanged(position)
    }
}
