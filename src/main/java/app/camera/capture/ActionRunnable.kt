package app.camera.capture

import android.os.Build
import android.view.ViewGroup
import app.clipart.ClipartView
import app.gallery.GalleryClearMemoryCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Fragments.Subscription
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen
import app.locale.LocaleActivity as BaseActivity
import lite.fast.scanner.pdf.reader.ui.CroppingScreen
import timber.log.Timber

/**
 * Runs one of several actions chosen by action; target must be the type that action casts to, or a
 * ClassCastException is thrown. The CameraX, Room and dots-indicator actions R8 merged into this
 * class (0 to 5 and 7) are left to those libraries.
 */
class ActionRunnable(private val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            6 -> {
                val clipartView = target as ClipartView
                // Copies the image's current measured size; each step is skipped when clipartView is
                // null.
                clipartView.clipartView?.let { clipartView.imageWidth = it.width }
                clipartView.clipartView?.let { clipartView.imageHeight = it.height }
                clipartView.clipartView?.tag = 0
            }
            8 -> {
                val subscription = target as Subscription
                val binding = subscription.bindingSubscription
                val btnContinue = binding.btnContinue

                // Moves the continue button below a notch that sits on the right side of the screen
                if (btnContinue.context is BaseActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        if ((btnContinue.context as BaseActivity).window.decorView.isAttachedToWindow) {
                            val cutout = (btnContinue.context as BaseActivity).window.decorView.rootWindowInsets.displayCutout
                            if (cutout != null) {
                                val rects = cutout.boundingRects
                                // Only the first cutout rectangle is considered.
                                if (rects.size > 0) {
                                    val rect = rects[0]
                                    Timber.d("notch height in pixels=" + rect.height())
                                    Timber.d("notch width in pixels=" + rect.width())
                                    val right = rect.right.toDouble()
                                    // Counts as a right-side notch when its right edge lies past
                                    // 70% of the window width, e.g. beyond 756 px on a 1080 px
                                    // window.
                                    if (right > (btnContinue.context as BaseActivity).window.decorView.width * 0.7) {
                                        val params = btnContinue.layoutParams as ViewGroup.MarginLayoutParams
                                        params.rightMargin = params.rightMargin
                                        // Pushes the button down to the notch's bottom edge.
                                        params.topMargin = rect.bottom
                                        btnContinue.layoutParams = params
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Failures are only logged; the button keeps its layout.
                        e.printStackTrace()
                    }
                }
            }
            9 -> {
                val activity2 = target as GalleryScreen
                val viewModel = activity2.mainViewModel
                Runtime.getRuntime().gc()

                activity2.launch(Dispatchers.IO) { GalleryClearMemoryCoroutine(activity2) }
            }
            else -> {
                val croppingScreen = target as CroppingScreen
                val viewModel = croppingScreen.viewModel
            }
        }
    }
}
