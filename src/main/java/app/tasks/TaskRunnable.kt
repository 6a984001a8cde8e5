/*
 * Performs one deferred UI action on target, chosen by kind. It either cancels a Future with
 * interruption, or sizes an ImageView to aspect-fit its drawable and centres it in its
 * RelativeLayout parent, or applies the stored grid setting to a CameraScreen's grid view and
 * refreshes its grid icon.
 */
package app.tasks

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.clipart.ClipartView
import java.util.concurrent.Future
import lite.fast.scanner.pdf.reader.ui.CameraScreen

/**
 * kind picks the action, and target must be the type that branch casts to, or run throws
 * ClassCastException. Kind 1 or any kind above 2 takes the camera grid branch.
 */
class TaskRunnable(val target: Any?, val kind: Int) : Runnable {


    override fun run() {
        when (kind) {
            0 -> (target as Future<*>).cancel(true)
            2 -> {
                val imageView: ImageView = target as ImageView
                val clipartIndex: Int = ClipartView.clipartIndex
                val parsedLayoutParams: RelativeLayout.LayoutParams
                parsedLayoutParams = imageView.layoutParams as RelativeLayout.LayoutParams
                // The params switch to MATCH_PARENT, but the sizes read next come from the last
                // measure pass, which this assignment does not redo.
                parsedLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                parsedLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                imageView.layoutParams = parsedLayoutParams
                var measuredHeight = imageView.measuredHeight
                var measuredWidth = imageView.measuredWidth
                val drawable = imageView.drawable
                val intrinsicHeight = drawable.intrinsicHeight
                val drawable2 = imageView.drawable
                val intrinsicWidth = drawable2.intrinsicWidth

                /* Calculate the scaled dimensions to aspect fit. */
                val widthBasedHeight = measuredHeight.toFloat() / intrinsicHeight
                // The two values are the view-to-drawable ratios of height and width, and the
                // smaller one limits the fit. Example: a 400x300 view with an 800x400 drawable
                // gives 0.75 and 0.5, so the width stays 400 and the height becomes 400*400/800 =
                // 200.
                val heightBasedWidth = measuredWidth.toFloat() / intrinsicWidth
                if (widthBasedHeight <= heightBasedWidth) {
                    // Multiplying before dividing keeps integer precision, and the result is
                    // truncated; the drawable needs a positive intrinsic size.
                    measuredWidth = intrinsicWidth * measuredHeight / intrinsicHeight
                } else {
                    measuredHeight = intrinsicHeight * measuredWidth / intrinsicWidth
                }
                parsedLayoutParams.height = measuredHeight
                parsedLayoutParams.width = measuredWidth
                parsedLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                imageView.layoutParams = parsedLayoutParams
                return
            }
            else -> {
                val snapshot = CameraScreen.capturing
                val cameraScreen = target as CameraScreen
                val binding = cameraScreen.mainBinding
                // An unset Grid_Setting reads as false, so the grid is off by default.
                binding.cameraGridView.grid =
                    cameraScreen.viewModel.imageRepository.preferences.prefs
                        .getBoolean("Grid_Setting", false)
                cameraScreen.updateGridIcon()
            }
        }
    }

}
