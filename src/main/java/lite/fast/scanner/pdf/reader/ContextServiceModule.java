package lite.fast.scanner.pdf.reader;

import android.content.Context;

import function.p_2;

import mb.j_2;
import mb.r_2;

import app.util.Prefs;

public final class ContextServiceModule extends j_2 implements p_2 {
    public static final ContextServiceModule INSTANCE = new ContextServiceModule();

    /**
     * Prefs needs only the Context from the scope. Many other modules here request Prefs back from
     * the scope.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$single");
        p4.d_2.i(parameters, "it");
        return new Prefs((Context) scope.a(r_2.a(Context.class), null, null));
    }

    public ContextServiceModule() {
        super(2);
    }
}
