package lite.fast.scanner.pdf.reader;

import qd.RepositoryDatabase;

import function.p_2;

import mb.j_2;
import mb.r_2;

import app.repository.Repository;

import app.batch.CropViewModel;

public final class PdfOpenViewModelModule extends j_2 implements p_2 {
    public static final PdfOpenViewModelModule INSTANCE = new PdfOpenViewModelModule();

    /**
     * Builds a CropViewModel from the scope's Repository and RepositoryDatabase, in that
     * constructor order. Each call yields a new view model.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$viewModel");
        p4.d_2.i(parameters, "it");
        return new CropViewModel((Repository) scope.a(r_2.a(Repository.class), null, null),
                (RepositoryDatabase) scope.a(r_2.a(RepositoryDatabase.class), null, null));
    }

    public PdfOpenViewModelModule() {
        super(2);
    }
}
