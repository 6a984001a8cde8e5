package lite.fast.scanner.pdf.reader;

import android.content.Context;

import function.p_2;

import mb.j_2;
import mb.r_2;

import app.batch.AlbumViewModel;

public final class PdfHistoryViewModelModule extends j_2 implements p_2 {
    public static final PdfHistoryViewModelModule INSTANCE = new PdfHistoryViewModelModule();

    /**
     * AlbumViewModel depends only on the Context from the scope, with no repository or DAO. Each
     * call creates a new instance.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$viewModel");
        p4.d_2.i(parameters, "it");
        return new AlbumViewModel((Context) scope.a(r_2.a(Context.class), null, null));
    }

    public PdfHistoryViewModelModule() {
        super(2);
    }
}
