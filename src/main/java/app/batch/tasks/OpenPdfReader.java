/*
 * No-argument callback on HomeScreen that shows the permission_granted toast, then starts
 * AllPdfScreen with the extra pathFromPdfReader set to true. RequestPermissionsBlock installs it
 * as a ListenerHolder finish callback.
 */
package app.batch.tasks;

import android.app.Activity;

import app.compat.ActivityIntentKt;
import app.compat.CommonUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class OpenPdfReader extends Lambda<Unit> implements Function0<Unit> {
    public OpenPdfReader(HomeScreen homeScreen) {
        super(0);

        this.screen = homeScreen;
    }

    public final HomeScreen screen;

    @Override
    public final Unit invoke() {
        Activity activity = screen;
        String message = activity.getString(R.string.permission_granted);
        CommonUtils.showToast(activity, message);
        // ActivityIntentKt.startActivity takes its extras as an array of key-value Pairs; here
        // there is exactly one.
        Pair[] extras = new Pair[1];
        extras[0] = new Pair<>("pathFromPdfReader", Boolean.TRUE);
        ActivityIntentKt.startActivity(screen, AllPdfScreen.class, extras);
        return Unit.INSTANCE;
    }
}
