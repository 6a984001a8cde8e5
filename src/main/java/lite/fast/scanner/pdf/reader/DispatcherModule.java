package lite.fast.scanner.pdf.reader;

import app.compat.ImageHelper;

import function.p_2;

import mb.j_2;

public final class DispatcherModule extends j_2 implements p_2 {
    public static final DispatcherModule INSTANCE = new DispatcherModule();

    /**
     * Returns whatever ImageHelper.initRemoteConfig produces. The scope supplies nothing to it.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$single");
        p4.d_2.i(parameters, "it");
        return ImageHelper.initRemoteConfig();
    }

    public DispatcherModule() {
        super(2);
    }
}
