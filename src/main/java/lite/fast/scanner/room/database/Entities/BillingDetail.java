/*
 * Flattens a Play Billing ProductDetails into plain public fields. The constructor serialises the
 * whole object to JSON and copies its id and type. Only for the type "subs" does it read the first
 * offer's pricing phases. A single phase fills the regular price fields directly. With several
 * phases, each is handled in order: one whose formatted price is exactly "Free" fills the
 * free-trial fields, and any other overwrites the regular price fields. Other product types keep
 * the price defaults, and the no-argument constructor only sets defaults.
 */
package lite.fast.scanner.room.database.Entities;

import java.util.List;

import app.compat.CommonUtils;

import com.android.billingclient.api.ProductDetails;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class BillingDetail {
    public String productId;
    public String productType;
    public boolean isSubscription;
    public String formattedPrice;
    public String offerToken;
    public String skuJson;
    public boolean available;
    public String iconUrl;
    public String description;
    public String priceCurrencyCode;
    /**
     * Price in micro-units of the currency; price holds this value divided by 1,000,000.
     */
    public long priceMicros;
    public double price;
    public String billingPeriod;
    public String skuId;
    public boolean hasFreeTrial;
    public String freePrice;
    public long freePriceMicros;
    public String freeCurrencyCode;
    public String freeBillingPeriod;
    /**
     * Holds whatever CommonUtils.parsePeriodToDays returns for the billing period string, and
     * freePeriodMonths does the same for the free phase.
     */
    public int periodMonths;
    public int freePeriodMonths;
    /**
     * Set from the pricing phase's recurrence mode; freeTrialDays is set from its billing cycle
     * count.
     */
    public int introDays;
    public int freeTrialDays;
    /**
     * Left empty by both constructors; the product title is stored in iconUrl.
     */
    public String title;

    public BillingDetail(ProductDetails skuDetail) {
        // Fails with an exception at once if skuDetail is null.
        Intrinsics.checkNotNullParameter(skuDetail, "skuDetail");
        this.available = true;
        // String fields start empty so those a branch below does not reach read as "" rather than
        // null; freeBillingPeriod, description and iconUrl get no default here.
        this.title = "";
        this.offerToken = "";
        this.productId = "";
        this.skuId = "";
        this.skuJson = "";
        this.productType = "";
        this.freePrice = "";
        this.freeCurrencyCode = "";
        this.formattedPrice = "";
        this.billingPeriod = "";
        this.priceCurrencyCode = "";
        // Gson serialises the entire ProductDetails by reflection; the result replaces the empty
        // default in skuJson.
        String json = new Gson().toJson(skuDetail);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(skuDetail)");
        this.skuJson = json;
        String str = skuDetail.getProductId();
        Intrinsics.checkNotNullExpressionValue(str, "skuDetail.productId");
        this.productId = str;
        String str2 = skuDetail.getProductId();
        Intrinsics.checkNotNullExpressionValue(str2, "skuDetail.productId");
        // skuId receives the same product id as productId.
        this.skuId = str2;
        this.description = skuDetail.getDescription();
        this.iconUrl = skuDetail.getTitle();
        String productType = skuDetail.getProductType();
        Intrinsics.checkNotNullExpressionValue(productType, "skuDetail.productType");
        this.productType = productType;
        // Only the literal type "subs" counts as a subscription; any other type skips the whole
        // pricing block.
        boolean equality = Intrinsics.areEqual(skuDetail.getProductType(),"subs");
        this.isSubscription = equality;
        if (equality) {
            List<ProductDetails.SubscriptionOfferDetails> offerDetailList = skuDetail.getSubscriptionOfferDetails();
            if (offerDetailList != null) {
                // Only the first offer is read, and an empty offer list makes get(0) throw.
                ProductDetails.SubscriptionOfferDetails firstOffer = offerDetailList.get(0);
                if (firstOffer != null) {
                    int size = firstOffer.getPricingPhases().getPricingPhaseList().size();
                    String offerToken = firstOffer.getOfferToken();
                    Intrinsics.checkNotNullExpressionValue(offerToken, "firstOffer.offerToken");
                    this.offerToken = offerToken;

                    // Single phase: copy it as the regular price and return, leaving hasFreeTrial
                    // false and the free fields at their defaults.
                    if (size == 1) {
                        this.hasFreeTrial = false;
                        ProductDetails.PricingPhase pricingPhase = firstOffer.getPricingPhases().getPricingPhaseList().get(0);
                        String period = pricingPhase.getBillingPeriod();
                        Intrinsics.checkNotNullExpressionValue(period, "billingPeriod");
                        this.billingPeriod = period;
                        String formattedPrice = pricingPhase.getFormattedPrice();
                        Intrinsics.checkNotNullExpressionValue(formattedPrice, "formattedPrice");
                        this.formattedPrice = formattedPrice;
                        String currencyCode = pricingPhase.getPriceCurrencyCode();
                        Intrinsics.checkNotNullExpressionValue(currencyCode, "priceCurrencyCode");
                        this.priceCurrencyCode = currencyCode;
                        this.priceMicros = pricingPhase.getPriceAmountMicros();
                        this.freeTrialDays = pricingPhase.getBillingCycleCount();
                        this.introDays = pricingPhase.getRecurrenceMode();
                        // Example: 4990000 micros becomes a price of 4.99.
                        this.price = ((double) this.priceMicros) / ((double) 1000000);
                        String period2 = pricingPhase.getBillingPeriod();
                        Intrinsics.checkNotNullExpressionValue(period2, "billingPeriod");
                        this.periodMonths = CommonUtils.parsePeriodToDays(period2);
                        return;
                    }

                    // A later non-free phase overwrites any earlier one, so the last non-free
                    // phase wins. Example: phases "Free" then "$4.99" set the trial fields from
                    // the first and the regular price from the second.
                    for (ProductDetails.PricingPhase pricingPhase : firstOffer.getPricingPhases().getPricingPhaseList()) {
                        // The match is on the exact formatted text "Free", not on a zero amount.
                        if (Intrinsics.areEqual(pricingPhase.getFormattedPrice(),"Free")) {
                            this.hasFreeTrial = true;
                            this.freeBillingPeriod = pricingPhase.getBillingPeriod();
                            String formattedPrice2 = pricingPhase.getFormattedPrice();
                            Intrinsics.checkNotNullExpressionValue(formattedPrice2, "formattedPrice");
                            this.freePrice = formattedPrice2;
                            String currencyCode2 = pricingPhase.getPriceCurrencyCode();
                            Intrinsics.checkNotNullExpressionValue(currencyCode2, "priceCurrencyCode");
                            this.freeCurrencyCode = currencyCode2;
                            this.freePriceMicros = pricingPhase.getPriceAmountMicros();
                            String period3 = pricingPhase.getBillingPeriod();
                            Intrinsics.checkNotNullExpressionValue(period3, "billingPeriod");
                            this.freePeriodMonths = CommonUtils.parsePeriodToDays(period3);
                        } else {
                            String period4 = pricingPhase.getBillingPeriod();
                            Intrinsics.checkNotNullExpressionValue(period4, "billingPeriod");
                            this.billingPeriod = period4;
                            String formattedPrice3 = pricingPhase.getFormattedPrice();
                            Intrinsics.checkNotNullExpressionValue(formattedPrice3, "formattedPrice");
                            this.formattedPrice = formattedPrice3;
                            String currencyCode3 = pricingPhase.getPriceCurrencyCode();
                            Intrinsics.checkNotNullExpressionValue(currencyCode3, "priceCurrencyCode");
                            this.priceCurrencyCode = currencyCode3;
                            this.priceMicros = pricingPhase.getPriceAmountMicros();
                            this.freeTrialDays = pricingPhase.getBillingCycleCount();
                            this.introDays = pricingPhase.getRecurrenceMode();
                            this.price = ((double) this.priceMicros) / ((double) 1000000);
                            String period5 = pricingPhase.getBillingPeriod();
                            Intrinsics.checkNotNullExpressionValue(period5, "billingPeriod");
                            this.periodMonths = CommonUtils.parsePeriodToDays(period5);
                        }
                    }
                }
            }
        } else {
            // The result is discarded, so one-time products keep the default price fields.
            skuDetail.getOneTimePurchaseOfferDetails();
        }
    }

    /**
     * Only these fields get defaults; every other field keeps Java's zero, false or null.
     */
    public BillingDetail() {
        this.available = true;
        this.title = "";
        this.offerToken = "";
        this.productId = "";
        this.skuId = "";
        this.skuJson = "";
        this.productType = "";
        this.freePrice = "";
        this.freeCurrencyCode = "";
        this.formattedPrice = "";
        this.billingPeriod = "";
        this.priceCurrencyCode = "";
    }
}
