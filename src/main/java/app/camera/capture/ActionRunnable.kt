package app.camera.capture

import app.compat.d2_2
import android.os.Build
import android.view.ViewGroup
import androidx.camera.view.d_2
import app.clipart.ClipartView
import app.gallery.GalleryClearMemoryCoroutine
import app.indicator.DotsIndicatorController
import h0.g_2
import app.task3.q_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lite.fast.scanner.pdf.reader.Fragments.Subscription
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen
import lite.fast.scanner.pdf.reader.Utils.BaseActivity
import lite.fast.scanner.pdf.reader.ui.CroppingScreen
import logging.AppLogger
import app.camera.capture.b0_2
import app.camera.capture.k2_2
import app.camera.i1_2
import app.camera.r1
import app.tasks.p0_2
import java.util.Collections

/**
 * Runs one of several actions chosen by action; target must be the type that action casts to, or a
 * ClassCastException is thrown.
 */
class ActionRunnable(private val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val task = target as b0_2.e_2.b_2
                if (!task.o) {
                    d2_2.h(task.`this$1`.`this$0`.r_3 == 6, null)
                    if (task.`this$1`.c()) {
                        task.`this$1`.`this$0`.F(true)
                    } else {
                        task.`this$1`.`this$0`.G(true)
                    }
                }
            }
            1 -> p0_2.a((target as k2_2).f)
            2 -> (target as i1_2).b()
            3 -> (target as r1).D()
            4 -> {
                val implementation = target as d_2
                if (implementation.g != null) {
                    (implementation.g as g_2).b()
                    // Cleared after the call, so running this action again does nothing.
                    implementation.g = null
                }
            }
            5 -> {
                val database = target as q_2
                database.n.a("TRANSACTION SUCCESSFUL", Collections.emptyList())
            }
            6 -> {
                val clipartView = target as ClipartView
                // Copies the image's current measured size; each step is skipped when imageView is
                // null.
                clipartView.imageView?.let { clipartView.imageWidth = it.width }
                clipartView.imageView?.let { clipartView.imageHeight = it.height }
                clipartView.imageView?.tag = 0
            }
            7 -> (target as DotsIndicatorController).refresh()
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
                                    val logger = AppLogger.logger
                                    logger.log("notch height in pixels=" + rect.height())
                                    logger.log("notch width in pixels=" + rect.width())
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

                activity2.launch(Dispatchers.IO, block = GalleryClearMemoryCoroutine(activity2))
            }
            else -> {
                val croppingScreen = target as CroppingScreen
                val viewModel = croppingScreen.viewModel
            }
        }
    }
}
