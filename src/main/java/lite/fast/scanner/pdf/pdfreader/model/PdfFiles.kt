/*
 * Serializable record of one PDF entry: name, size, two paths, creation date, selection flag and
 * password text.
 */
package lite.fast.scanner.pdf.pdfreader.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PdfFiles(var name: String, var size: Double = 0.0, var realPath: String, var path: String,var createdDate:String="", var isSelected: Boolean = false, var passwords : String = "") : Serializable
