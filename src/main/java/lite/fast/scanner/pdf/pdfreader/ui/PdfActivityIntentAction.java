package lite.fast.scanner.pdf.pdfreader.ui;

import android.content.Intent;

import db.i_2;

import function.a_2;

import mb.j_2;

public final class PdfActivityIntentAction extends j_2 implements a_2 {

    public final PdfActivity activity;
    public final Intent intent;

    /**
     * Passes the intent fixed at construction to handleIntent, so each new intent needs its own
     * action instance.
     */
    @Override
    public Object d() {
        PdfActivity activity = this.activity;
        Intent intent = this.intent;
        // static read without further use
        int defaultPage = PdfActivity.DEFAULT_PAGE;
        activity.handleIntent(intent);
        return i_2.a;
    }

    public PdfActivityIntentAction(PdfActivity activity, Intent intent) {
        super(0);
        this.activity = activity;
        this.intent = intent;
    }
}
