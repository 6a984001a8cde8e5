/*
 * Background coroutine body that runs after a successful capture and ends by launching
 * SaveCapturedImageTask on the main dispatcher. The scope handed in by the coroutine machinery is
 * kept in a field, so the follow-up starts in the same scope as this task. All work happens in one
 * pass with no suspension points, and a decode failure ends the task before any file is written.
 */
package app.batch.tasks;

import androidx.camera.core.ImageProxy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.nio.ByteBuffer;

import app.gallery.importer.BitmapUtilsKt;
import lite.fast.scanner.pdf.reader.ui.CameraScreen;

/**
 * Decodes the captured camera image, rotates it by its rotation degrees,
 * scales it to 90% and saves it to a file.
 */
@DebugMetadata(c = "lite.fast.scanner.pdf.reader.ui.CameraScreen$captureImages$1$1$onCaptureSuccess$1", f = "CameraScreen.kt", l = {}, m = "invokeSuspend")
public final class CaptureImageTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set by create or invoke before the body runs. The body casts it to CoroutineScope, so it
    // must be a scope.
    public Object scope;
    public final ImageProxy image;
    public final CameraScreen screen;
    public final File file;


    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each invocation runs a fresh copy with the same image, screen and file, and returns Unit
        // whatever the body produced.
        CaptureImageTask task = new CaptureImageTask(this.image, this.screen, this.file, continuation);
        task.scope = coroutineScope;
        Unit marker = Unit.INSTANCE;
        task.invokeSuspend(marker);
        return marker;
    }

    // Decodes plane 0, rotates it by the image's rotation degrees, scales it to 90% and writes it
    // at quality 100. The image is closed once its bytes are copied; it continues with SaveCapturedImageTask.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;

        ImageProxy imageProxy = this.image;

        Intrinsics.checkNotNullParameter(imageProxy, "image");

        // Only plane 0 is read and then decoded as an encoded image, so this relies on a
        // single-plane compressed capture such as JPEG. remaining() sizes the copy to the unread
        // bytes.
        ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
        Intrinsics.checkNotNullExpressionValue(buffer, "image.planes[0].buffer");

        int remaining = buffer.remaining();

        byte[] bytes = new byte[remaining];
        buffer.get(bytes);
        int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
        // The bytes and the rotation are read before closing, because the proxy's buffer and info
        // must not be used after close.
        imageProxy.close();

        // decodeByteArray returns null for data it cannot decode. The null check below then
        // throws, which ends the coroutine with no file written and no follow-up.
        Bitmap decodedImage = BitmapFactory.decodeByteArray(bytes, 0, remaining);

        Intrinsics.checkNotNullExpressionValue(decodedImage, "decodeByteArray(bytes, 0, bytes.size)");
        Bitmap rotateImage = BitmapUtilsKt.rotate(decodedImage, rotationDegrees);

        Timber.Forest logger = Timber.Forest;

        int width = rotateImage.getWidth();
        int height = rotateImage.getHeight();

        logger.d(new StringBuilder("Capture Camera Timer 2 width:").append(width).append(" and height:").append(height).toString());

        CameraScreen cameraScreen = this.screen;

        // Each side is scaled by 0.9 and rounded. For example, a 3000x4000 bitmap becomes
        // 2700x3600, which is about 81% of the pixels.
        int width1 = MathKt.roundToInt(rotateImage.getWidth() * 0.90);
        int height1 = MathKt.roundToInt(rotateImage.getHeight() * 0.90);

        Intrinsics.checkNotNullParameter(cameraScreen, "<this>");

        // With filter set to false, scaling skips bilinear filtering. A null result skips writing
        // and the follow-up entirely.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(rotateImage, width1, height1, false);

        if (resizedBitmap != null) {
            File f = this.file;
            int width2 = resizedBitmap.getWidth();
            int height2 = resizedBitmap.getHeight();

            logger.d(new StringBuilder("Capture Camera Timer 3 width:").append(width2).append(" and height:").append(height2).toString());

            // The file is written before the follow-up is launched, so that task works on the
            // finished file.
            BitmapUtilsKt.writeToFile(resizedBitmap, f, Bitmap.CompressFormat.JPEG, 100);

            logger.d("Capture Camera Timer 4");

            CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
            // The follow-up receives the same file and the resized bitmap, whose width and height
            // it uses.
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SaveCapturedImageTask(cameraScreen, f, resizedBitmap, null));
        }
        return Unit.INSTANCE;
    }

    public CaptureImageTask(ImageProxy image, CameraScreen cameraScreen, File file, Continuation<? super CaptureImageTask> continuation) {
        super(2, (Continuation) continuation);
        this.image = image;
        this.screen = cameraScreen;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CaptureImageTask task = new CaptureImageTask(this.image, this.screen, this.file, (Continuation) continuation);
        task.scope = obj;
        return (Continuation<Unit>) (Continuation) task;
    }
}
