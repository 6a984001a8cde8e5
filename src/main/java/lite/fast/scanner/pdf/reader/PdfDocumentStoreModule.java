package lite.fast.scanner.pdf.reader;

import android.content.Context;

import app.batch.dao.FileRecordDao;
import app.batch.dao.FolderDao;

import function.p_2;

import mb.j_2;
import mb.r_2;

import app.repository.Repository;

import app.util.Prefs;

public final class PdfDocumentStoreModule extends j_2 implements p_2 {
    public static final PdfDocumentStoreModule INSTANCE = new PdfDocumentStoreModule();

    /**
     * Argument order follows the Repository constructor: Context, Prefs, FileRecordDao, FolderDao.
     * Each is fetched from the scope by class and cast, so a mismatched type throws
     * ClassCastException.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$single");
        p4.d_2.i(parameters, "it");
        return new Repository((Context) scope.a(r_2.a(Context.class), null, null),
                (Prefs) scope.a(r_2.a(Prefs.class), null, null),
                (FileRecordDao) scope.a(r_2.a(FileRecordDao.class), null, null),
                (FolderDao) scope.a(r_2.a(FolderDao.class), null, null));
    }

    public PdfDocumentStoreModule() {
        super(2);
    }
}
