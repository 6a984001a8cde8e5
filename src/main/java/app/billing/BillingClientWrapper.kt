package app.billing

import app.compat.c0_2
import app.compat.x0_2
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.fast.billingclient.model.BillingModel
import com.fast.billingclient.utils.enums.BillingErrors
import com.fast.billingclient.utils.enums.BillingState
import app.batch.dao.SkuDetailsDao
import app.holder.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import u7.b_2
import u7.t_2
import app.util.Prefs
import z3.a0_2
import z3.a_2
import z3.d0_2
import z3.d_2
import z3.g_2
import z3.h_2
import z3.i_2
import z3.j_2
import z3.p_2
import z3.w_2
import z3.x_2

class BillingClientWrapper(
    private val context: Context,
    private val inAppDatabase: SkuDetailsDao
) :
    j_2, i_2 {

    companion object {
        private const val TAG = "BillingRepository"
    }

    private val productDetailsState: MutableStateFlow<Map<String, h_2>> =
        MutableStateFlow(emptyMap())

    val productDetailsMap: StateFlow<Map<String, h_2>> =
        productDetailsState.asStateFlow()


    private val purchasesState: MutableStateFlow<List<Purchase>?> =
        MutableStateFlow(emptyList())

    val purchasesList: StateFlow<List<Purchase>?> =
        purchasesState.asStateFlow()

    private val billingLiveData: MutableLiveData<ValueHolder<BillingModel>> = MutableLiveData()

    val billingLiveDataView: LiveData<ValueHolder<BillingModel>> = billingLiveData

    private val billingClient: bc.g_2 = d_2(c0_2(), context, this, null)

    override fun a(billingResult: g_2, purchases: List<Purchase>?) {
        if (billingResult.a == 0 && purchases.isNullOrEmpty()) {
            setSubscribed(false)
        }
        if (billingResult.a == 0 && !purchases.isNullOrEmpty()) {
            purchasesState.value = purchases
            purchases.forEach { purchase ->
                if (purchase == null || purchase.c.optBoolean("acknowledged", true)) return@forEach
                this.handlePurchase(purchase)
            }
        } else {
            billingLiveData.postValue(synchronized(this) {
                // Map the billing response code to the app's error type
                val billingErrors = when (billingResult.a) {
                    -1, 2 -> BillingErrors.INTERNET_NOT_AVAILABLE

                    3, 4 -> BillingErrors.INFORMATION_UNAVAILABLE

                    7 -> BillingErrors.ALREADY_PURCHASED

                    8 -> BillingErrors.ITEM_NOT_OWNED

                    else -> BillingErrors.USER_CANCEL
                }
                AppLogger.logger.log("$TAG Error ${billingErrors.error}")
                ValueHolder(BillingModel(BillingState.BillingError, billingErrors))
            })
        }
    }

    override fun b(
        billingResult: g_2,
        productDetails: List<h_2>
    ) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.b

        when (responseCode) {
            0 -> {
                val detailsMap: Map<String, h_2> = when {
                    productDetails.isEmpty() -> {
                        AppLogger.logger.log("onProductDetailsResponse: Found null or empty ProductDetails. " + "Check to see if the Products you requested are correctly published " + "in the Google Play Console.")
                        emptyMap()
                    }

                    else -> {
                        val processedList = productDetails.associateBy(h_2::c)
                        AppLogger.logger.log(
                            "BillingResponseCode Products "
                                + w9.h_2().f(productDetails)
                        )
                        val scope = CoroutineScope(Dispatchers.Default)
                        scope.launch {
                            productDetails.forEach {
                                inAppDatabase.insertOrUpdate(Pair(it.c, it))
                            }
                        }
                        processedList
                    }
                }

                productDetailsState.value = detailsMap
            }

            else -> {
                AppLogger.logger.log("onProductDetailsResponse: $responseCode $debugMessage")
            }
        }
    }


    fun queryPurchases(onResult: ((Boolean) -> Unit)? = null) {
        if (!billingClient.h()) {
            AppLogger.logger.log("queryPurchases: BillingClient is not ready")
            onResult?.invoke(false)
        }
        val purchasesListener: (g_2, List<*>) -> Unit = { billingResult, purchases ->
            val subscribed = billingResult.a == 0 && purchases.isNotEmpty()
            setSubscribed(subscribed)
            onResult?.invoke(subscribed)
        }
        // Query the owned subscriptions through the billing client
        val client = billingClient as d_2
        if (!client.h()) {
            client.g.g(x0_2.k(2, 9, p_2.j))
            purchasesListener(p_2.j, b_2.r)
        } else if (!TextUtils.isEmpty("subs")) {
            if (client.B(d0_2(client, "subs", purchasesListener), 30000L, a0_2(client, purchasesListener, 0), client.x()) == null) {
                val result = client.z()
                client.g.g(x0_2.k(25, 9, result))
                purchasesListener(result, b_2.r)
            }
        } else {
            t_2.e("BillingClient", "Please provide a valid product type.")
            client.g.g(x0_2.k(50, 9, p_2.e))
            purchasesListener(p_2.e, b_2.r)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        val purchaseToken = purchase.c.optString(
            "token", purchase.c.optString("purchaseToken")
        ) ?: throw IllegalArgumentException("Purchase token must be set")
        val acknowledgeParams = a_2()
        acknowledgeParams.a = purchaseToken
        val acknowledgeListener: (g_2) -> Unit = { billingResult ->
            val responseCode = billingResult.a
            val billingResultDebugMessage = billingResult.b
            when (responseCode) {
                0 -> {
                    setSubscribed(true)
                    billingLiveData.postValue(
                        ValueHolder(
                            BillingModel(
                                BillingState.BillingSuccess

                            )
                        )
                    )
                    AppLogger.logger.log("onAcknowledgePurchaseResponse: $responseCode $billingResultDebugMessage")
                }

                else -> {
                    AppLogger.logger.log("onAcknowledgePurchaseResponse: $responseCode $billingResultDebugMessage")
                }
            }
        }
        // Acknowledge the purchase through the billing client
        val client = billingClient as d_2
        when {
            !client.h() -> {
                client.g.g(x0_2.k(2, 3, p_2.j))
                acknowledgeListener(p_2.j)
            }

            TextUtils.isEmpty(acknowledgeParams.a) -> {
                t_2.e("BillingClient", "Please provide a valid purchase token.")
                client.g.g(x0_2.k(26, 3, p_2.g))
                acknowledgeListener(p_2.g)
            }

            client.m -> {
                if (client.B(w_2(client, acknowledgeParams, acknowledgeListener, 0), 30000L, x_2(client, acknowledgeListener, 0), client.x()) == null) {
                    val result = client.z()
                    client.g.g(x0_2.k(25, 3, result))
                    acknowledgeListener(result)
                }
            }

            else -> {
                client.g.g(x0_2.k(27, 3, p_2.b))
                acknowledgeListener(p_2.b)
            }
        }
    }

    fun setSubscribed(value: Boolean) = Prefs.getInstance(this.context)
        .putBoolean2("Subscription", value)
}
