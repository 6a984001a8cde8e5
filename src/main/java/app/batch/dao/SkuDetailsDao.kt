/*
 * Keeps stored billing product details in step with the billing library. insertOrUpdate looks up
 * the stored row for a product id and inserts a new BillingDetail when none exists. Otherwise it
 * writes a fresh one only when free trial, price, offer token or JSON differ.
 */
package app.batch.dao

import androidx.lifecycle.LiveData
import androidx.room.Transaction
import com.android.billingclient.api.ProductDetails
import lite.fast.scanner.room.database.Entities.BillingDetail

interface SkuDetailsDao {
    /**
     * LiveData of the subscriptions, emitted again on every change to InApp_Detail.
     */
    fun getAllSkuDetails(): LiveData<List<BillingDetail>>

    /**
     * Returns null when no row matches sku, which sends insertOrUpdate to its insert branch.
     */
    fun getSkuDetails(sku: String): BillingDetail?

    suspend fun insertDetail(skuDetails: BillingDetail)

    @Transaction
    suspend fun updateSkuDetails(oldSkuDetails: BillingDetail, newSkuDetails: BillingDetail) {
        insertDetail(newSkuDetails)
    }

    @Transaction
    suspend fun insertOrUpdate(skuDetails: Pair<String, ProductDetails>): Pair<String, ProductDetails> {
        getSkuDetails(skuDetails.first)?.run {
            val newSkuDetails = BillingDetail(skuDetails.second)
            // The checks run in order, and the first difference found triggers one write; if all
            // four match, nothing is written.
            if (newSkuDetails.hasFreeTrial != hasFreeTrial)
                updateSkuDetails(this, newSkuDetails)
            else if (newSkuDetails.priceMicros != priceMicros)
                updateSkuDetails(this, newSkuDetails)
            else if(newSkuDetails.offerToken != offerToken)
                updateSkuDetails(this, newSkuDetails)
            else if(newSkuDetails.skuJson != skuJson)
                updateSkuDetails(this, newSkuDetails)
        } ?: run {
            insertDetail(BillingDetail(skuDetails.second))
        }
        // Returns the input pair unchanged, whichever branch ran.
        return skuDetails
    }

    /**
     * Sets canPurchase for this sku when it differs from the stored value.
     */
    fun setSkuFlag(sku: String,bool: Boolean)
}
