/*
 * Stand-in for Play Billing's PurchasesUpdatedListener: told the purchases a purchase flow ended with.
 */
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
