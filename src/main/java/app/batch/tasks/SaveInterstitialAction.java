package app.batch.tasks;

import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen;

/**
 * Lambda that sets the result of the single processing screen
 * and finishes it unless it is already finishing.
 */
public final class SaveInterstitialAction extends mb.j_2 implements lb.a_2 {

    public final SingleProcessingScreen screen;

    /**
     * Result code -1 is RESULT_OK. The finishing check stops a repeated callback from setting the
     * result and finishing twice.
     */
    @Override
    public Object d() {
        pf.a_2.a.a("SaveInterstitialCallBack");
        if (!this.screen.isFinishing()) {
            SingleProcessingScreen screen2 = this.screen;
            screen2.setResult(-1, screen2.resultIntent);
            this.screen.finish();
        }
        return db.i_2.a;
    }

    public SaveInterstitialAction(SingleProcessingScreen singleProcessingScreen) {
        super(0);
        this.screen = singleProcessingScreen;
    }
}
