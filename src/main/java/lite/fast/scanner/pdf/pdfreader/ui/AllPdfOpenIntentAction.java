/*
 * Zero-argument callback that, when run, passes the intent captured at construction to the
 * captured screen's showPdfFile and then returns Unit. It holds no other state.
 */
package lite.fast.scanner.pdf.pdfreader.ui;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AllPdfOpenIntentAction extends Lambda<Unit> implements Function0<Unit> {

    public final AllPdfScreen screen;
    public final Intent intent;

    @Override
    public Unit invoke() {
        AllPdfScreen screen = this.screen;
        Intent intent = this.intent;
        screen.showPdfFile(intent);
        return Unit.INSTANCE;
    }

    public AllPdfOpenIntentAction(AllPdfScreen screen, Intent intent) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.screen = screen;
        this.intent = intent;
    }
}
