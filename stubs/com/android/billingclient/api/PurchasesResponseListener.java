/*
 * Stand-in for Play Billing's PurchasesResponseListener: told the answer to a query of owned purchases.
 */
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
