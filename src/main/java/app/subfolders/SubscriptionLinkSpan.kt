/*
 * Handles taps on links inside subscription text, choosing an action from the span's URL string.
 * The value "restore" re-queries purchases through the billing client wrapper with a
 * RestorePurchaseCallback, but only when the activity is not finishing and a network is available.
 * Without a network, a long toast appears instead. The value "Detail" shows
 * SubscriptionDetailFragment, and any other value is opened as an address through openUrl.
 */
package app.subfolders

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.billing.RestorePurchaseCallback
import app.export.dialog.SubscriptionDetailFragment
import lite.fast.scanner.pdf.reader.Fragments.Subscription
import app.locale.LocaleActivity as BaseActivity
import timber.log.Timber
import util.isNetworkAvailable
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R
import app.compat.openUrl

class SubscriptionLinkSpan(
    private val span: URLSpan,
    private val subscription: Subscription
) : ClickableSpan() {
    override fun onClick(view: View) {
        Timber.d(span.url)
        if (span.url == "restore") {
            // A finishing activity gets no restore work and no toast at all.
            if (!subscription.requireActivity().isFinishing) {
                val activity = subscription.requireActivity() as AppCompatActivity
                if (activity.isNetworkAvailable()) {
                    // Restoring purchases starts with connecting to the billing service
                    subscription.viewModel2.repository.billingClientWrapper.queryPurchases(
                        RestorePurchaseCallback(
                            subscription.viewModel2, activity
                        ) as (Boolean) -> Unit
                    )
                } else {
                    Toast.makeText(
                        subscription.requireActivity(),
                        (subscription.activity as BaseActivity).getString(R.string.internet_not_available),
                        Toast.LENGTH_LONG
                    ).show()
                }

            }
        } else if (span.url == "Detail") {
            // When the context is not an AppCompatActivity, a tap on "Detail" does nothing.
            if (subscription.context is AppCompatActivity) {
                val activity = subscription.context as AppCompatActivity
                // The dialog is added to the activity's fragment manager under the tag
                // "BillingPopup".
                SubscriptionDetailFragment().show(
                    activity.supportFragmentManager, "BillingPopup"
                )
            }
        } else {
            // Every value other than the two keywords is treated as a link to open.
            subscription.requireActivity().openUrl(span.url)
        }

    }
}
