/*
 * Coroutine block that draws progress for the batch being processed on CameraScreen. From count
 * and the number of pending file ids, it writes a "count/total" label and a whole-number
 * percentage, and sets the loader's position. The dialog views come from progressDialogBinding,
 * which BatchModeFinishContinuation sets. ChangePercentageContinuation launches this block for
 * each count that does not equal the total. invoke runs a new copy at once and returns Unit.
 */
package app.batch.tasks;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.binding.ProgressDialogBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

import lite.fast.scanner.pdf.reader.ui.CameraScreen;

@DebugMetadata(c = "lite.fast.scanner.pdf.reader.ui.CameraScreen$changePercentage$2$2", f = "CameraScreen.kt", l = {}, m = "invokeSuspend")
public final class ProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int count;

    public final CameraScreen screen;

    public ProgressUpdater(int i, CameraScreen cameraScreen, Continuation<? super ProgressUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.count = i;
        this.screen = cameraScreen;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ProgressUpdater continuation = new ProgressUpdater(count, screen, (Continuation<? super ProgressUpdater>) p2);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {

        return (Continuation<Unit>) (Continuation) new ProgressUpdater(count,screen, (Continuation<? super ProgressUpdater>) completion);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        ResultKt.throwOnFailure(result);
        // The log line prints the same ratio that the next line keeps for the views.
        Timber.d(this.count+"" + " and total "+screen.getPendingFileIds().size() + " and % "+
                (((double) this.count) / screen.getPendingFileIds().size()) * 100);
        // Example: count 3 of 8 ids gives 37.5, shown as "37 %" and set on the loader as 37, since
        // the int cast drops the fraction.
        double progress = (((double) this.count) / screen.getPendingFileIds().size()) * 100;

        TextView percentageView;
        TextView fileView;
        ProgressDialogBinding defaultBinding=screen.progressDialogBinding;
        // Each view is reached through its own null check on progressDialogBinding, so a dialog that was
        // never inflated just skips that update.
        if (defaultBinding != null) {
            fileView = defaultBinding.fileLabel;
        } else {
            fileView = null;
        }


        TextView fileLabel = fileView;
        if (fileLabel != null) {
            // The total is read from the pending ids again here, so it reflects the list as it
            // stands at this moment.
            fileLabel.setText(this.count+"/"+screen.getPendingFileIds().size());
        }

        ProgressDialogBinding percentageBinding = screen.progressDialogBinding;
            if (percentageBinding!=null) {
               percentageView=percentageBinding.percentageLabel ;
            }else {
                percentageView=null;
            }

        TextView percentageLabel = percentageView;
        if (percentageLabel != null) {
            percentageLabel.setText(((int) progress) + " %");
        }



        ProgressBar loader;
        ProgressDialogBinding defaultBinding2=screen.progressDialogBinding;
        if (defaultBinding2 != null) {
            loader = defaultBinding2.loader;
        } else {
            loader = null;
        }

        if (loader != null) {
            // Passing true animates the bar toward the new value instead of jumping to it.
            loader.setProgress((int) progress, true);
        }

        return Unit.INSTANCE;
    }
}
