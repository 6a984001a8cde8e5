/*
 * Coroutine block for the single-page processing screen that records a file's absolute path in a
 * FileRecord's label and dismisses the save dialog if it is showing. It then builds a result
 * intent carrying the record's quality and hands control to AdManager.showInterstitialAd with a
 * SplashCheckAction callback. invoke builds a fresh copy and runs it at once, returning Unit.
 */
package app.batch.tasks;

import android.app.AlertDialog;
import android.content.Intent;

import lite.fast.scanner.room.database.Entities.FileRecord;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen;

@DebugMetadata(c = "lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen$updateFilePath$1$1$1", f = "SingleProcessingScreen.kt", l = {}, m = "invokeSuspend")
public final class FilePathUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final FileRecord item;
    public final SingleProcessingScreen screen;

    public FilePathUpdate(FileRecord scanOptions, File file, SingleProcessingScreen singleProcessingScreen, Continuation<? super FilePathUpdate> continuation) {
        super(2, (Continuation) continuation);

        this.item = scanOptions;
        this.file = file;
        this.screen = singleProcessingScreen;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        FilePathUpdate continuation = new FilePathUpdate(item, file, screen, (Continuation<? super FilePathUpdate>) p2);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FilePathUpdate(item,file,screen,(Continuation<? super FilePathUpdate>) completion);
    }


    @Override
    public final Object invokeSuspend( Object result) {
        ResultKt.throwOnFailure(result);

        String absolutePath = file.getAbsolutePath();
        // The label now holds an absolute path; ProcessBatchFile reads a FileRecord label as a
        // file path.
        item.setLabel(absolutePath);


        boolean isShowing;
         // isShowing is true only when saveDialog is non-null and showing; a null or hidden dialog
         // is left alone.
         AlertDialog alertDialog=screen.saveDialog;

            if (alertDialog !=null) {
                if(alertDialog.isShowing())
                    isShowing=true;
                else
                    isShowing=false;
            } else {
                isShowing=false;
            }


        AlertDialog dialog;
        if (isShowing) {
                alertDialog = screen.saveDialog;
                if (alertDialog != null) {
                    dialog = alertDialog;
                } else {
                    dialog = null;
                }

            if (dialog != null) {
                    dialog.dismiss();
                }

        }

        SingleProcessingScreen singleProcessingScreen = screen;
        FileRecord scanOptions=item;

            Intent intent = new Intent();
            // Whatever quality holds travels in the intent under the extra key "Position".
            intent.putExtra("Position", scanOptions.quality);
            // The intent is stored on the screen rather than set as the result here;
            // FinishWithResult reads this same field when it sets the result and finishes.
            singleProcessingScreen.resultIntent = intent;

            // The screen's settings, the screen itself and a SplashCheckAction over it go to
            // showInterstitialAd, and the block returns Unit right after this call.
            ads.AdManager.showInterstitialAd(singleProcessingScreen.getSettings(), screen, 0, false, 0L, new SplashCheckAction(screen));
            return Unit.INSTANCE;
    }
}
