package lite.fast.scanner.pdf.reader;

import android.content.Context;

import pdfreader.files.FileManagerRepository;

import function.p_2;

import mb.j_2;
import mb.r_2;

import app.util.Prefs;

public final class PdfConverterModule extends j_2 implements p_2 {
    public static final PdfConverterModule INSTANCE = new PdfConverterModule();

    /**
     * Creates a FileManagerRepository from the scope's Context and Prefs. ConverterViewModelModule
     * requests this type from the scope for its view model.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$single");
        p4.d_2.i(parameters, "it");
        return new FileManagerRepository((Context) scope.a(r_2.a(Context.class), null, null),
                (Prefs) scope.a(r_2.a(Prefs.class), null, null));
    }

    public PdfConverterModule() {
        super(2);
    }
}
