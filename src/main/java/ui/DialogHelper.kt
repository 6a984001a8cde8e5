package ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Message dialogs shown by the billing screens.
 */
object DialogHelper {
    /**
     * Shows title and message with an OK button that closes the dialog. Nothing is shown over an
     * activity that is finishing; an empty title leaves the dialog without one.
     */
    @JvmStatic
    fun showMessage(activity: Activity, title: String, message: String) {
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        if (title.isNotEmpty()) builder.setTitle(title)
        builder.show()
    }
}
