/*
 * Two-argument callback with exactly the same steps and message as
 * PdfActivityGalleryPermissionAction: it shows the gallery-permission toast on the captured
 * PdfActivity and ignores its arguments.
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

public final class PdfActivityGalleryPermissionRetryAction extends Lambda implements Function2 {

    public final PdfActivity activity;

    @Override
    public Object invoke(Object contextArg, Object permissionsArg) {
        // Raw Function2 hands over plain Objects, so these casts throw ClassCastException if the
        // caller passes other types.
        Context context = (Context) contextArg;
        ArrayList permissions = (ArrayList) permissionsArg;
        Activity activity = this.activity;
        // The string is read through the captured activity's resources, so the activity must
        // outlive the pending callback.
        String message = activity.getString(R.string.permission_required_gallery);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_required_gallery)");
        CommonUtils.showToast(activity, message);
        return Unit.INSTANCE;
    }

    public PdfActivityGalleryPermissionRetryAction(PdfActivity activity) {
        // Arity 2 records that invoke expects two arguments.
        super(2);
        this.activity = activity;
    }
}
