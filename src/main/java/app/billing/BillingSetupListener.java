/*
 * Handles the result of connecting the billing client. On response code 0 it asks the wrapper to
 * query purchases, sends subscription product-detail queries for the ids in
 * BillingProducts.productIds with the wrapper as the callback, and sets the shared connection flag
 * to true. Any other code only logs the debug message. A disconnect is logged, with no reconnect
 * and no change to the flag.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;

import billing.BillingProducts;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingClientWrapper billingClientWrapper;
    public final MutableLiveData<Boolean> billingConnectionState;

    public BillingSetupListener(BillingClientWrapper billingClientWrapper, MutableLiveData<Boolean> billingConnectionState) {
        this.billingClientWrapper = billingClientWrapper;
        this.billingConnectionState = billingConnectionState;
    }

    @Override
    public void onBillingServiceDisconnected() {
        Timber.d("Billing connection disconnected");
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Code 0 is BillingClient.BillingResponseCode.OK; only that value counts as connected.
        if (billingResult.getResponseCode() == 0) {
            Timber.d("BillingRepository Billing response OK");
            this.billingClientWrapper.queryPurchases(null);
            BillingClientWrapper billingClientWrapper = this.billingClientWrapper;
            Objects.requireNonNull(billingClientWrapper);
            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
            ArrayList<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
            for (String s : BillingProducts.productIds) {
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId(s);
                // "subs" is the subscription product type, so every id is queried as a
                // subscription.
                productBuilder.setProductType("subs");
                arrayList.add(productBuilder.build());
                // The list keeps growing and a query is sent on each pass, so ids A, B, C give
                // three queries: [A], [A, B] and [A, B, C].
                paramsBuilder.setProductList(arrayList);
                Timber.d("queryProductDetailsAsync");
                // The answer reaches the wrapper's onProductDetailsResponse on the main thread.
                billingClientWrapper.billingClient.queryProductDetailsAsync(paramsBuilder.build(), billingClientWrapper);
            }
            // The flag turns true once the queries have been sent, not when they answer; setValue
            // needs the main thread, where this callback arrives.
            this.billingConnectionState.setValue(Boolean.TRUE);
            Timber.d("BillingRepository Connection startBillingConnection Before " + this.billingClientWrapper.billingClient.getConnectionState());
            return;
        }
        Timber.d(billingResult.getDebugMessage());
    }
}
