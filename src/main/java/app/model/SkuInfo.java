package app.model;

import java.util.List;

import app.compat.CommonUtils;

import billing.CoroutinesRoomHelper;

import json.JsonConverter;

import runtime.Checks;

/**
 * Flattened product details from a billing record. Most String fields start as "", so they are
 * never null unless assigned null directly. description, iconUrl and freeBillingPeriod start as
 * null and may stay null.
 */
public final class SkuInfo {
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
    public long priceMicros;
    public double price;
    public String billingPeriod;
    public String skuId;
    public boolean hasFreeTrial;
    public String freePrice;
    public long freePriceMicros;
    public String freeCurrencyCode;
    public String freeBillingPeriod;
    public int periodMonths;
    public int freePeriodMonths;
    public int introDays;
    public int freeTrialDays;
    public String title;

    /**
     * skuDetail must be non-null. Only products whose type is exactly "subs" get price, period and
     * offer fields. Other products keep the defaults for those fields.
     */
    public SkuInfo(CoroutinesRoomHelper skuDetail) {
        Checks.checkParameterNotNull(skuDetail, "skuDetail");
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
        // skuJson holds the whole record serialized to JSON. It overwrites the "" set above.
        String json = new JsonConverter().toJson(skuDetail);
        Checks.checkValueNotNull(json, "Gson().toJson(skuDetail)");
        this.skuJson = json;
        String str = skuDetail.productId;
        Checks.checkValueNotNull(str, "skuDetail.productId");
        this.productId = str;
        // skuId always equals productId. Both are read from the same source field.
        String str2 = skuDetail.productId;
        Checks.checkValueNotNull(str2, "skuDetail.productId");
        this.skuId = str2;
        this.description = skuDetail.description;
        this.iconUrl = skuDetail.iconUrl;
        String productType = skuDetail.productType;
        Checks.checkValueNotNull(productType, "skuDetail.productType");
        this.productType = productType;
        boolean equality = Checks.areEqual(skuDetail.productType,"subs");
        this.isSubscription = equality;
        if (equality) {
            List<CoroutinesRoomHelper.OfferDetail> offerDetailList = skuDetail.offerDetails;
            if (offerDetailList != null) {
                // Only the first offer is read. Any later offers are ignored.
                CoroutinesRoomHelper.OfferDetail firstOffer = offerDetailList.get(0);
                if (firstOffer != null) {
                    int size = firstOffer.pricingPhases.pricingPhaseList.size();
                    String offerToken = firstOffer.offerToken;
                    Checks.checkValueNotNull(offerToken, "firstOffer.offerToken");
                    this.offerToken = offerToken;

                    // A single pricing phase is taken as the regular price. With one phase there
                    // is never a free trial.
                    if (size == 1) {
                        this.hasFreeTrial = false;
                        CoroutinesRoomHelper.BillingPhase pricingPhase = firstOffer.pricingPhases.pricingPhaseList.get(0);
                        String period = pricingPhase.billingPeriod;
                        Checks.checkValueNotNull(period, "billingPeriod");
                        this.billingPeriod = period;
                        String formattedPrice = pricingPhase.formattedPrice;
                        Checks.checkValueNotNull(formattedPrice, "formattedPrice");
                        this.formattedPrice = formattedPrice;
                        String currencyCode = pricingPhase.priceCurrencyCode;
                        Checks.checkValueNotNull(currencyCode, "priceCurrencyCode");
                        this.priceCurrencyCode = currencyCode;
                        this.priceMicros = pricingPhase.priceMicros;
                        this.freeTrialDays = pricingPhase.freeTrialDays;
                        this.introDays = pricingPhase.introDays;
                        // This converts micros to currency units. For example, priceMicros 4990000
                        // gives price 4.99.
                        this.price = ((double) this.priceMicros) / ((double) 1000000);
                        String period2 = pricingPhase.billingPeriod;
                        Checks.checkValueNotNull(period2, "billingPeriod");
                        this.periodMonths = CommonUtils.parsePeriodToDays(period2);
                        // Returning here skips the multi-phase loop below.
                        return;
                    }

                    // A phase whose formattedPrice is exactly "Free" fills the free-trial fields.
                    // Every other phase overwrites the regular price fields, so the last non-free
                    // phase wins. If no phase reads "Free", hasFreeTrial stays false.
                    for (CoroutinesRoomHelper.BillingPhase pricingPhase : firstOffer.pricingPhases.pricingPhaseList) {
                        if (Checks.areEqual(pricingPhase.formattedPrice,"Free")) {
                            this.hasFreeTrial = true;
                            this.freeBillingPeriod = pricingPhase.billingPeriod;
                            String formattedPrice2 = pricingPhase.formattedPrice;
                            Checks.checkValueNotNull(formattedPrice2, "formattedPrice");
                            this.freePrice = formattedPrice2;
                            String currencyCode2 = pricingPhase.priceCurrencyCode;
                            Checks.checkValueNotNull(currencyCode2, "priceCurrencyCode");
                            this.freeCurrencyCode = currencyCode2;
                            this.freePriceMicros = pricingPhase.priceMicros;
                            String period3 = pricingPhase.billingPeriod;
                            Checks.checkValueNotNull(period3, "billingPeriod");
                            this.freePeriodMonths = CommonUtils.parsePeriodToDays(period3);
                        } else {
                            String period4 = pricingPhase.billingPeriod;
                            Checks.checkValueNotNull(period4, "billingPeriod");
                            this.billingPeriod = period4;
                            String formattedPrice3 = pricingPhase.formattedPrice;
                            Checks.checkValueNotNull(formattedPrice3, "formattedPrice");
                            this.formattedPrice = formattedPrice3;
                            String currencyCode3 = pricingPhase.priceCurrencyCode;
                            Checks.checkValueNotNull(currencyCode3, "priceCurrencyCode");
                            this.priceCurrencyCode = currencyCode3;
                            this.priceMicros = pricingPhase.priceMicros;
                            this.freeTrialDays = pricingPhase.freeTrialDays;
                            this.introDays = pricingPhase.introDays;
                            this.price = ((double) this.priceMicros) / ((double) 1000000);
                            String period5 = pricingPhase.billingPeriod;
                            Checks.checkValueNotNull(period5, "billingPeriod");
                            this.periodMonths = CommonUtils.parsePeriodToDays(period5);
                        }
                    }
                }
            }
        } else {
            skuDetail.getPurchaseOffer();
        }
    }

    /**
     * Same defaults as the other constructor, with no product data filled in.
     */
    public SkuInfo() {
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
