/*
 * No-argument callback on HomeScreen that shows the permission_granted toast and opens
 * AllPdfScreen with pathFromPdfReader set to true. Its steps match OpenPdfReader one for one.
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

public final class OpenPdfReaderFromPermission extends Lambda<Unit> implements Function0<Unit> {
    public OpenPdfReaderFromPermission(HomeScreen homeScreen) {
        super(0);

        this.screen = homeScreen;
    }

    public final HomeScreen screen;

    @Override
    public final Unit invoke() {
        Activity activity = this.screen;
        String message = activity.getString(R.string.permission_granted);
        CommonUtils.showToast(activity, message);
        HomeScreen home = this.screen;
        // The target class and the extras array go to ActivityIntentKt.startActivity together with
        // this HomeScreen as the starting activity.
        Class<AllPdfScreen> target = AllPdfScreen.class;
        Pair[] extras = new Pair[1];
        extras[0] = new Pair<>("pathFromPdfReader", Boolean.TRUE);
        ActivityIntentKt.startActivity(home, target, extras);
        return Unit.INSTANCE;
    }
}
