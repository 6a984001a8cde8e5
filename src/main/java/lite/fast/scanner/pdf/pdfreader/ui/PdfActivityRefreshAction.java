/*
 * Zero-argument callback that, when invoked, calls printPdf on the captured PdfActivity and
 * returns Unit.
 */
package lite.fast.scanner.pdf.pdfreader.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PdfActivityRefreshAction extends Lambda implements Function0 {

    public final PdfActivity activity;

    @Override
    public Object invoke() {
        PdfActivity activity = this.activity;
        // static read without further use
        int defaultPage = PdfActivity.DEFAULT_PAGE;
        // The call goes to the activity kept from construction, so that activity must still be
        // valid when this runs.
        activity.printPdf();
        return Unit.INSTANCE;
    }

    public PdfActivityRefreshAction(PdfActivity activity) {
        super(0);
        this.activity = activity;
    }
}
