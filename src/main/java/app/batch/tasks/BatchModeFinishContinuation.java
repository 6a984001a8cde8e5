/*
 * Coroutine block that opens the progress dialog when batch capture ends. It inflates a fresh
 * ProgressDialogBinding into the CameraScreen, shows it through AppUtils.showDialog and keeps the
 * returned dialog in loadingDialog, then sets the starting texts. ProgressUpdater later updates
 * the same binding, and ChangePercentageContinuation dismisses loadingDialog once every pending
 * file is counted. invoke builds a new instance and runs it synchronously, without reading its
 * first argument.
 */
package app.batch.tasks;

import android.widget.TextView;

import app.ui.binding.ProgressDialogBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import lite.fast.scanner.pdf.reader.ui.CameraScreen;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import utils.AppUtils;

@DebugMetadata(c = "lite.fast.scanner.pdf.reader.ui.CameraScreen$onBatchModeFinish$1", f = "CameraScreen.kt", l = {}, m = "invokeSuspend")
public final class BatchModeFinishContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraScreen screen;

    public BatchModeFinishContinuation(CameraScreen cameraScreen, Continuation<? super BatchModeFinishContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.screen = cameraScreen;
    }



    @Override
    public Object invoke(Object p1, Object p2) {
        BatchModeFinishContinuation continuation = new BatchModeFinishContinuation(screen, (Continuation<? super BatchModeFinishContinuation>) p2);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BatchModeFinishContinuation(screen, (Continuation<? super BatchModeFinishContinuation>) completion);
    }


    @Override
    public final Object invokeSuspend( Object result) {
        ResultKt.throwOnFailure(result);



        CameraScreen cameraScreen = screen;
        // A new binding replaces progressDialogBinding on each run, so ProgressUpdater writes to this
        // dialog's views.
        cameraScreen.progressDialogBinding = ProgressDialogBinding.inflate(cameraScreen.getLayoutInflater());
        CameraScreen dialogOwner = screen;
        // showDialog is handed the binding just inflated. The returned dialog is kept on the
        // screen so ChangePercentageContinuation can dismiss it later.
        dialogOwner.loadingDialog = AppUtils.showDialog(dialogOwner, dialogOwner.progressDialogBinding);
        CameraScreen owner = screen;
        TextView fileLabel = null;


        ProgressDialogBinding defaultBinding = owner.progressDialogBinding;
        // Each label is fetched through its own null check on progressDialogBinding; a missing
        // binding or view just skips that text.
        if (defaultBinding != null) {
            fileLabel = defaultBinding.fileLabel;
        }

        TextView label = fileLabel;
        if (fileLabel != null) {
            // The counter starts at the first file of the total; for example, five pending ids
            // show "1/5" before any progress is reported.
            label.setText("1/" + owner.getPendingFileIds().size());
        }

        ProgressDialogBinding percentageBinding = owner.progressDialogBinding;
        if (percentageBinding != null) {
            label = percentageBinding.percentageLabel;
        } else {
            label = null;
        }



        ProgressDialogBinding messageBinding;
        if (label != null) {
            // Starts at "0%"; ProgressUpdater writes later values in the form "40 %".
            label.setText("0%");
        }

        messageBinding = owner.progressDialogBinding;
        if (messageBinding != null) {
            label = messageBinding.messageLabel;
        } else {
            label = null;
        }

        if (label != null) {
            label.setText(owner.getString(R.string.process_images));
        }


        return Unit.INSTANCE;
    }
}
