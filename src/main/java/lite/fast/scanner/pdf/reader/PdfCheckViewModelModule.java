package lite.fast.scanner.pdf.reader;

import qd.RepositoryDatabase;

import function.p_2;

import mb.j_2;
import mb.r_2;

import pdfcheck.PdfCheckViewModel;

public final class PdfCheckViewModelModule extends j_2 implements p_2 {
    public static final PdfCheckViewModelModule INSTANCE = new PdfCheckViewModelModule();

    /**
     * PdfCheckViewModel takes only RepositoryDatabase from the scope, not Repository. A fresh view
     * model is built on each call.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$viewModel");
        p4.d_2.i(parameters, "it");
        return new PdfCheckViewModel((RepositoryDatabase) scope.a(r_2.a(RepositoryDatabase.class), null, null));
    }

    public PdfCheckViewModelModule() {
        super(2);
    }
}
