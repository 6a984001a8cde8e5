package lite.fast.scanner.pdf.reader;

import qd.RepositoryDatabase;

import function.p_2;

import mb.j_2;
import mb.r_2;

import app.repository.Repository;

import app.batch.HomeScreenModel;

public final class PdfListViewModelModule extends j_2 implements p_2 {
    public static final PdfListViewModelModule INSTANCE = new PdfListViewModelModule();

    /**
     * HomeScreenModel needs both Repository and RepositoryDatabase from the scope, the types
     * PdfDocumentStoreModule and PdfFileDataSourceModule build. A new model is made on each call.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$viewModel");
        p4.d_2.i(parameters, "it");
        return new HomeScreenModel((Repository) scope.a(r_2.a(Repository.class), null, null),
                (RepositoryDatabase) scope.a(r_2.a(RepositoryDatabase.class), null, null));
    }

    public PdfListViewModelModule() {
        super(2);
    }
}
