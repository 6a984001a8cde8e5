package lite.fast.scanner.pdf.reader;

import android.content.Context;

import app.batch.dao.BatchDao;
import app.batch.dao.FileRecordDao;
import app.batch.dao.FolderDao;
import app.batch.dao.ImageDao;

import qd.RepositoryDatabase;

import function.p_2;

import mb.j_2;
import mb.r_2;

import app.util.Prefs;

public final class PdfFileDataSourceModule extends j_2 implements p_2 {
    public static final PdfFileDataSourceModule INSTANCE = new PdfFileDataSourceModule();

    /**
     * RepositoryDatabase takes Prefs before Context, the reverse of Repository's order, and then
     * four DAOs. All six are fetched from the scope each time a RepositoryDatabase is built.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$single");
        p4.d_2.i(parameters, "it");
        return new RepositoryDatabase((Prefs) scope.a(r_2.a(Prefs.class), null, null),
                (Context) scope.a(r_2.a(Context.class), null, null),
                (ImageDao) scope.a(r_2.a(ImageDao.class), null, null),
                (BatchDao) scope.a(r_2.a(BatchDao.class), null, null),
                (FileRecordDao) scope.a(r_2.a(FileRecordDao.class), null, null),
                (FolderDao) scope.a(r_2.a(FolderDao.class), null, null));
    }

    public PdfFileDataSourceModule() {
        super(2);
    }
}
