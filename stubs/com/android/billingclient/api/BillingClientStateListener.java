/*
 * Stand-in for Play Billing's BillingClientStateListener: told the end of a connection attempt and the loss of a connection.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
