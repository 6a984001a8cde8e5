/*
 * Shows a delete confirmation dialog and reports confirmation to the caller's callback. The
 * $default variant substitutes the standard confirmation message when bit 1 of its mask is set.
 */
package app.gallery.importer;

import app.compat.DialogUtilsKt;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class DeleteDialogKt {
    public static final void showDeleteDialog(AppCompatActivity activity, int messageRes, final Function1<? super Boolean, Unit> callBack) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // Title and negative button are showConfirmDialog's defaults (note, cancel).
        DialogUtilsKt.showConfirmDialog(activity, R.string.note, messageRes, R.string.delete, R.string.cancel, () -> {
                if (!activity.isFinishing()) {
                    callBack.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        });
    }

    public static void showDeleteDialog$default(AppCompatActivity activity, int messageRes, Function1<? super Boolean, Unit> callBack, int mask) {
        if ((mask & 1) != 0) {
            messageRes = R.string.delete_confirmation;
        }
        showDeleteDialog(activity, messageRes, callBack);
    }
}
