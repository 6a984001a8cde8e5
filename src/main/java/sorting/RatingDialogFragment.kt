/*
 * Shows a full-screen rating sheet with a height ratio of 0.6 in landscape and 0.9 otherwise, and
 * forwards rating bar changes to a RatingChangeListener. It sets the host PdfActivity's
 * ratingShown flag to true when its view is created and back to false on destroy. Both context
 * casts throw ClassCastException if the host is any other activity.
 */
package sorting

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BindingBottomSheetFragment
import app.listeners.RatingChangeListener
import kotlinx.coroutines.cancel
import app.binding.RatingBinding as RatingPopupBinding
import lite.fast.scanner.pdf.pdfreader.ui.PdfActivity

class RatingDialogFragment() :
    BindingBottomSheetFragment<RatingPopupBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RatingPopupBinding =
        RatingPopupBinding::inflate

    override fun getWidthRatio(): Double = 0.0
    override fun getHeightRatio(): Double {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            0.6
        } else {
            0.9
        }
    }

    override fun isFullscreen(): Boolean = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = context as PdfActivity
        activity.ratingShown = true
        binding.ratingBar.setOnRatingBarChangeListener(RatingChangeListener(this, 0))
    }

    override fun onDestroy() {
        val activity = context as PdfActivity
        activity.ratingShown = false
        // Cancels this fragment's coroutine scope before the base destroy runs, so its pending
        // coroutine work ends with the sheet.
        cancel()
        super.onDestroy()

    }

    companion object {
        const val DEFAULT_SCROLL_STATE = 0
    }
}
