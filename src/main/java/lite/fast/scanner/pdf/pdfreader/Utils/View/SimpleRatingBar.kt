package lite.fast.scanner.pdf.pdfreader.Utils.View

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/**
 * The star bar of the rating dialogs (rating_popup, exit_rating_window): five whole stars.
 * A rating the user picks reaches its RatingBar.OnRatingBarChangeListener.
 */
class SimpleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle,
) : RatingBar(context, attrs, defStyleAttr) {
    init {
        numStars = 5
        stepSize = 1f
    }
}
