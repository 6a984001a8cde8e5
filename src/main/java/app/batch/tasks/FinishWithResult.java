/*
 * One-argument callback for SingleProcessingScreen. When given false and the screen is not already
 * finishing, it marks the stored result intent with RatusRquired, sets it as an OK result and
 * finishes the screen; otherwise it changes nothing.
 */
package app.batch.tasks;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen;
import timber.log.Timber;
import util.UtilsKt;

public final class FinishWithResult extends Lambda<Unit> implements Function1<Object, Unit> {
    public FinishWithResult(SingleProcessingScreen singleProcessingScreen) {
        super(1);

        this.screen = singleProcessingScreen;
    }

    public final SingleProcessingScreen screen;

    @Override
    public Unit invoke(Object p1) {
        handleResult(p1);
        return Unit.INSTANCE;
    }

    private void handleResult(Object it) {
        // The argument must be a Boolean: any other type fails the cast, and null fails when
        // unboxed.
        boolean isDataAvailable = (Boolean) it;

        Timber.d("SplashFound1");
       if (!isDataAvailable && !screen.isFinishing()) {
           // Only the RatusRquired flag depends on the network, true when online and false
           // otherwise. The result is set and the screen finishes either way, even when
           // resultIntent is null.
           if (UtilsKt.isNetworkAvailable( screen)) {
               Intent intent = screen.resultIntent;
               if (intent != null) {
                   intent.putExtra("RatusRquired", true);
               }
               screen.setResult(Activity.RESULT_OK, screen.resultIntent);
               screen.finish();
           } else {
               Intent intent = screen.resultIntent;
               if (intent != null) {
                   intent.putExtra("RatusRquired", false);
               }
               screen.setResult(Activity.RESULT_OK, screen.resultIntent);
               screen.finish();
           }
       }
    }
}
