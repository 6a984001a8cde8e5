package util

import android.os.SystemClock
import android.view.View

/**
 * Runs action for a click on view unless it comes within debounceTime ms of the last click it let
 * through; such quick repeats are dropped.
 */
class DebouncedClickListener(
    private val action: () -> Unit,
    private val view: View,
    private val debounceTime: Long
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < debounceTime) return
        lastClickTime = now
        action()
    }
}
