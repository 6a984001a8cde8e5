/*
 * Main-thread coroutine body that completes a batch PDF share. It ends the current action mode if
 * one is active, passes the file list to the sharing helper with the batch screen as context, and
 * then dismisses the screen's dialog if there is one.
 */
package app.batch.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;

import app.gallery.importer.FileKt;
import androidx.appcompat.view.ActionMode;
import app.compat.ActionModesKt;
import utils.AppUtils;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

/**
 * Finishes the active action mode if there is one, shares the given files
 * and dismisses the batch screen's dialog.
 */
@DebugMetadata(c = "lite.fast.scanner.pdf.reader.ui.BatchDetail$shareBatchImagesAsPdf$2$2$1", f = "BatchDetail.kt", l = {}, m = "invokeSuspend")
public final class ShareResultTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BatchDetail detail;
    public final ArrayList<File> files;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Runs a fresh copy with the same screen and files, and returns Unit rather than the
        // body's result.
        ShareResultTask task = new ShareResultTask(this.detail, this.files, continuation);
        Unit marker = Unit.INSTANCE;
        task.invokeSuspend(marker);
        return marker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The action mode comes from a shared static holder, not from this screen, so whichever
        // action mode is current gets finished.
        ActionMode actionModeHandle = ActionModesKt.getActionMode();
        if (actionModeHandle != null) {
            actionModeHandle.finish();
        }
        // The list is the one built by SharePdfTask2, which holds a single PDF file on success.
        FileKt.shareFilesAsPdf(this.detail, this.files);
        // The dialog is dismissed only after sharing has been started. A null dialog is skipped.
        AlertDialog alertDialog = this.detail.getDialog();
        if (alertDialog != null) {
            AppUtils.dismissDialog(alertDialog);
        }
        return Unit.INSTANCE;
    }

    public ShareResultTask(BatchDetail batchDetail, ArrayList<File> arrayList, Continuation<? super ShareResultTask> continuation) {
        super(2, (Continuation) continuation);
        this.detail = batchDetail;
        this.files = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShareResultTask(this.detail, this.files, (Continuation) continuation);
    }

}
