package app.pdflist;

import db.i_2;

import function.Function1;

import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;

import mb.j_2;

import app.util.MenuAction;

/**
 * Forwards the chosen menu action and the captured row position to the screen.
 */
public final class MenuActionCallback extends j_2 implements Function1 {
    public final AllPdfScreen screen;
    public final int position;

    public MenuActionCallback(AllPdfScreen allPdfScreen, int position) {
        super(1);
        this.screen = allPdfScreen;
        this.position = position;
    }

    @Override
    public Object invoke(Object p1) {
        MenuAction it = (MenuAction) p1;
        p4.d_2.i(it, "it");
        // Actions that arrive after the screen has started finishing are dropped.
        if (!this.screen.isFinishing()) {
            this.screen.onMenuAction(it, this.position);
        }
        return i_2.a;
    }
}
