/*
 * Two file kinds, PDF and Image; @Keep preserves the constant names when code is shrunk.
 */
package lite.fast.scanner.pdf.reader.Utils;

import androidx.annotation.Keep;

@Keep
public enum FileType {
    PDF,
    Image
}
