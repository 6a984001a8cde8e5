package lite.fast.scanner.pdf.basicfunctionality.CustomControls

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The name field of the rename dialog (edit_item.xml): a single-line EditText.
 */
class FolderNameEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {
    init {
        isSingleLine = true
    }
}
