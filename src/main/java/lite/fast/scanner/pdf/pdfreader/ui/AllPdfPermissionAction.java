package lite.fast.scanner.pdf.pdfreader.ui;

import android.app.Activity;
import android.content.Context;

import app.compat.CommonUtils;

import db.i_2;

import java.util.ArrayList;

import function.p_2;

import mb.j_2;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class AllPdfPermissionAction extends j_2 implements p_2 {

    public final AllPdfScreen screen;

    /**
     * Both arguments are cast but never read. The toast always shows the PDF permission message on
     * the stored screen, whichever permissions were passed.
     */
    @Override
    public Object l(Object contextArg, Object permissionsArg) {
        Context context = (Context) contextArg;
        ArrayList permissions = (ArrayList) permissionsArg;
        Activity activity = this.screen;
        String message = activity.getString(R.string.permission_required_pdf);
        p4.d_2.h(message, "getString(R.string.permission_required_pdf)");
        CommonUtils.showToast(activity, message);
        return i_2.a;
    }

    public AllPdfPermissionAction(AllPdfScreen screen) {
        super(2);
        this.screen = screen;
    }
}
