package lite.fast.scanner.pdf.reader;

import function.p_2;

import lite.fast.scanner.room.database.ScannerDatabaseLite;

import mb.j_2;
import mb.r_2;

public final class FirstDaoModule extends j_2 implements p_2 {
    public static final FirstDaoModule INSTANCE = new FirstDaoModule();

    /**
     * Returns the imageDao of the ScannerDatabaseLite from the scope, the type DatabaseModule
     * returns, so this DAO belongs to that shared database.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$single");
        p4.d_2.i(parameters, "it");
        return ((ScannerDatabaseLite) scope.a(r_2.a(ScannerDatabaseLite.class), null, null)).imageDao();
    }

    public FirstDaoModule() {
        super(2);
    }
}
