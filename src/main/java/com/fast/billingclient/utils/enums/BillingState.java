/*
 * Names the billing states: initialized, history restored, product purchased and error.
 */
package com.fast.billingclient.utils.enums;

import androidx.annotation.Keep;

@Keep
public enum BillingState {
    BillingInitialized,
    PurchaseHistoryRestored,
    ProductPurchased,
    BillingError
}
