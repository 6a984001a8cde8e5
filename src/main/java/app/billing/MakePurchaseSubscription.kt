/*
 * Starts a subscription purchase for one product id. It reads and parses the stored product
 * details, then combines them with the stored offer token into billing flow parameters. These go
 * to the billing client along with the activity. Missing or unparsable details stop it early, and
 * an error dialog is posted to the main thread instead.
 */
package app.billing

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class MakePurchaseSubscription(
    private val billingModel: BillingViewModel,
    private val sku: String,
    private val activity: AppCompatActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null row means nothing is stored for this id, and that case is reported to the user as
        // a network error.
        val skuInfo = billingModel.repository.billingClientWrapper.inAppDatabase.getSkuDetails(sku)
        if (skuInfo == null) {
            billingModel.viewModelScope.launch(
                context = Dispatchers.Main,
                block = NetworkErrorToast(activity)
            )
            return
        }
        // The stored product details are kept as JSON.
        val skuDetailsParams = Gson().fromJson(
            skuInfo.skuJson,
            ProductDetails::class.java
        )
        // Gson returns null for null or empty JSON, so that case stops here and shows the
        // subscription failure dialog.
        if (skuDetailsParams == null) {
            billingModel.viewModelScope.launch(
                context = Dispatchers.Main,
                block = SubscriptionFailureToast(activity)
            )
            return
        }

        // The offer token picks which offer of the product is bought. It comes from the same
        // stored row as the JSON.
        val flowParams1 = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(skuDetailsParams)
            .setOfferToken(skuInfo.offerToken)
            .build()

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(flowParams1))
            .build()

        val clientManager = billingModel.repository.billingClientWrapper
        // Only logged; the billing flow is launched anyway.
        if (!clientManager.billingClient.isReady) {
            Timber.d("launchBillingFlow: BillingClient is not ready")
        }
        clientManager.billingClient.launchBillingFlow(activity, flowParams)
    }

}
