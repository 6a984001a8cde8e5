package app.batch.tasks;

import android.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;

import app.gallery.importer.FileKt;
import app.compat.ActivityIntentKt;
import utils.AppUtils;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

/**
 * Finishes the active action mode if there is one, shares the given files
 * and dismisses the batch screen's dialog.
 */
@hb.e_2(c = "lite.fast.scanner.pdf.reader.ui.BatchDetail$shareBatchImagesAsPdf$2$2$1", f = "BatchDetail.kt", l = {}, m = "invokeSuspend")
public final class ShareResultTask extends hb.h_2 implements lb.p_2 {

    public final BatchDetail detail;
    public final ArrayList<File> files;

    @Override
    public Object l(Object obj, Object obj2) {
        vb.b0_2 coroutineScope = (vb.b0_2) obj;
        fb.d_2 continuation = (fb.d_2) obj2;
        ShareResultTask task = new ShareResultTask(this.detail, this.files, continuation);
        db.i_2 marker = db.i_2.a;
        task.r(marker);
        return marker;
    }

    // Ends any active action mode before sharing, then dismisses the dialog that SharePdfTask2
    // leaves open on success. The handle is a static field on ActivityIntentKt, not a field of
    // this batch screen.
    @Override
    public final Object r(Object obj) {
        a1.c_2.k(obj);
        j.a_2 actionModeHandle = ActivityIntentKt.actionModeHandle;
        if (actionModeHandle != null) {
            actionModeHandle.c();
        }
        FileKt.shareFilesAsPdf(this.detail, this.files);
        AlertDialog alertDialog = this.detail.dialog;
        if (alertDialog != null) {
            AppUtils.dismissDialog(alertDialog);
        }
        return db.i_2.a;
    }

    public ShareResultTask(BatchDetail batchDetail, ArrayList<File> arrayList, fb.d_2<? super ShareResultTask> continuation) {
        super(2, (fb.d_2) continuation);
        this.detail = batchDetail;
        this.files = arrayList;
    }

    @Override
    public final fb.d_2<db.i_2> a(Object obj, fb.d_2<?> continuation) {
        return (fb.d_2<db.i_2>) (fb.d_2) new ShareResultTask(this.detail, this.files, (fb.d_2) continuation);
    }

}
