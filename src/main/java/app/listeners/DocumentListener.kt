package app.listeners

import android.view.View

/**
 * Receives taps and long presses on the rows of a document list, by adapter position.
 */
interface DocumentListener {
    fun onItemClick(position: Int)
    fun onItemLongClick(view: View, position: Int)
}
