/*
 * Names the billing events: setup, restore, purchase update and purchase request.
 */
package com.fast.billingclient.utils.enums;

import androidx.annotation.Keep;

@Keep
public enum BillingEvent {
    Billing_Setup,
    Billing_Restore,
    Billing_Purchase_Update,
    Billing_Purchase_Request
}
