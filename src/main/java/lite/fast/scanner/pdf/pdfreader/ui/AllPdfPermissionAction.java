/*
 * Two-argument callback that shows a toast on the captured screen saying a permission is needed.
 * The Context and permission list it receives are cast but never read, so the same message appears
 * whatever arguments arrive.
 */
package lite.fast.scanner.pdf.pdfreader.ui;

import android.app.Activity;
import android.content.Context;

import app.compat.CommonUtils;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class AllPdfPermissionAction extends Lambda<Unit> implements Function2<Context, ArrayList<String>, Unit> {

    public final AllPdfScreen screen;

    @Override
    public Unit invoke(Context contextArg, ArrayList<String> permissionsArg) {
        Context context = contextArg;
        ArrayList permissions = permissionsArg;
        Activity activity = this.screen;
        // The text is resolved through the captured screen, not the passed context, so that screen
        // must still be usable when the callback fires.
        String message = activity.getString(R.string.permission_required_pdf);
        // Throws NullPointerException with this label if the resource lookup ever yields null,
        // before any toast is shown.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_required_pdf)");
        CommonUtils.showToast(activity, message);
        return Unit.INSTANCE;
    }

    public AllPdfPermissionAction(AllPdfScreen screen) {
        // Arity 2 matches the two arguments Function2 passes to invoke.
        super(2);
        this.screen = screen;
    }
}
