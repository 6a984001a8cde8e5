package util

/**
 * Receives taps and long presses on the rows of the PDF list, by adapter position
 * (AllPdfScreen implements it; PdfViewHolder reports to it).
 */
interface ItemSelectionListener {
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int)
}
