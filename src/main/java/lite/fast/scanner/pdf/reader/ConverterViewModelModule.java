package lite.fast.scanner.pdf.reader;

import pdfreader.files.FileManagerRepository;
import pdfreader.files.FileManagerViewModel;

import function.p_2;

import mb.j_2;
import mb.r_2;

public final class ConverterViewModelModule extends j_2 implements p_2 {
    public static final ConverterViewModelModule INSTANCE = new ConverterViewModelModule();

    /**
     * FileManagerViewModel takes only the FileManagerRepository that PdfConverterModule builds. A
     * new view model is returned on each call.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$viewModel");
        p4.d_2.i(parameters, "it");
        return new FileManagerViewModel((FileManagerRepository) scope.a(r_2.a(FileManagerRepository.class), null, null));
    }

    public ConverterViewModelModule() {
        super(2);
    }
}
