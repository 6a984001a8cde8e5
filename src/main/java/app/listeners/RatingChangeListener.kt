package app.listeners

import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import app.export.dialog.ExitRatingDialog
import app.util.Prefs

/**
 * Rating bar of the rating dialogs. A rating the user picks is stored ("rating") and the user is
 * recorded as having rated ("isUserRate"), so the rating prompts stop. kind 12 is the home screen's
 * ExitRatingDialog, which then reports 1 to the home screen; any other kind only closes the dialog
 * fragment it was made for.
 */
class RatingChangeListener(private val target: Any, private val kind: Int) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Ratings set by code (restoring the bar) are not the user's answer.
        if (!fromUser) return
        val prefs = Prefs.getInstance(ratingBar.context)
        prefs.prefs.edit().putFloat("rating", rating).apply()
        prefs.putBoolean("isUserRate", true)
        when (kind) {
            12 -> (target as ExitRatingDialog).notifyRatingAndDismiss(1)
            else -> (target as DialogFragment).dismiss()
        }
    }
}
