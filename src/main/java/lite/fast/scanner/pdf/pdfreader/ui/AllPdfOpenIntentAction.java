package lite.fast.scanner.pdf.pdfreader.ui;

import android.content.Intent;

import db.i_2;

import function.a_2;

import mb.j_2;

public final class AllPdfOpenIntentAction extends j_2 implements a_2 {

    public final AllPdfScreen screen;
    public final Intent intent;

    /**
     * Hands the intent captured at construction to the screen, so handling a later intent needs a
     * new action instance.
     */
    @Override
    public Object d() {
        AllPdfScreen screen = this.screen;
        Intent intent = this.intent;
        // static read without further use
        int stateCode = AllPdfScreen.STATE_CODE;
        screen.handleIncomingPdf(intent);
        return i_2.a;
    }

    public AllPdfOpenIntentAction(AllPdfScreen screen, Intent intent) {
        super(0);
        this.screen = screen;
        this.intent = intent;
    }
}
