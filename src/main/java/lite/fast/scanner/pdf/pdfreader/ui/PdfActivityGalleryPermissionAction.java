/*
 * Two-argument callback that shows a toast on the captured PdfActivity saying gallery permission
 * is needed. It ignores its Context and permission-list arguments, and returns Unit after the
 * toast.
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

public final class PdfActivityGalleryPermissionAction extends Lambda implements Function2 {

    public final PdfActivity activity;

    @Override
    public Object invoke(Object contextArg, Object permissionsArg) {
        // invoke takes Object because the raw Function2 is used, so a caller passing anything
        // other than a Context or an ArrayList gets a ClassCastException here.
        Context context = (Context) contextArg;
        ArrayList permissions = (ArrayList) permissionsArg;
        Activity activity = this.activity;
        // The message comes from the activity's own resources, so the captured activity must still
        // be alive when this runs.
        String message = activity.getString(R.string.permission_required_gallery);
        // Throws NullPointerException if the lookup returns null, so no toast is attempted with a
        // null message.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_required_gallery)");
        CommonUtils.showToast(activity, message);
        return Unit.INSTANCE;
    }

    public PdfActivityGalleryPermissionAction(PdfActivity activity) {
        super(2);
        this.activity = activity;
    }
}
