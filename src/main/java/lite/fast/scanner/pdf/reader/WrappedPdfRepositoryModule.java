package lite.fast.scanner.pdf.reader;

import app.billing.BillingClientWrapper;
import app.billing.BillingConnectionModel;

import function.p_2;

import mb.j_2;
import mb.r_2;

public final class WrappedPdfRepositoryModule extends j_2 implements p_2 {
    public static final WrappedPdfRepositoryModule INSTANCE = new WrappedPdfRepositoryModule();

    /**
     * Builds a new BillingConnectionModel on each call from the BillingClientWrapper in the scope.
     * Any other type stored there fails the cast.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$single");
        p4.d_2.i(parameters, "it");
        return new BillingConnectionModel((BillingClientWrapper) scope.a(r_2.a(BillingClientWrapper.class), null, null));
    }

    public WrappedPdfRepositoryModule() {
        super(2);
    }
}
