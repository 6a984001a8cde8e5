/*
 * Four quality levels declared from Low to Max, so ordinal order follows that ranking.
 */
package lite.fast.scanner.pdf.reader.Utils;

import androidx.annotation.Keep;

@Keep
public enum QualityType {
    Low,
    Medium,
    Regular,
    Max
}
