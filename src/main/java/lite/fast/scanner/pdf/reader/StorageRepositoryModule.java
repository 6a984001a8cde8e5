package lite.fast.scanner.pdf.reader;

import android.content.Context;

import app.billing.BillingClientWrapper;

import app.batch.dao.SkuDetailsDao;

import function.p_2;

import mb.j_2;
import mb.r_2;

public final class StorageRepositoryModule extends j_2 implements p_2 {
    public static final StorageRepositoryModule INSTANCE = new StorageRepositoryModule();

    /**
     * BillingClientWrapper takes the Context and the SkuDetailsDao from the scope.
     * WrappedPdfRepositoryModule in turn requests this wrapper to build BillingConnectionModel.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$single");
        p4.d_2.i(parameters, "it");
        return new BillingClientWrapper((Context) scope.a(r_2.a(Context.class), null, null),
                (SkuDetailsDao) scope.a(r_2.a(SkuDetailsDao.class), null, null));
    }

    public StorageRepositoryModule() {
        super(2);
    }
}
