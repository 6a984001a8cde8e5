/*
 * Shows the localized subscription-failed text in a message dialog over the given activity. It is
 * a suspend block, so the purchase flow can launch it directly on the main thread.
 */
package app.billing

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import ui.DialogHelper

class SubscriptionFailureToast(private val activity: AppCompatActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val failureMessage = activity.getString(R.string.subscription_not_successful)
        DialogHelper.showMessage(activity, "", failureMessage)
    }

}
