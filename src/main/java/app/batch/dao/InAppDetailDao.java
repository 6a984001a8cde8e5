/*
 * Stores, reads and updates in-app product details in the InApp_Detail table through Room. Inserts
 * use a REPLACE insertion adapter that InsertDetailTask runs on a coroutine. Deletes and
 * canPurchase updates use reusable shared statements, each wrapped in its own transaction. Reads
 * are either a one-shot lookup by sku or a LiveData list of 'subs' rows that Room re-queries after
 * the table changes. setSkuFlag combines the lookup and the update in one outer transaction, so
 * the flag is written only when it differs. The database and insertionAdapter fields are public
 * because InsertDetailTask reaches them directly.
 */
package app.batch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.ProductDetails;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import lite.fast.scanner.room.database.Entities.BillingDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room DAO for InApp_Detail. Every write goes through the database field's transactions, and each
 * blocking writer asserts it is not on the main thread.
 */
public final class InAppDetailDao implements SkuDetailsDao {
    /**
     * Shared with InsertDetailTask, which opens and ends its transaction on this same database.
     */
    public final RoomDatabase database;
    /**
     * Built once per DAO and used only through InsertDetailTask.call, which wraps each insert in a
     * transaction.
     */
    public final EntityInsertionAdapter<BillingDetail> insertionAdapter;

