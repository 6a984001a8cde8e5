/*
 * Holds one language option, defaulting to English; the mutable isSelected flag records whether it
 * is chosen.
 */
package lite.fast.scanner.pdf.reader.languagePopup

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Languages(
    val name: String = "English",
    val code: String = "en",
    val status: String = "latn",
    var isSelected: Boolean = false
) : Serializable
