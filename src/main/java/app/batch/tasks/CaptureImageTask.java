package app.batch.tasks;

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
@hb.e_2(c = "lite.fast.scanner.pdf.reader.ui.CameraScreen$captureImages$1$1$onCaptureSuccess$1", f = "CameraScreen.kt", l = {}, m = "invokeSuspend")
public final class CaptureImageTask extends hb.h_2 implements lb.p_2 {

    public Object scope;
    public final w.r0_2 image;
    public final CameraScreen screen;
    public final File file;


    @Override
    public Object l(Object obj, Object obj2) {
        vb.b0_2 coroutineScope = (vb.b0_2) obj;
        fb.d_2 continuation = (fb.d_2) obj2;
        CaptureImageTask task = new CaptureImageTask(this.image, this.screen, this.file, continuation);
        task.scope = coroutineScope;
        db.i_2 marker = db.i_2.a;
        task.r(marker);
        return marker;
    }

    // Decodes plane 0, rotates it by the image's rotation degrees, scales it to 90% and writes it
    // at quality 100. It then closes the image and continues with SaveCapturedImageTask.
    @Override
    public final Object r(Object obj) {
        a1.c_2.k(obj);
        vb.b0_2 coroutineScope = (vb.b0_2) this.scope;
        qa.b_2 marker = qa.b_2.a;

        w.r0_2 imageProxy = this.image;

        p4.d_2.i(imageProxy, "image");

        // decodeByteArray returns null unless this single plane holds an encoded image.
        ByteBuffer buffer = ((w.a_2.a_3) imageProxy.q()[0]).a();
        p4.d_2.h(buffer, "image.planes[0].buffer");

        int remaining = buffer.remaining();

        byte[] bytes = new byte[remaining];
        // get copies the remaining bytes and moves the buffer position to its end, so the buffer
        // cannot be read again.
        buffer.get(bytes);

        Bitmap decodedImage = BitmapFactory.decodeByteArray(bytes, 0, remaining);

        p4.d_2.h(decodedImage, "decodeByteArray(bytes, 0, bytes.size)");
        Bitmap rotateImage = BitmapUtilsKt.rotate(decodedImage, imageProxy.x().d());

        pf.a_2.a_3 logger = pf.a_2.a;

        int width = rotateImage.getWidth();
        int height = rotateImage.getHeight();

        logger.a(android.support.v4.media.c_2.d("Capture Camera Timer 2 width:").append(width).append(" and height:").append(height).toString());

        CameraScreen cameraScreen = this.screen;

        // Example: 4000 x 3000 becomes 3600 x 2700.
        int width1 = a1.c_2.j(rotateImage.getWidth() * 0.90);
        int height1 = a1.c_2.j(rotateImage.getHeight() * 0.90);

        p4.d_2.i(cameraScreen, "<this>");

        // With filtering off, scaling samples the nearest pixels.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(rotateImage, width1, height1, false);

        if (resizedBitmap != null) {
            File f = this.file;
            int width2 = resizedBitmap.getWidth();
            int height2 = resizedBitmap.getHeight();

            logger.a(android.support.v4.media.c_2.d("Capture Camera Timer 3 width:").append(width2).append(" and height:").append(height2).toString());

            BitmapUtilsKt.saveToFile(resizedBitmap, f, null, 100, 2);

            logger.a("Capture Camera Timer 4");

            // Closed only after the bytes were copied and the file was written.
            imageProxy.close();
            vb.y_2 coroutineDispatcher = vb.m0_2.a;
            a8.x0_2.f(coroutineScope, ac.m_2.a, 0, new SaveCapturedImageTask(cameraScreen, f, resizedBitmap, null), 2, null);
        }
        return db.i_2.a;
    }

    public CaptureImageTask(w.r0_2 image, CameraScreen cameraScreen, File file, fb.d_2<? super CaptureImageTask> continuation) {
        super(2, (fb.d_2) continuation);
        this.image = image;
        this.screen = cameraScreen;
        this.file = file;
    }

    @Override
    public final fb.d_2<db.i_2> a(Object obj, fb.d_2<?> continuation) {
        CaptureImageTask task = new CaptureImageTask(this.image, this.screen, this.file, (fb.d_2) continuation);
        task.scope = obj;
        return (fb.d_2<db.i_2>) (fb.d_2) task;
    }
}
