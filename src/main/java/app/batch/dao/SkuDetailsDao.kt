package app.batch.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.model.SkuInfo
import billing.SkuDetailsResult

@Dao
interface SkuDetailsDao {
    /**
     * LiveData emits again on every change to SkuInfo, cheapest first.
     */
    @Query("select * from SkuInfo order by displayPriceCents")
    fun getAllSkuDetails(): LiveData<List<SkuInfo>>

    /**
     * Blocking call; here it runs inside the transaction of insertOrUpdate.
     */
    @Query("select * from SkuInfo where sku = :sku")
    fun getSkuDetails(sku: String): SkuInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(skuDetails: SkuInfo)

    @Transaction
    suspend fun updateSkuDetails(oldSkuDetails: SkuInfo, newSkuDetails: SkuInfo) {
        insertOrUpdate(newSkuDetails)
    }

    /**
     * An unknown sku is inserted. A stored one is rewritten only if free trial, price, offer token
     * or JSON changed. The input is returned unchanged.
     */
    @Transaction
    suspend fun insertOrUpdate(skuDetails: Pair<String, SkuDetailsResult>): Pair<String, SkuDetailsResult> {
        getSkuDetails(skuDetails.first)?.run {
            val newSkuDetails = SkuInfo(skuDetails.second)
            if (newSkuDetails.hasFreeTrial != hasFreeTrial)
                updateSkuDetails(this, newSkuDetails)
            else if (newSkuDetails.priceMicros != priceMicros)
                updateSkuDetails(this, newSkuDetails)
            else if(newSkuDetails.offerToken != offerToken)
                updateSkuDetails(this, newSkuDetails)
            else if(newSkuDetails.skuJson != skuJson)
                updateSkuDetails(this, newSkuDetails)
        } ?: run {
            insertOrUpdate(SkuInfo(skuDetails.second))
        }
        return skuDetails
    }

    /**
     * Setting the notice flag also clears withPriceChange and isUpdated for this sku.
     */
    @Query("update SkuInfo set shouldShowFreeTrialNotice = :bool, withPriceChange = 0, isUpdated = 0 where sku = :sku")
    fun setSkuFlag(sku: String,bool: Boolean)
}
