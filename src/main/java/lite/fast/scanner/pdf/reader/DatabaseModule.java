package lite.fast.scanner.pdf.reader;

import android.content.Context;

import function.p_2;

import lite.fast.scanner.room.database.ScannerDatabaseLite;

import mb.j_2;
import mb.r_2;

import app.db.migration.DatabaseMigrations;

public final class DatabaseModule extends j_2 implements p_2 {
    public static final DatabaseModule INSTANCE = new DatabaseModule();

    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$single");
        p4.d_2.i(parameters, "it");
        ScannerDatabaseLite.Companion companion = ScannerDatabaseLite.Companion;
        // The Context is looked up on every call, even when the shared database already exists.
        Context context = (Context) scope.a(r_2.a(Context.class), null, null);
        p4.d_2.i(context, "context");
        ScannerDatabaseLite database = ScannerDatabaseLite.INSTANCE;
        // builds the shared database the first time it is requested
        if (database == null) {
            synchronized (companion) {
                // The application context is used so that the shared database does not keep a
                // shorter-lived context, such as an activity, alive.
                i2.u_2.a_2 builder = i2.t_2.a(context.getApplicationContext(), ScannerDatabaseLite.class, "LiteFastScan");
                builder.a(DatabaseMigrations.FIRST_MIGRATION, DatabaseMigrations.SECOND_MIGRATION, DatabaseMigrations.THIRD_MIGRATION);
                database = (ScannerDatabaseLite) builder.b();
                ScannerDatabaseLite.INSTANCE = database;
            }
        }
        return database;
    }

    public DatabaseModule() {
        super(2);
    }
}
