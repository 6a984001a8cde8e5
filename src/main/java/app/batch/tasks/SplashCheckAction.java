package app.batch.tasks;

import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen;

/**
 * Receives a boolean result and, when it is false, sets the result of
 * the SingleProcessingScreen and finishes it.
 */
public final class SplashCheckAction extends mb.j_2 implements lb.l_2 {

    public final SingleProcessingScreen screen;

    /**
     * Only a false result closes the screen, with RESULT_OK (-1) and resultIntent. A true result
     * leaves it open, and a screen that is already finishing is left alone.
     */
    @Override
    public Object m(Object obj) {
        boolean result = (Boolean) obj;
        pf.a_2.a.a("SplashFound1");

        if (!result && !this.screen.isFinishing()) {
            SingleProcessingScreen screen = this.screen;
            screen.setResult(-1, screen.resultIntent);
            this.screen.finish();
        }
        return db.i_2.a;
    }

    public SplashCheckAction(SingleProcessingScreen singleProcessingScreen) {
        super(1);
        this.screen = singleProcessingScreen;
    }
}
