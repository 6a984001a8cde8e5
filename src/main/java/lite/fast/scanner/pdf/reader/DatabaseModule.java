/*
 * Koin definition body that returns the ScannerDatabaseLite, building the Room database on first
 * use and storing it in ScannerDatabaseLite.INSTANCE. Later calls, and any code reading that
 * field, then get the same object. The Context used to build it comes from the Koin scope.
 */
package lite.fast.scanner.pdf.reader;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function2;

import lite.fast.scanner.room.database.ScannerDatabaseLite;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.db.migration.DatabaseMigrations;

public final class DatabaseModule extends Lambda implements Function2 {
    public static final DatabaseModule INSTANCE = new DatabaseModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The companion object serves as the lock for the build step.
        ScannerDatabaseLite.Companion companion = ScannerDatabaseLite.Companion;
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // Throws NullPointerException if the resolved Context is null, before any database work.
        Intrinsics.checkNotNullParameter(context, "context");
        ScannerDatabaseLite database = ScannerDatabaseLite.INSTANCE;
        // builds the shared database the first time it is requested
        if (database == null) {
            synchronized (companion) {
                // The application context keeps the database from holding whatever shorter-lived
                // Context the scope supplied. The database file on disk is named LiteFastScan.
                RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), ScannerDatabaseLite.class, "LiteFastScan");
                // Migrations chain 1 to 2, 2 to 3 and 3 to 4, so Room can upgrade an older file
                // step by step instead of failing when it opens an old schema.
                builder.addMigrations(DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4);
                database = (ScannerDatabaseLite) builder.build();
                // Publishing the built instance here makes the next call skip the build and return
                // it directly.
                ScannerDatabaseLite.INSTANCE = database;
            }
        }
        return database;
    }

    public DatabaseModule() {
        super(2);
    }
}
