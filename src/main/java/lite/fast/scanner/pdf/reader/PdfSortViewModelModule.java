package lite.fast.scanner.pdf.reader;

import qd.RepositoryDatabase;

import function.p_2;

import mb.j_2;
import mb.r_2;

import app.repository.Repository;

import app.batch.SubFolderViewModel;

public final class PdfSortViewModelModule extends j_2 implements p_2 {
    public static final PdfSortViewModelModule INSTANCE = new PdfSortViewModelModule();

    /**
     * Builds a SubFolderViewModel from Repository and RepositoryDatabase. The same pair backs the
     * HomeScreenModel, CropViewModel, ImageProcessingModel and BatchViewModel modules.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$viewModel");
        p4.d_2.i(parameters, "it");
        return new SubFolderViewModel((Repository) scope.a(r_2.a(Repository.class), null, null),
                (RepositoryDatabase) scope.a(r_2.a(RepositoryDatabase.class), null, null));
    }

    public PdfSortViewModelModule() {
        super(2);
    }
}
