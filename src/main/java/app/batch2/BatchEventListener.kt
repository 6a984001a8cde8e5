package app.batch2

import android.view.View
import lite.fast.scanner.room.database.Entities.FileRecord

/**
 * Clicks on the document screen's page grid (BatchDetailAdapter). The host activity implements it.
 */
interface BatchEventListener {
    /** The camera tile (entry 0) was tapped; model is the tile's own placeholder record. */
    fun onItemClick(folder: FileRecord)

    /** A page was tapped; position is its adapter position (the camera tile is 0). */
    fun onEvent(position: Int)

    /** A page was long-pressed. */
    fun onItemLongClick(v: View?, position: Int)
}
