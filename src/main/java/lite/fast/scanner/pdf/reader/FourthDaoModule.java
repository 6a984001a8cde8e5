package lite.fast.scanner.pdf.reader;

import function.p_2;

import lite.fast.scanner.room.database.ScannerDatabaseLite;

import mb.j_2;
import mb.r_2;

public final class FourthDaoModule extends j_2 implements p_2 {
    public static final FourthDaoModule INSTANCE = new FourthDaoModule();

    /**
     * Returns the folderDao of the ScannerDatabaseLite from the scope. Repository and
     * RepositoryDatabase both request this DAO type.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$single");
        p4.d_2.i(parameters, "it");
        return ((ScannerDatabaseLite) scope.a(r_2.a(ScannerDatabaseLite.class), null, null)).folderDao();
    }

    public FourthDaoModule() {
        super(2);
    }
}
