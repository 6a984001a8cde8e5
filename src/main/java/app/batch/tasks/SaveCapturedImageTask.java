package app.batch.tasks;

import android.graphics.Bitmap;

import java.io.File;

import app.compat.FileCopier;
import utils.AppUtils;
import lite.fast.scanner.pdf.reader.ui.CameraScreen;

/**
 * Continues with the saved capture either as a copied batch image
 * or as a single camera image, depending on the camera screen's batch flag.
 */
@hb.e_2(c = "lite.fast.scanner.pdf.reader.ui.CameraScreen$captureImages$1$1$onCaptureSuccess$1$1$1", f = "CameraScreen.kt", l = {}, m = "invokeSuspend")
public final class SaveCapturedImageTask extends hb.h_2 implements lb.p_2 {

    public final CameraScreen screen;
    public final File file;
    public final Bitmap bitmap;

    @Override
    public Object l(Object obj, Object obj2) {
        vb.b0_2 coroutineScope = (vb.b0_2) obj;
        fb.d_2 continuation = (fb.d_2) obj2;
        SaveCapturedImageTask task = new SaveCapturedImageTask(this.screen, this.file, this.bitmap, continuation);
        db.i_2 marker = db.i_2.a;
        task.r(marker);
        return marker;
    }

    // In batch mode the saved file is copied to a new .jpeg from AppUtils.createImageFile, and
    // both files go to BatchImageContinuation. Otherwise the original file goes to
    // CameraImageContinuation.
    @Override
    public final Object r(Object obj) {
        a1.c_2.k(obj);
        CameraScreen cameraScreen = this.screen;
        boolean fromBatch = cameraScreen.fromBatch;
        File file = this.file;

        if (fromBatch) {
            // Width and height must be read before recycle(), after which the bitmap cannot be
            // used.
            int width = this.bitmap.getWidth();
            int height = this.bitmap.getHeight();

            File copiedFile = AppUtils.createImageFile(cameraScreen, ".jpeg");

            FileCopier.copy(file, copiedFile);

            a8.x0_2.f(cameraScreen, vb.m0_2.b, 0, new BatchImageContinuation(cameraScreen, file, copiedFile, width, height, null), 2, null);
            this.bitmap.recycle();
        }
        else {
            // On this path the bitmap is not recycled; only its size is passed on.
            a8.x0_2.f(cameraScreen, vb.m0_2.b, 0, new CameraImageContinuation(cameraScreen, file, this.bitmap.getWidth(), this.bitmap.getHeight(), null), 2, null);
        }
        return db.i_2.a;
    }

    public SaveCapturedImageTask(CameraScreen cameraScreen, File file, Bitmap bitmap, fb.d_2<? super SaveCapturedImageTask> continuation) {
        super(2, (fb.d_2) continuation);
        this.screen = cameraScreen;
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public final fb.d_2<db.i_2> a(Object obj, fb.d_2<?> continuation) {
        return (fb.d_2<db.i_2>) (fb.d_2) new SaveCapturedImageTask(screen, file, bitmap, (fb.d_2) continuation);
    }
}
