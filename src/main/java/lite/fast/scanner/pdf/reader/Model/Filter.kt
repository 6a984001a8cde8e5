/*
 * Describes one filter option: its label, an optional nested filter, selection flags and a preview
 * bitmap that data-class equality and copy ignore.
 */
package lite.fast.scanner.pdf.reader.Model

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class Filter (
    val heading:String="Original",
    val filter: Filter? = null,
    val isFilterFrom: Boolean = false,
    var isSelected:Boolean = false,
    var isFirstTime:Boolean=false
) {
    var bitmap: Bitmap? = null
}
