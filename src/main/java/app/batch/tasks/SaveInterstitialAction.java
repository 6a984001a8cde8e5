package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen;

/**
 * Lambda that sets the result of the single processing screen
 * and finishes it unless it is already finishing.
 */
public final class SaveInterstitialAction extends Lambda<Unit> implements Function0<Unit> {

    public final SingleProcessingScreen screen;

    /**
     * Result code -1 is RESULT_OK. The finishing check stops a repeated callback from setting the
     * result and finishing twice.
     */
    @Override
    public Unit invoke() {
        Timber.d("SaveInterstitialCallBack");
        if (!this.screen.isFinishing()) {
            SingleProcessingScreen screen2 = this.screen;
            screen2.setResult(-1, screen2.resultIntent);
            this.screen.finish();
        }
        return Unit.INSTANCE;
    }

    public SaveInterstitialAction(SingleProcessingScreen singleProcessingScreen) {
        super(0);
        this.screen = singleProcessingScreen;
    }
}
