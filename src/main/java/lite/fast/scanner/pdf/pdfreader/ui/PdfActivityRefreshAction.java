package lite.fast.scanner.pdf.pdfreader.ui;

import db.i_2;

import function.a_2;

import mb.j_2;

public final class PdfActivityRefreshAction extends j_2 implements a_2 {

    public final PdfActivity activity;

    /**
     * Only calls printPdf on the stored activity. Nothing else is refreshed here.
     */
    @Override
    public Object d() {
        PdfActivity activity = this.activity;
        // static read without further use
        int defaultPage = PdfActivity.DEFAULT_PAGE;
        activity.printPdf();
        return i_2.a;
    }

    public PdfActivityRefreshAction(PdfActivity activity) {
        super(0);
        this.activity = activity;
    }
}
