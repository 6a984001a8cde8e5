package lite.fast.scanner.pdf.reader;

import ads.AdRepository;

import function.p_2;

import mb.j_2;

public final class EmptyStoreModule extends j_2 implements p_2 {
    public static final EmptyStoreModule INSTANCE = new EmptyStoreModule();

    /**
     * Takes nothing from the scope. Every call returns a fresh AdRepository.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$single");
        p4.d_2.i(parameters, "it");
        return new AdRepository();
    }

    public EmptyStoreModule() {
        super(2);
    }
}
