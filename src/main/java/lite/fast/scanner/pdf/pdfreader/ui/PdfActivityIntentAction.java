/*
 * Zero-argument callback that, when run, forwards the captured intent to the captured
 * PdfActivity's handleIntent and returns Unit. Both references are fixed in the constructor and
 * never change.
 */
package lite.fast.scanner.pdf.pdfreader.ui;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PdfActivityIntentAction extends Lambda implements Function0 {

    public final PdfActivity activity;
    public final Intent intent;

    @Override
    public Object invoke() {
        PdfActivity activity = this.activity;
        Intent intent = this.intent;
        // static read without further use
        int defaultPage = PdfActivity.DEFAULT_PAGE;
        // The work runs only when invoke is called, not at construction, so the intent is handled
        // at whatever moment the holder of this callback chooses.
        activity.handleIntent(intent);
        return Unit.INSTANCE;
    }

    public PdfActivityIntentAction(PdfActivity activity, Intent intent) {
        // Arity 0 because invoke takes no arguments.
        super(0);
        this.activity = activity;
        this.intent = intent;
    }
}
