package app.gallery.importer;

import app.compat.DialogUtilsKt;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class DeleteDialogKt {
    /**
     * Shows a confirm dialog with a delete button. callBack gets true only on confirm while the
     * activity isn't finishing, and this code never passes false.
     */
    public static final void showDeleteDialog(androidx.appcompat.app.c_2 activity, int messageRes, final lb.l_2<? super Boolean, db.i_2> callBack) {
        p4.d_2.i(activity, "<this>");
        p4.d_2.i(callBack, "callBack");
        DialogUtilsKt.showConfirmDialog(activity, 0, messageRes, R.string.delete, null, new lb.a_2() {
            @Override
            public Object d() {
                if (!activity.isFinishing()) {
                    callBack.m(Boolean.TRUE);
                }
                return db.i_2.a;
            }
        }, 9);
    }

    /**
     * Bit 1 means messageRes was omitted, so the standard delete confirmation text is used.
     */
    public static void showDeleteDialog$default(androidx.appcompat.app.c_2 activity, int messageRes, lb.l_2 callBack, int mask) {
        if ((mask & 1) != 0) {
            messageRes = R.string.delete_confirmation;
        }
        showDeleteDialog(activity, messageRes, callBack);
    }
}
