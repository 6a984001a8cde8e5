package lite.fast.scanner.pdf.reader;

import function.p_2;

import lite.fast.scanner.room.database.ScannerDatabaseLite;

import mb.j_2;
import mb.r_2;

public final class FifthDaoModule extends j_2 implements p_2 {
    public static final FifthDaoModule INSTANCE = new FifthDaoModule();

    /**
     * Provides skuDetailsDao from the shared ScannerDatabaseLite. StorageRepositoryModule requests
     * SkuDetailsDao from the scope for BillingClientWrapper.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$single");
        p4.d_2.i(parameters, "it");
        return ((ScannerDatabaseLite) scope.a(r_2.a(ScannerDatabaseLite.class), null, null)).skuDetailsDao();
    }

    public FifthDaoModule() {
        super(2);
    }
}
