/*
 * Coroutine block run each time one more captured file is processed, comparing count with the
 * number of pending file ids on the CameraScreen. When they match, the loading dialog is closed
 * and BatchCropping is started through the screen's image-capture launcher with the ids and folder
 * extras. Otherwise a ProgressUpdater is launched on the main dispatcher, inside the scope stored
 * in result. invoke and create both copy count and screen and put their first argument, the scope,
 * into result before anything runs.
 */
package app.batch.tasks;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import lite.fast.scanner.pdf.reader.ui.BatchCropping;
import lite.fast.scanner.pdf.reader.ui.CameraScreen;

@DebugMetadata(c = "lite.fast.scanner.pdf.reader.ui.CameraScreen$changePercentage$2", f = "CameraScreen.kt", l = {}, m = "invokeSuspend")
public final class ChangePercentageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int count;
    public final CameraScreen screen;

    public ChangePercentageContinuation(int i, CameraScreen cameraScreen, Continuation<? super ChangePercentageContinuation> continuation) {
        super(2, (Continuation) continuation);

        this.count = i;
        this.screen = cameraScreen;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ChangePercentageContinuation continuation = new ChangePercentageContinuation(count,
                screen, (Continuation<? super ChangePercentageContinuation>) p2);
        // p1 has to be stored before invokeSuspend runs, because the progress branch launches
        // ProgressUpdater in this scope.
        continuation.result = p1;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        final ChangePercentageContinuation continuation = new ChangePercentageContinuation(count
                ,screen,(Continuation<? super ChangePercentageContinuation>) completion);
        continuation.result = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    // The coroutine scope this block was started in.
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CoroutineScope scope = (CoroutineScope) this.result;
        Object outcome;
        // Example: with 5 pending ids, counts 1 to 4 update the progress and count 5 finishes the
        // batch; a count above the size also takes the progress branch.
        if (count == screen.getPendingFileIds().size()) {
            AlertDialog alertDialog = screen.loadingDialog;
            if (alertDialog!= null && alertDialog.isShowing()) {
                AlertDialog alertDialog2 = screen.loadingDialog;
                if (alertDialog2!= null) {
                    alertDialog2.dismiss();
                }
            }

            CameraScreen screen = this.screen;
            ArrayList<Long> listId =screen.getPendingFileIds();
            // Both extras are copied from the intent that opened the camera: upperFolderId
            // defaults to 0 and OpenCameraFromBatch to false when absent. The latter is passed on
            // under the key IsFromBatch.
            long upperFolderId = screen.getIntent().getLongExtra("upperFolderId",0L);
            boolean openCameraFromBatch = screen.getIntent().getBooleanExtra("OpenCameraFromBatch", false);

            Intent intent = new Intent(screen, BatchCropping.class);
            intent.putExtra("upperFolderId", upperFolderId);
            intent.putExtra("IsFromBatch", openCameraFromBatch);
            intent.putExtra("ids", listId);
            intent.putExtra("gallery", false);
            ActivityResultLauncher<Intent> imageCaptureLauncher =screen.getImageCaptureLauncher();
            // With no launcher, nothing is started and the block returns null instead of Unit.
            if (imageCaptureLauncher == null) {
                outcome = null;
            } else {
                imageCaptureLauncher.launch(intent,null);
                outcome = Unit.INSTANCE;
            }
        } else {
            // In this branch the launched Job is what the block returns.
            outcome = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressUpdater(count,screen, null));

        }
        return outcome;
    }
}
