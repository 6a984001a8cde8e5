package lite.fast.scanner.pdf.reader;

import app.billing.BillingConnectionModel;
import app.billing.BillingViewModel;

import function.p_2;

import mb.j_2;
import mb.r_2;

public final class ViewModelPdfMainModule extends j_2 implements p_2 {
    public static final ViewModelPdfMainModule INSTANCE = new ViewModelPdfMainModule();

    /**
     * Wraps the BillingConnectionModel from the scope in a new BillingViewModel on every call.
     * That model is the type WrappedPdfRepositoryModule builds.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$viewModel");
        p4.d_2.i(parameters, "it");
        return new BillingViewModel((BillingConnectionModel) scope.a(r_2.a(BillingConnectionModel.class), null, null));
    }

    public ViewModelPdfMainModule() {
        super(2);
    }
}
