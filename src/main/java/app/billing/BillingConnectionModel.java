package app.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.u_2;

public final class BillingConnectionModel {

    public final BillingClientWrapper billingClientWrapper;
    public final u_2<Boolean> billingConnectionState;
    public final LiveData<Boolean> billingConnectionLiveData;

    public BillingConnectionModel(BillingClientWrapper billingWrapper) {
        this.billingClientWrapper = billingWrapper;
        // Starts as FALSE. Both fields hold the same object, so anything written through
        // billingConnectionState reaches observers of billingConnectionLiveData.
        u_2<Boolean> connectionState = new u_2<>(Boolean.FALSE);
        this.billingConnectionState = connectionState;
        this.billingConnectionLiveData = connectionState;
    }
}
