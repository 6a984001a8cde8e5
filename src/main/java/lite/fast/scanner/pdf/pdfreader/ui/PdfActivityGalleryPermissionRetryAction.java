package lite.fast.scanner.pdf.pdfreader.ui;

import android.app.Activity;
import android.content.Context;

import app.compat.CommonUtils;

import db.i_2;

import java.util.ArrayList;

import function.p_2;

import mb.j_2;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class PdfActivityGalleryPermissionRetryAction extends j_2 implements p_2 {

    public final PdfActivity activity;

    /**
     * Behaves exactly like PdfActivityGalleryPermissionAction: the arguments go unused and the
     * same gallery message is shown. Changing one class's message leaves the other untouched.
     */
    @Override
    public Object l(Object contextArg, Object permissionsArg) {
        Context context = (Context) contextArg;
        ArrayList permissions = (ArrayList) permissionsArg;
        Activity activity = this.activity;
        String message = activity.getString(R.string.permission_required_gallery);
        p4.d_2.h(message, "getString(R.string.permission_required_gallery)");
        CommonUtils.showToast(activity, message);
        return i_2.a;
    }

    public PdfActivityGalleryPermissionRetryAction(PdfActivity activity) {
        super(2);
        this.activity = activity;
    }
}
