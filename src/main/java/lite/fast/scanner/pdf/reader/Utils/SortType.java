/*
 * Four sort orders: by creation date or A–Z, each either ascending or descending.
 */
package lite.fast.scanner.pdf.reader.Utils;

import androidx.annotation.Keep;

@Keep
public enum SortType {
    CreateDateAscending,
    CreateDateDescending,
    AZAscending,
    AZDescending
}
