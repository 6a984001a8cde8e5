/*
 * Kotlin function object that receives the MenuAction picked for a row. It passes that action,
 * together with the stored row position, to AllPdfScreen.onResult.
 */
package app.pdflist;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;

import kotlin.jvm.internal.Lambda;

import app.util.MenuAction;

public final class MenuActionCallback extends Lambda<Unit> implements Function1<MenuAction, Unit> {
    public final AllPdfScreen screen;
    public final int position;

    public MenuActionCallback(AllPdfScreen allPdfScreen, int position) {
        // Arity 1 matches the single MenuAction parameter of invoke.
        super(1);
        this.screen = allPdfScreen;
        this.position = position;
    }

    @Override
    public Unit invoke(MenuAction p1) {
        MenuAction it = p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Delivery is skipped once the screen is finishing, so a late menu callback does nothing
        // on a closing screen.
        if (!this.screen.isFinishing()) {
            this.screen.onResult(it, this.position);
        }
        return Unit.INSTANCE;
    }
}
