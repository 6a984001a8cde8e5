/*
 * Part of the Play Billing stand-in, not of the library's API: what the stand-in's "store" knows.
 * It starts empty: no product is offered and nothing is owned, so the app sees an unpaid user.
 * Only a test fills these lists (its own call), e.g. products for a query or a purchase to own.
 */
package com.android.billingclient.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInPlayStore {
    /** Products the store offers; queryProductDetailsAsync answers from these. */
    public static final List<ProductDetails> products = new CopyOnWriteArrayList<>();

    /** Purchases the user owns; queryPurchasesAsync and a purchase flow answer from these. */
    public static final List<Purchase> purchases = new CopyOnWriteArrayList<>();

    private StandInPlayStore() {
    }

    /** Empties both lists (a test's clean-up). */
    public static void reset() {
        products.clear();
        purchases.clear();
    }
}