    public InAppDetailDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BillingDetail>(database) {
            @Override
            public String createQuery() {
                // On a conflicting unique key, the old row is deleted and the new one is inserted
                // whole. Every column, canPurchase included, takes the value from the passed
                // BillingDetail.
                return "INSERT OR REPLACE INTO `InApp_Detail` (`sku`,`canPurchase`,`productId`,`title`,`description`,`isSubscription`,`originalJson`,`offerTag`,`offerToken`,`type`,`subscriptionFreeTrialPeriod`,`haveTrialPeriod`,`formattedPriceTrail`,`priceCurrencyCodeTrail`,`priceAmountMicrosTrail`,`readableTrailDurationDay`,`formattedPrice`,`billingPeriod`,`priceCurrencyCode`,`priceAmountMicros`,`convertedBillingAmount`,`billingCycleCount`,`recurrenceMode`,`readableDurationDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameters are numbered from 1 in the column order of the INSERT above. Nullable
            // Strings bind NULL when absent, booleans bind 1 or 0, and ints are widened to long.
            // Several fields land in columns with other names: iconUrl goes to title, title to
            // offerTag, skuJson to originalJson, freePeriodMonths to readableTrailDurationDay,
            // freeTrialDays to billingCycleCount, introDays to recurrenceMode and periodMonths to
            // readableDurationDay. Both cursor readers use the same pairing, so a round trip
            // returns each value to its field, and any change here must be made in all three
            // places.
            @Override
            public void bind(SupportSQLiteStatement statement, BillingDetail skuInfo) {
                String skuValue = skuInfo.skuId;
                if (skuValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, skuValue);
                }
                // Example: available true is stored as 1 and false as 0. The readers turn any
                // nonzero value back into true.
                statement.bindLong(2, skuInfo.available ? 1L : 0L);
                String productIdValue = skuInfo.productId;
                if (productIdValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, productIdValue);
                }
                String titleValue = skuInfo.iconUrl;
                if (titleValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, titleValue);
                }
                String descriptionValue = skuInfo.description;
                if (descriptionValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, descriptionValue);
                }
                statement.bindLong(6, skuInfo.isSubscription ? 1L : 0L);
                String originalJsonValue = skuInfo.skuJson;
                if (originalJsonValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, originalJsonValue);
                }
                String offerTagValue = skuInfo.title;
                if (offerTagValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, offerTagValue);
                }
                String offerTokenValue = skuInfo.offerToken;
                if (offerTokenValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, offerTokenValue);
                }
                String typeValue = skuInfo.productType;
                if (typeValue == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, typeValue);
                }
                String subscriptionFreeTrialPeriodValue = skuInfo.freeBillingPeriod;
                if (subscriptionFreeTrialPeriodValue == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, subscriptionFreeTrialPeriodValue);
                }
                statement.bindLong(12, skuInfo.hasFreeTrial ? 1L : 0L);
                String formattedPriceTrailValue = skuInfo.freePrice;
                if (formattedPriceTrailValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, formattedPriceTrailValue);
                }
                String priceCurrencyCodeTrailValue = skuInfo.freeCurrencyCode;
                if (priceCurrencyCodeTrailValue == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, priceCurrencyCodeTrailValue);
                }
                // Unlike the Strings, these long and int columns have no null branch, so a default
                // of 0 is stored as 0, not NULL.
                statement.bindLong(15, skuInfo.freePriceMicros);
                statement.bindLong(16, (long) skuInfo.freePeriodMonths);
                String formattedPriceValue = skuInfo.formattedPrice;
                if (formattedPriceValue == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, formattedPriceValue);
                }
                String billingPeriodValue = skuInfo.billingPeriod;
                if (billingPeriodValue == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, billingPeriodValue);
                }
                String priceCurrencyCodeValue = skuInfo.priceCurrencyCode;
                if (priceCurrencyCodeValue == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, priceCurrencyCodeValue);
                }
                statement.bindLong(20, skuInfo.priceMicros);
                // price is the only REAL column. bindDouble writes it and getDouble in the readers
                // reads it back, so fractional amounts such as 4.99 survive.
                statement.bindDouble(21, skuInfo.price);
                statement.bindLong(22, (long) skuInfo.freeTrialDays);
                statement.bindLong(23, (long) skuInfo.introDays);
                statement.bindLong(24, (long) skuInfo.periodMonths);
            }
        };
        new AtomicBoolean(false);
        // Compiled once and reused. Each acquire must be matched by a release, which deleteBySku
        // does in its finally block.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete From InApp_Detail where sku=?";
            }
        };
        // Writes only canPurchase. The sku is bound second, after the flag, to match the order of
        // the two placeholders.
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE InApp_Detail SET canPurchase = ? WHERE sku = ?";
            }
        };
    }

    /**
     * Runs InsertDetailTask with Room's coroutine executor, marked as a transaction. Following the
     * suspend-function convention, the return value is either Unit or the coroutine suspension
     * marker.
     */
    public Object insertDetail(final BillingDetail skuInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertDetailTask(this, skuInfo), continuation);
    }

    @Override
    public BillingDetail getSkuDetails(String sku) {
        // The pooled query takes one argument. A null sku binds NULL, and because sku = NULL is
        // never true in SQL, that lookup returns null.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM InApp_Detail WHERE sku = ?", 1);
        if (sku == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, sku);
        }
        database.assertNotSuspendingTransaction();
        // maybeCopy is false and there is no cancellation signal, so the cursor is read straight
        // from the database.
        Cursor cursor = DBUtil.query(database, roomQuery, false, null);
        try {
            // Each lookup throws if the column is absent, so a renamed or dropped column fails
            // here before any row is read.
            int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int canPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canPurchase");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int isSubscriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubscription");
            int originalJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalJson");
            int offerTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offerTag");
            int offerTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offerToken");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int subscriptionFreeTrialPeriodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionFreeTrialPeriod");
            int haveTrialPeriodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "haveTrialPeriod");
            int formattedPriceTrailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedPriceTrail");
            int priceCurrencyCodeTrailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceCurrencyCodeTrail");
            int priceAmountMicrosTrailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceAmountMicrosTrail");
            int readableTrailDurationDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readableTrailDurationDay");
            int formattedPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedPrice");
            int billingPeriodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "billingPeriod");
            int priceCurrencyCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceCurrencyCode");
            int priceAmountMicrosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceAmountMicros");
            int convertedBillingAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "convertedBillingAmount");
            int billingCycleCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "billingCycleCount");
            int recurrenceModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurrenceMode");
            int readableDurationDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readableDurationDay");
            // Stays null when no row matches, which is the method's "not found" result.
            BillingDetail skuInfo = null;
            // Only the first matching row is read. Any further rows are ignored.
            if (cursor.moveToFirst()) {
                skuInfo = new BillingDetail();
                String skuValue = cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex);
                // checkNotNullParameter throws when its value is null. A NULL in sku, productId,
                // originalJson, offerTag, offerToken, type, formattedPriceTrail,
                // priceCurrencyCodeTrail, formattedPrice, billingPeriod or priceCurrencyCode
                // therefore makes the lookup throw instead of returning a partial object. Only
                // title, description and subscriptionFreeTrialPeriod may be NULL.
                Intrinsics.checkNotNullParameter(skuValue, "<set-?>");
                skuInfo.skuId = skuValue;
                // Example: a stored 1 gives true and a stored 0 gives false.
                boolean canPurchaseValue = cursor.getInt(canPurchaseIndex) != 0;
                skuInfo.available = canPurchaseValue;
                String productIdValue = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                Intrinsics.checkNotNullParameter(productIdValue, "<set-?>");
                skuInfo.productId = productIdValue;
                String titleValue = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                skuInfo.iconUrl = titleValue;
                String descriptionValue = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                skuInfo.description = descriptionValue;
                boolean isSubscriptionValue = cursor.getInt(isSubscriptionIndex) != 0;
                skuInfo.isSubscription = isSubscriptionValue;
                String originalJsonValue = cursor.isNull(originalJsonIndex) ? null : cursor.getString(originalJsonIndex);
                Intrinsics.checkNotNullParameter(originalJsonValue, "<set-?>");
                skuInfo.skuJson = originalJsonValue;
                String offerTagValue = cursor.isNull(offerTagIndex) ? null : cursor.getString(offerTagIndex);
                Intrinsics.checkNotNullParameter(offerTagValue, "<set-?>");
                skuInfo.title = offerTagValue;
                String offerTokenValue = cursor.isNull(offerTokenIndex) ? null : cursor.getString(offerTokenIndex);
                Intrinsics.checkNotNullParameter(offerTokenValue, "<set-?>");
                skuInfo.offerToken = offerTokenValue;
                String typeValue = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                Intrinsics.checkNotNullParameter(typeValue, "<set-?>");
                skuInfo.productType = typeValue;
                String subscriptionFreeTrialPeriodValue = cursor.isNull(subscriptionFreeTrialPeriodIndex) ? null : cursor.getString(subscriptionFreeTrialPeriodIndex);
                skuInfo.freeBillingPeriod = subscriptionFreeTrialPeriodValue;
                boolean haveTrialPeriodValue = cursor.getInt(haveTrialPeriodIndex) != 0;
                skuInfo.hasFreeTrial = haveTrialPeriodValue;
                String formattedPriceTrailValue = cursor.isNull(formattedPriceTrailIndex) ? null : cursor.getString(formattedPriceTrailIndex);
                Intrinsics.checkNotNullParameter(formattedPriceTrailValue, "<set-?>");
                skuInfo.freePrice = formattedPriceTrailValue;
                String priceCurrencyCodeTrailValue = cursor.isNull(priceCurrencyCodeTrailIndex) ? null : cursor.getString(priceCurrencyCodeTrailIndex);
                Intrinsics.checkNotNullParameter(priceCurrencyCodeTrailValue, "<set-?>");
                skuInfo.freeCurrencyCode = priceCurrencyCodeTrailValue;
                skuInfo.freePriceMicros = cursor.getLong(priceAmountMicrosTrailIndex);
                // The readableTrailDurationDay column feeds freePeriodMonths, mirroring parameter
                // 16 in bind.
                skuInfo.freePeriodMonths = cursor.getInt(readableTrailDurationDayIndex);
                String formattedPriceValue = cursor.isNull(formattedPriceIndex) ? null : cursor.getString(formattedPriceIndex);
                Intrinsics.checkNotNullParameter(formattedPriceValue, "<set-?>");
                skuInfo.formattedPrice = formattedPriceValue;
                String billingPeriodValue = cursor.isNull(billingPeriodIndex) ? null : cursor.getString(billingPeriodIndex);
                Intrinsics.checkNotNullParameter(billingPeriodValue, "<set-?>");
                skuInfo.billingPeriod = billingPeriodValue;
                String priceCurrencyCodeValue = cursor.isNull(priceCurrencyCodeIndex) ? null : cursor.getString(priceCurrencyCodeIndex);
                Intrinsics.checkNotNullParameter(priceCurrencyCodeValue, "<set-?>");
                skuInfo.priceCurrencyCode = priceCurrencyCodeValue;
                skuInfo.priceMicros = cursor.getLong(priceAmountMicrosIndex);
                // convertedBillingAmount feeds price, and the next three int columns feed
                // freeTrialDays, introDays and periodMonths, the same pairing that bind writes.
                skuInfo.price = cursor.getDouble(convertedBillingAmountIndex);
                skuInfo.freeTrialDays = cursor.getInt(billingCycleCountIndex);
                skuInfo.introDays = cursor.getInt(recurrenceModeIndex);
                skuInfo.periodMonths = cursor.getInt(readableDurationDayIndex);
            }
            return skuInfo;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    @Override
    public LiveData<List<BillingDetail>> getAllSkuDetails() {
        // Takes no arguments and matches only rows whose type is exactly 'subs'. Rows of any other
        // type never appear in the list.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM InApp_Detail WHERE type = 'subs'", 0);
        Callable<List<BillingDetail>> computeFunction = new Callable<List<BillingDetail>>() {
            // roomQuery is reused by every re-run of call, so it is released only when the
            // callable itself is collected, not after each query.
            @Override
            public void finalize() {
                roomQuery.release();
            }

            @Override
            public List<BillingDetail> call() {
                // Each run opens a fresh cursor over the current table contents.
                Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                try {
                    int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                    int canPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canPurchase");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int isSubscriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubscription");
                    int originalJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalJson");
                    int offerTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offerTag");
                    int offerTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offerToken");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int subscriptionFreeTrialPeriodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionFreeTrialPeriod");
                    int haveTrialPeriodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "haveTrialPeriod");
                    int formattedPriceTrailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedPriceTrail");
                    int priceCurrencyCodeTrailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceCurrencyCodeTrail");
                    int priceAmountMicrosTrailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceAmountMicrosTrail");
                    int readableTrailDurationDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readableTrailDurationDay");
                    int formattedPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedPrice");
                    int billingPeriodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "billingPeriod");
                    int priceCurrencyCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceCurrencyCode");
                    int priceAmountMicrosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceAmountMicros");
                    int convertedBillingAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "convertedBillingAmount");
                    int billingCycleCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "billingCycleCount");
                    int recurrenceModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurrenceMode");
                    int readableDurationDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readableDurationDay");
                    // The list is sized from the row count. An empty table yields an empty list,
                    // never null.
                    ArrayList<BillingDetail> skuInfoList = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every matching
                    // row once.
                    while (cursor.moveToNext()) {
                        BillingDetail skuInfo = new BillingDetail();
                        String skuValue = cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex);
                        // The same null rules as getSkuDetails apply. One row with a NULL in a
                        // checked column makes the whole run throw, and that run produces no list.
                        Intrinsics.checkNotNullParameter(skuValue, "<set-?>");
                        skuInfo.skuId = skuValue;
                        boolean canPurchaseValue = cursor.getInt(canPurchaseIndex) != 0;
                        skuInfo.available = canPurchaseValue;
                        String productIdValue = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                        Intrinsics.checkNotNullParameter(productIdValue, "<set-?>");
                        skuInfo.productId = productIdValue;
                        String titleValue = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        skuInfo.iconUrl = titleValue;
                        String descriptionValue = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        skuInfo.description = descriptionValue;
                        skuInfo.isSubscription = cursor.getInt(isSubscriptionIndex) != 0;
                        String originalJsonValue = cursor.isNull(originalJsonIndex) ? null : cursor.getString(originalJsonIndex);
                        Intrinsics.checkNotNullParameter(originalJsonValue, "<set-?>");
                        skuInfo.skuJson = originalJsonValue;
                        String offerTagValue = cursor.isNull(offerTagIndex) ? null : cursor.getString(offerTagIndex);
                        Intrinsics.checkNotNullParameter(offerTagValue, "<set-?>");
                        skuInfo.title = offerTagValue;
                        String offerTokenValue = cursor.isNull(offerTokenIndex) ? null : cursor.getString(offerTokenIndex);
                        Intrinsics.checkNotNullParameter(offerTokenValue, "<set-?>");
                        skuInfo.offerToken = offerTokenValue;
                        String typeValue = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        Intrinsics.checkNotNullParameter(typeValue, "<set-?>");
                        skuInfo.productType = typeValue;
                        String subscriptionFreeTrialPeriodValue = cursor.isNull(subscriptionFreeTrialPeriodIndex) ? null : cursor.getString(subscriptionFreeTrialPeriodIndex);
                        skuInfo.freeBillingPeriod = subscriptionFreeTrialPeriodValue;
                        skuInfo.hasFreeTrial = cursor.getInt(haveTrialPeriodIndex) != 0;
                        String formattedPriceTrailValue = cursor.isNull(formattedPriceTrailIndex) ? null : cursor.getString(formattedPriceTrailIndex);
                        Intrinsics.checkNotNullParameter(formattedPriceTrailValue, "<set-?>");
                        skuInfo.freePrice = formattedPriceTrailValue;
                        String priceCurrencyCodeTrailValue = cursor.isNull(priceCurrencyCodeTrailIndex) ? null : cursor.getString(priceCurrencyCodeTrailIndex);
                        Intrinsics.checkNotNullParameter(priceCurrencyCodeTrailValue, "<set-?>");
                        skuInfo.freeCurrencyCode = priceCurrencyCodeTrailValue;
                        skuInfo.freePriceMicros = cursor.getLong(priceAmountMicrosTrailIndex);
                        skuInfo.freePeriodMonths = cursor.getInt(readableTrailDurationDayIndex);
                        String formattedPriceValue = cursor.isNull(formattedPriceIndex) ? null : cursor.getString(formattedPriceIndex);
                        Intrinsics.checkNotNullParameter(formattedPriceValue, "<set-?>");
                        skuInfo.formattedPrice = formattedPriceValue;
                        String billingPeriodValue = cursor.isNull(billingPeriodIndex) ? null : cursor.getString(billingPeriodIndex);
                        Intrinsics.checkNotNullParameter(billingPeriodValue, "<set-?>");
                        skuInfo.billingPeriod = billingPeriodValue;
                        String priceCurrencyCodeValue = cursor.isNull(priceCurrencyCodeIndex) ? null : cursor.getString(priceCurrencyCodeIndex);
                        Intrinsics.checkNotNullParameter(priceCurrencyCodeValue, "<set-?>");
                        skuInfo.priceCurrencyCode = priceCurrencyCodeValue;
                        skuInfo.priceMicros = cursor.getLong(priceAmountMicrosIndex);
                        skuInfo.price = cursor.getDouble(convertedBillingAmountIndex);
                        skuInfo.freeTrialDays = cursor.getInt(billingCycleCountIndex);
                        skuInfo.introDays = cursor.getInt(recurrenceModeIndex);
                        skuInfo.periodMonths = cursor.getInt(readableDurationDayIndex);
                        skuInfoList.add(skuInfo);
                    }
                    return skuInfoList;
                } finally {
                    // Only the cursor is closed here. The query must outlive this run for later
                    // invalidations.
                    cursor.close();
                }
            }
        };
        // A table name the tracker does not know fails here with IllegalArgumentException, when
        // the LiveData is created rather than on its first query. The LiveData runs
        // computeFunction when it gains an observer and again after each committed change to
        // InApp_Detail. It stays idle while nothing observes it.
        return database.getInvalidationTracker().createLiveData(new String[]{"InApp_Detail"}, false, computeFunction);
    }

    /**
     * Reusable delete statement for deleteBySku, created in the constructor.
     */
    public final SharedSQLiteStatement deleteStatement;
    /**
     * Reusable canPurchase update for setCanPurchase, created in the constructor.
     */
    public final SharedSQLiteStatement updateStatement;

    /**
     * Deletes the row or rows whose sku equals the argument. A null sku binds NULL, which matches
     * nothing, so no rows are deleted.
     */
    public void deleteBySku(String sku) {
        this.database.assertNotSuspendingTransaction();
        // Binding happens before the transaction starts, while the statement is held exclusively
        // between acquire and release.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        if (sku == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sku);
        }
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // The affected-row count is not used, so deleting an unknown sku completes silently.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing in finally returns the statement for reuse even if the delete throws.
            SharedSQLiteStatement releasedStmt = this.deleteStatement;
            releasedStmt.release(statement);
        }
    }

    @Override
    public void setSkuFlag(String skuId, boolean canPurchase) {
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            BillingDetail detail = this.getSkuDetails(skuId);
            // A missing row leaves the table untouched, and so does a flag that already matches.
            // Example: with available stored as true, calling with true writes nothing, so
            // observers of getAllSkuDetails are not re-queried for a no-op, while calling with
            // false runs the update.
            if (detail != null && detail.available != canPurchase) {
                this.setCanPurchase(skuId, canPurchase);
            }
            // Reached only when the lookup and any update returned normally. An exception skips
            // it, so endTransaction rolls everything back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Updates the flag for the given sku. An unknown or null sku matches no row, and this method
     * never inserts one.
     */
    public void setCanPurchase(String skuId, boolean available) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateStatement.acquire();
        // Parameter 1 is the flag, stored as 1 or 0. Parameter 2 is the sku used in the WHERE
        // clause.
        statement.bindLong(1, available ? 1L : 0L);
        if (skuId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, skuId);
        }

        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // When called from setSkuFlag, this runs inside that method's outer transaction and
            // commits only when it does.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            SharedSQLiteStatement releasedStmt = this.updateStatement;
            releasedStmt.release(statement);
        }
    }

    @Override
    public Object insertOrUpdate(Pair<String, ProductDetails> details, Continuation<? super Pair<String, ProductDetails>> continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new SuspendOwnerCall(this, details), continuation);
    }
}
