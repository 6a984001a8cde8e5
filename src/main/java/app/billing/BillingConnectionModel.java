/*
 * Pairs the billing wrapper with a connection flag that starts at false. One MutableLiveData is
 * stored twice: writable for BillingSetupListener, and read-only for observers.
 */
package app.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class BillingConnectionModel {

    public final BillingClientWrapper billingClientWrapper;
    public final MutableLiveData<Boolean> billingConnectionState;
    public final LiveData<Boolean> billingConnectionLiveData;

    public BillingConnectionModel(BillingClientWrapper billingWrapper) {
        this.billingClientWrapper = billingWrapper;
        MutableLiveData<Boolean> connectionState = new MutableLiveData<>(Boolean.FALSE);
        this.billingConnectionState = connectionState;
        this.billingConnectionLiveData = connectionState;
    }
}
