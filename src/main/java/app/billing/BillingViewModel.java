package app.billing;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.BillingClient;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public final class BillingViewModel extends ViewModel implements CoroutineScope {

    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public final BillingConnectionModel repository;

    public BillingViewModel(BillingConnectionModel billingConnectionModel) {
        this.repository = billingConnectionModel;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    /**
     * Always returns the same billingConnectionLiveData, whatever happens here. Callers learn the
     * outcome by observing it, not from the return value.
     */
    public final LiveData<Boolean> startBillingConnection() {
        BillingConnectionModel billingConnectionModel = this.repository;
        BillingClientWrapper billingClientWrapper = billingConnectionModel.billingClientWrapper;
        MutableLiveData<Boolean> billingConnectionState = billingConnectionModel.billingConnectionState;
        Objects.requireNonNull(billingClientWrapper);
        Timber.d("Connection startBillingConnection Before " + billingClientWrapper.billingClient.getConnectionState());
        // Setup runs only while the client is disconnected. Any other state skips straight to the
        // return.
        if (billingClientWrapper.billingClient.getConnectionState() == BillingClient.ConnectionState.DISCONNECTED) {
            BillingClient billingClient = billingClientWrapper.billingClient;
            BillingSetupListener billingSetupListener = new BillingSetupListener(billingClientWrapper, billingConnectionState);
            // The listener learns the outcome on the main thread once the client has connected
            // (or failed to).
            billingClient.startConnection(billingSetupListener);
        }
        return billingConnectionModel.billingConnectionLiveData;
    }

    /**
     * Buys sku: looks up its stored product details off the main thread, then launches the billing
     * flow on activity (MakePurchaseSubscription). The outcome arrives through the wrapper's
     * purchases listener.
     */
    public final void makePurchaseSubscription(String sku, AppCompatActivity activity) {
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MakePurchaseSubscription(this, sku, activity));
    }
}
