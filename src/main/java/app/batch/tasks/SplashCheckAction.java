/*
 * One-argument callback that takes a Boolean. When the value is false and the screen is not
 * already finishing, it sets RESULT_OK with the screen's result intent and finishes the single
 * processing screen. A true value only logs.
 */
package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen;

/**
 * Receives a boolean result and, when it is false, sets the result of
 * the SingleProcessingScreen and finishes it.
 */
public final class SplashCheckAction extends Lambda<Unit> implements Function1<Object, Unit> {

    public final SingleProcessingScreen screen;

    @Override
    public Unit invoke(Object obj) {
        // Unboxing throws if the argument is null, and the cast fails if it is not a Boolean.
        boolean result = (Boolean) obj;
        Timber.d("SplashFound1");

        // The isFinishing check keeps setResult and finish from running again on a screen that is
        // already closing.
        if (!result && !this.screen.isFinishing()) {
            SingleProcessingScreen screen = this.screen;
            screen.setResult(-1, screen.resultIntent);
            this.screen.finish();
        }
        return Unit.INSTANCE;
    }

    public SplashCheckAction(SingleProcessingScreen singleProcessingScreen) {
        super(1);
        this.screen = singleProcessingScreen;
    }
}
