package lite.fast.scanner.pdf.reader;

import function.p_2;

import mb.j_2;
import mb.r_2;

import app.repository.Repository;

import app.batch.FilterViewModel;

public final class PdfSearchViewModelModule extends j_2 implements p_2 {
    public static final PdfSearchViewModelModule INSTANCE = new PdfSearchViewModelModule();

    /**
     * Unlike the other repository-backed view models here, FilterViewModel takes only Repository,
     * not RepositoryDatabase.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$viewModel");
        p4.d_2.i(parameters, "it");
        return new FilterViewModel((Repository) scope.a(r_2.a(Repository.class), null, null));
    }

    public PdfSearchViewModelModule() {
        super(2);
    }
}
