/*
 * Main-thread coroutine body that runs after a capture has been written to its file, and picks the
 * next step from the camera screen's batch mode. In batch mode it duplicates the file into a fresh
 * .jpeg file, starts fromBatchImage with both files and the bitmap size, then recycles the bitmap.
 * Otherwise it starts fromCameraImage with the original file and the size. Either follow-up runs
 * on the IO dispatcher in the screen's scope.
 */
package app.batch.tasks;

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
import android.graphics.Bitmap;

import java.io.File;

import app.compat.FileCopier;
import utils.AppUtils;
import lite.fast.scanner.pdf.reader.ui.CameraScreen;

/**
 * Continues with the saved capture either as a copied batch image
 * or as a single camera image, depending on the camera screen's batch flag.
 */
@DebugMetadata(c = "lite.fast.scanner.pdf.reader.ui.CameraScreen$captureImages$1$1$onCaptureSuccess$1$1$1", f = "CameraScreen.kt", l = {}, m = "invokeSuspend")
public final class SaveCapturedImageTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CameraScreen screen;
    public final File file;
    public final Bitmap bitmap;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SaveCapturedImageTask task = new SaveCapturedImageTask(this.screen, this.file, this.bitmap, continuation);
        Unit marker = Unit.INSTANCE;
        task.invokeSuspend(marker);
        return marker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CameraScreen cameraScreen = this.screen;
        boolean fromBatch = cameraScreen.getBatchMode();
        File file = this.file;

        if (fromBatch) {
            // The width and height are taken as plain ints, so the launched lambda needs nothing
            // from the bitmap once it is recycled.
            int width = this.bitmap.getWidth();
            int height = this.bitmap.getHeight();

            File copiedFile = AppUtils.createImageFile(cameraScreen, ".jpeg");

            // The copy finishes before the follow-up is launched, so fromBatchImage receives a
            // file that has already been copied.
            FileCopier.copyFile(file, copiedFile);

            BuildersKt.launch(cameraScreen, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> BatchImageContinuationKt.fromBatchImage(cameraScreen, file, copiedFile, width, height, (Continuation<? super Unit>) continuation));
            // Recycled right after launching, which is possible because the follow-up gets only
            // the sizes and not the bitmap.
            this.bitmap.recycle();
        }
        else {
            int bitmapWidth = this.bitmap.getWidth(), bitmapHeight = this.bitmap.getHeight();
            // In this branch the bitmap is not recycled, and the follow-up receives only its size.
            BuildersKt.launch(cameraScreen, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> CameraImageContinuationKt.fromCameraImage(cameraScreen, file, bitmapWidth, bitmapHeight, (Continuation<? super Unit>) continuation));
        }
        return Unit.INSTANCE;
    }

    public SaveCapturedImageTask(CameraScreen cameraScreen, File file, Bitmap bitmap, Continuation<? super SaveCapturedImageTask> continuation) {
        super(2, (Continuation) continuation);
        this.screen = cameraScreen;
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveCapturedImageTask(screen, file, bitmap, (Continuation) continuation);
    }
}
