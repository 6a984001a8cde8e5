@file:JvmName("DialogUtilsKt")

package app.compat

import android.app.AlertDialog
import android.content.Context
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R

/**
 * Asks the user to confirm: titleRes over messageRes, with a positive and (unless negativeRes is
 * null) a negative button. Only the positive button runs onConfirm; either button closes the
 * dialog, and so does Back.
 */
fun showConfirmDialog(
    context: Context,
    titleRes: Int = R.string.note,
    messageRes: Int = R.string.delete_confirmation,
    positiveRes: Int = R.string.ok,
    negativeRes: Int? = R.string.cancel,
    onConfirm: () -> Unit
): AlertDialog {
    val builder = AlertDialog.Builder(context)
        .setTitle(titleRes)
        .setMessage(messageRes)
        .setPositiveButton(positiveRes) { dialog, _ ->
            dialog.dismiss()
            onConfirm()
        }
    if (negativeRes != null) builder.setNegativeButton(negativeRes) { dialog, _ -> dialog.dismiss() }
    return builder.show()
}
