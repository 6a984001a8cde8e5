/*
 * Stand-in for Play Billing's BillingClient (no registry here serves Play Billing 5+). It talks to
 * the stand-in's store (StandInPlayStore), which offers nothing and where nothing is owned unless
 * a test puts it there: the client connects, finds no purchases, returns product details only for
 * products the run added, and a purchase flow ends without a purchase (the user backs out). Every
 * answer is delivered on the main thread, as the library does.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract int getConnectionState();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new StoreClient(listener);
        }
    }

    /** The stand-in's client: answers from StandInPlayStore. */
    private static final class StoreClient extends BillingClient {
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private volatile int connectionState = ConnectionState.DISCONNECTED;

        StoreClient(PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        private static BillingResult disconnected() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }

        @Override
        public boolean isReady() {
            return connectionState == ConnectionState.CONNECTED;
        }

        @Override
        public int getConnectionState() {
            return connectionState;
        }

        /**
         * This stub connects at once and answers OK unless the client was closed. The library
         * instead passes through CONNECTING while it binds to the Play service, and can answer
         * BILLING_UNAVAILABLE or SERVICE_UNAVAILABLE.
         */
        @Override
        public void startConnection(BillingClientStateListener listener) {
            if (connectionState == ConnectionState.CLOSED) {
                mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                        "Client was already closed and can't be reused. Please create another instance.")));
                return;
            }
            connectionState = ConnectionState.CONNECTED;
            mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            connectionState = ConnectionState.CLOSED;
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            if (!isReady()) {
                mainHandler.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
                return;
            }
            ArrayList<ProductDetails> found = new ArrayList<>();
            for (QueryProductDetailsParams.Product wanted : params.getProductList()) {
                for (ProductDetails offered : StandInPlayStore.products) {
                    if (offered.getProductId().equals(wanted.getProductId())
                            && offered.getProductType().equals(wanted.getProductType())
                            && !found.contains(offered)) {
                        found.add(offered);
                    }
                }
            }
            mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            if (!isReady()) {
                mainHandler.post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
                return;
            }
            // Every purchase in the store is returned whatever product type the params ask for,
            // unlike the library, which returns only purchases of the requested type.
            List<Purchase> owned = new ArrayList<>(StandInPlayStore.purchases);
            mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            if (!isReady()) {
                mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
                return;
            }
            boolean owned = false;
            for (Purchase purchase : StandInPlayStore.purchases) {
                owned |= purchase.getPurchaseToken().equals(params.getPurchaseToken());
            }
            BillingResult answer = owned ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
            mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
        }

        /**
         * The activity is ignored and no purchase screen is shown, unlike the library, which opens
         * the Play purchase screen; the outcome is posted straight to the purchases listener.
         */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) {
                BillingResult answer = disconnected();
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(answer, null));
                return answer;
            }
            // The flow ends with the purchases of these products that the store holds (only a test
            // puts one there); without one the user backs out of the purchase screen.
            ArrayList<Purchase> bought = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams wanted : params.getProductDetailsParamsList()) {
                for (Purchase purchase : StandInPlayStore.purchases) {
                    if (purchase.getProducts().contains(wanted.getProductDetails().getProductId()) && !bought.contains(purchase)) {
                        bought.add(purchase);
                    }
                }
            }
            if (bought.isEmpty()) {
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow."), null));
            } else {
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
            }
            return result(BillingResponseCode.OK, "");
        }
    }
}
