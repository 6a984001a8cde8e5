/*
 * Defines Room Migration objects that each run raw SQL to move the schema up one version. 1→2 adds
 * size columns to ImageController and FileRecord, 2→3 adds a rotation column to FileRecord, and
 * 3→4 rebuilds InApp_Detail. Room runs those on the upgrade path, and after migrating it checks
 * the result against the entity definitions, so each body must produce exactly the expected
 * columns.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseMigrations {

    /**
     * Each NOT NULL column carries default 0, because SQLite will not add a NOT NULL column
     * without a non-null default, and existing rows take that 0.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            database.execSQL("ALTER Table ImageController Add  Column width INTEGER NOT NULL default 0");
            database.execSQL("ALTER Table ImageController Add  Column height INTEGER NOT NULL default 0");

            database.execSQL("ALTER Table FileRecord Add  Column height INTEGER NOT NULL default 0");
            database.execSQL("ALTER Table FileRecord Add  Column width INTEGER NOT NULL default 0");
            database.execSQL("ALTER Table FileRecord Add  Column heightCrop INTEGER NOT NULL default 0");
            database.execSQL("ALTER Table FileRecord Add  Column widthCrop INTEGER NOT NULL default 0");

        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2,3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // Without NOT NULL, the column is nullable and existing rows get NULL rotation.
            database.execSQL("ALTER Table FileRecord Add  Column rotation INTEGER " +
                    " ");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3,4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // Existing purchase-detail rows are discarded rather than carried over, so the table
            // starts empty under the new definition.
            database.execSQL("Drop TABLE InApp_Detail");

            // sku is the primary key. Each column's type and NOT NULL must match the entity's
            // fields, or Room's post-migration check fails.
            database.execSQL("CREATE TABLE  IF NOT EXISTS InApp_Detail (" +
                    "sku TEXT NOT NULL," +
                    "canPurchase INTEGER NOT NULL," +
                    "originalJson TEXT NOT NULL," +
                    "productId TEXT NOT NULL," +
                    "title TEXT," +
                    "description TEXT," +
                    "isSubscription INTEGER NOT NULL," +
                    "offerTag Text Not Null," +
                    "offerToken Text Not Null," +
                    "subscriptionFreeTrialPeriod TEXT," +
                    "haveTrialPeriod INTEGER NOT NULL," +
                    "formattedPriceTrail TEXT NOT NULL," +
                    "priceCurrencyCodeTrail TEXT NOT NULL," +
                    "priceAmountMicrosTrail INTEGER NOT NULL," +
                    "readableTrailDurationDay INTEGER NOT NULL," +
                    "formattedPrice TEXT NOT NULL," +
                    "billingPeriod TEXT NOT NULL," +
                    "priceCurrencyCode TEXT NOT NULL," +
                    "billingCycleCount INTEGER NOT NULL," +
                    "recurrenceMode INTEGER NOT NULL," +
                    "readableDurationDay INTEGER NOT NULL," +
                    "priceAmountMicros INTEGER NOT NULL," +
                    "convertedBillingAmount REAL NOT NULL," +
                    "type TEXT NOT NULL," +
                    "\tPRIMARY KEY(\"sku\")" +
                    "); ");

        }
    };
}
