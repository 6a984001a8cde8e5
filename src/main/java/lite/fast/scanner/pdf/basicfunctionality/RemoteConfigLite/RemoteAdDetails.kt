/*
 * Holds one remotely configured entry: a show flag, a priority, an optional time and an applied
 * flag, mapped by Gson from the named JSON keys.
 */
package lite.fast.scanner.pdf.basicfunctionality.RemoteConfigLite

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class RemoteAdDetails(
    @JsonKey("show")
    val show: Boolean = false,
    @JsonKey("priority")
    val priority: Int = 0,
    @JsonKey("time")
    val time: Int? = null,
    @JsonKey("isApplied")
    val isApplied: Boolean = false,
)
