/*
 * Wraps a Play Billing client that acts as both its purchase-update listener and its
 * product-details listener. Purchase updates go into a purchases state flow, any unacknowledged
 * purchase is acknowledged, and failure codes become an error model posted on LiveData. Product
 * details are keyed by product id into a second state flow and also written to the DAO on a
 * background coroutine. Subscription status is kept as a boolean preference, written from purchase
 * updates, the subscription query and a successful acknowledgement.
 */
package app.billing

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.fast.billingclient.model.BillingModel
import com.fast.billingclient.utils.enums.BillingErrors
import com.fast.billingclient.utils.enums.BillingState
import app.batch.dao.SkuDetailsDao
import app.holder.ValueHolder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.util.Prefs
import timber.log.Timber

class BillingClientWrapper(
    private val context: Context,
    @JvmField val inAppDatabase: SkuDetailsDao
) :
    PurchasesUpdatedListener, ProductDetailsResponseListener {

    companion object {
        private const val TAG = "BillingRepository"
    }

    /**
     * Holds the latest product details by product id; it starts empty and is replaced wholesale on
     * each OK details response.
     */
    private val productDetailsState: MutableStateFlow<Map<String, ProductDetails>> =
        MutableStateFlow(emptyMap())

    val productDetailsMap: StateFlow<Map<String, ProductDetails>> =
        productDetailsState.asStateFlow()


    /**
     * Set only by onPurchasesUpdated with a non-empty list, so it keeps the previous purchases
     * when a later update brings none.
     */
    private val purchasesState: MutableStateFlow<List<Purchase>?> =
        MutableStateFlow(emptyList())

    val purchasesList: StateFlow<List<Purchase>?> =
        purchasesState.asStateFlow()

    private val billingLiveData: MutableLiveData<ValueHolder<BillingModel>> = MutableLiveData()

    val billingLiveDataView: LiveData<ValueHolder<BillingModel>> = billingLiveData

    /**
     * The client reports purchase changes back to onPurchasesUpdated because this object is passed
     * as its listener.
     */
    @JvmField val billingClient: BillingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // An OK response with no purchases clears the stored subscription flag before the branch
        // below is evaluated.
        if (billingResult.responseCode == 0 && purchases.isNullOrEmpty()) {
            setSubscribed(false)
        }
        if (billingResult.responseCode == 0 && !purchases.isNullOrEmpty()) {
            purchasesState.value = purchases
            purchases.forEach { purchase ->
                if (purchase == null || purchase.isAcknowledged) return@forEach
                this.handlePurchase(purchase)
            }
        } else {
            // The response code picks the error type; for example code 7 gives ALREADY_PURCHASED,
            // and any code not listed, such as 1, falls through to USER_CANCEL.
            billingLiveData.postValue(synchronized(this) {
                // Map the billing response code to the app's error type
                val billingErrors = when (billingResult.responseCode) {
                    -1, 2 -> BillingErrors.INTERNET_NOT_AVAILABLE

                    3, 4 -> BillingErrors.INFORMATION_UNAVAILABLE

                    7 -> BillingErrors.ALREADY_PURCHASED

                    8 -> BillingErrors.ITEM_NOT_OWNED

                    else -> BillingErrors.USER_CANCEL
                }
                Timber.d("$TAG Error ${billingErrors.error}")
                ValueHolder(BillingModel(BillingState.BillingError, billingErrors))
            })
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetails: List<ProductDetails>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        when (responseCode) {
            0 -> {
                val detailsMap: Map<String, ProductDetails> = when {
                    productDetails.isEmpty() -> {
                        Timber.d("onProductDetailsResponse: Found null or empty ProductDetails. " + "Check to see if the Products you requested are correctly published " + "in the Google Play Console.")
                        emptyMap()
                    }

                    else -> {
                        // If two details share a product id, associateBy keeps the last one in
                        // list order.
                        val processedList = productDetails.associateBy(ProductDetails::getProductId)
                        Timber.d(
                            "BillingResponseCode Products "
                                + Gson().toJson(productDetails)
                        )
                        // The database writes run on a new Default-dispatcher scope, so the state
                        // flow below is updated without waiting for them to finish.
                        val scope = CoroutineScope(Dispatchers.Default)
                        scope.launch {
                            productDetails.forEach {
                                inAppDatabase.insertOrUpdate(Pair(it.productId, it))
                            }
                        }
                        processedList
                    }
                }

                // A non-OK response skips this assignment, so previously loaded details stay
                // visible.
                productDetailsState.value = detailsMap
            }

            else -> {
                Timber.d("onProductDetailsResponse: $responseCode $debugMessage")
            }
        }
    }


    fun queryPurchases(onResult: ((Boolean) -> Unit)? = null) {
        if (!billingClient.isReady) {
            Timber.d("queryPurchases: BillingClient is not ready")
            onResult?.invoke(false)
        }
        // The flag is true only for an OK result with at least one subscription purchase; any
        // error result also stores false.
        val purchasesListener: (BillingResult, List<*>) -> Unit = { billingResult, purchases ->
            val subscribed = billingResult.responseCode == 0 && purchases.isNotEmpty()
            setSubscribed(subscribed)
            onResult?.invoke(subscribed)
        }
        // Query the owned subscriptions through the billing client
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            purchasesListener
        )
    }

    /**
     * Acknowledges a purchase by its token. On success it stores subscribed as true and posts
     * ProductPurchased; other codes are only logged, leaving both the preference and the LiveData
     * unchanged.
     */
    private fun handlePurchase(purchase: Purchase) {
        val purchaseToken = purchase.purchaseToken
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken).build()
        val acknowledgeListener: (BillingResult) -> Unit = { billingResult ->
            val responseCode = billingResult.responseCode
            val billingResultDebugMessage = billingResult.debugMessage
            when (responseCode) {
                0 -> {
                    setSubscribed(true)
                    billingLiveData.postValue(
                        ValueHolder(
                            BillingModel(
                                BillingState.ProductPurchased

                            )
                        )
                    )
                    Timber.d("onAcknowledgePurchaseResponse: $responseCode $billingResultDebugMessage")
                }

                else -> {
                    Timber.d("onAcknowledgePurchaseResponse: $responseCode $billingResultDebugMessage")
                }
            }
        }
        // Acknowledge the purchase through the billing client
        billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeListener)
    }

    /**
     * Persists the flag under the "Subscription" key, so code reading subscription status must use
     * this same key.
     */
    fun setSubscribed(value: Boolean) = Prefs.getInstance(this.context)
        .putBoolean("Subscription", value)
}
