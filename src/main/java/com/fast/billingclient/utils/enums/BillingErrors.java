/*
 * Enumerates billing outcomes, both failures and successes such as a restore or a purchase, each
 * with a user-facing message. setError rejects null and changes the message on the single shared
 * constant, so the new text is seen everywhere that constant is used.
 */
package com.fast.billingclient.utils.enums;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public enum BillingErrors {
    USER_CANCEL("User Canceled for Subscription."),
    INTERNET_NOT_AVAILABLE("Internet connection not Available for Purchasing."),
    ITEM_NOT_AVAILABLE("Item trying to Subscribe is not Available."),
    ITEM_NOT_OWNED("User Not Owned this Item."),
    ALREADY_PURCHASED("You already Owned this subscription."),
    INFORMATION_UNAVAILABLE("Products information is unavailable."),
    ERROR_SUBSCRIPTION("Subscription is not successful"),
    Not_Purchase_Found("No Purchase Found"),
    Already_OWNED_A_ITEM("User Already Owned a Item."),
    Purchase_Restored("Purchase Product Restore Successfully"),
    Purchase_Product("Purchase Product  Successfully");

    /**
     * Not final, so setError can replace it at runtime.
     */
    private String error;

    BillingErrors(String error) {
        this.error = error;
    }

    public final String getError() {
        return this.error;
    }

    public final void setError(String error) {
        Intrinsics.checkNotNullParameter(error, "<set-?>");
        this.error = error;
    }
}
