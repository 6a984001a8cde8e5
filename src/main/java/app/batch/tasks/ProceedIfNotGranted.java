/*
 * Two-argument callback for the splash screen that opens home only when its first argument, a
 * Boolean, is false.
 */
package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.ui.SplashScreen;

public final class ProceedIfNotGranted extends Lambda implements Function2 {
   public ProceedIfNotGranted(SplashScreen splashScreen) {
        super(2);
        this.screen=splashScreen;
    }

    public final SplashScreen screen;

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a non-null Boolean; a null fails when it is unboxed for the private overload.
        invoke((Boolean) p1, p2);
        return Unit.INSTANCE;
    }

    private Unit invoke(boolean isGranted, Object message) {
        if (!isGranted) {
            screen.openHome();

        }
        return Unit.INSTANCE;
    }
}
