/*
 * No-argument callback that logs a marker and opens the home screen through SplashScreen.openHome,
 * but only if the splash activity is not already finishing.
 */
package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.ui.SplashScreen;
import timber.log.Timber;

public final class ProceedFromSplash extends Lambda<Unit> implements Function0<Unit> {
    public ProceedFromSplash(SplashScreen splashScreen) {
        super(0);

        this.screen=splashScreen;
    }

    public final SplashScreen screen;

    @Override
    public final Unit invoke() {

        Timber.d("SplashFound2");

        if (!screen.isFinishing()) {
            screen.openHome();

        }

        return Unit.INSTANCE;
    }
}
