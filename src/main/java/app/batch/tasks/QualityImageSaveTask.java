package app.batch.tasks;

import android.graphics.Bitmap;

import fast.scan.FilterScanner;
import fast.scan.ImageProcessing;

import java.io.File;
import java.io.FileOutputStream;

import app.compat.ImageHelper;
import app.gallery.importer.BitmapUtilsKt;
import app.model.ScanOptions;
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen;

@hb.e_2(c = "lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen$qualityImageSave$2", f = "SingleProcessingScreen.kt", l = {}, m = "invokeSuspend")
public final class QualityImageSaveTask extends hb.h_2 implements lb.p_2 {

    public final SingleProcessingScreen screen;
    public final File file;
    public final int quality;
    public final ScanOptions batchImage;

    // Builds a fresh task for this continuation, runs its body at once and returns the unit
    // marker.
    @Override
    public Object l(Object obj, Object obj2) {
        vb.b0_2 coroutineScope = (vb.b0_2) obj;
        fb.d_2 continuation = (fb.d_2) obj2;
        QualityImageSaveTask task = new QualityImageSaveTask(this.screen, this.file, this.quality, this.batchImage, continuation);
        db.i_2 marker = db.i_2.a;
        task.r(marker);
        return marker;
    }

    // Reloads the image being edited, filters it, optionally processes and rotates it, and writes
    // it as JPEG. An unloadable bitmap does nothing, and a null file skips the write and the
    // follow-up coroutine.
    @Override
    public final Object r(Object obj) {
        try {
            a1.c_2.k(obj);
            SingleProcessingScreen screen = this.screen;
            Bitmap bmOriginal = ImageHelper.loadBitmap(screen, screen.imageController.getPathImageEditing(), 0, 0, null, false, 30);
            if (bmOriginal != null) {
                SingleProcessingScreen screen2 = this.screen;
                File file = this.file;
                int quality = this.quality;
                ScanOptions batchImage = this.batchImage;
                pf.a_2.a_3 logger = pf.a_2.a;

                String type = String.valueOf(screen2.selectedFilter);
                logger.a(android.support.v4.media.c_2.d("Filter Applied ").append(type).toString());

                FilterScanner filterscanner = FilterScanner.INSTANCE;
                int selectedFilter = screen2.selectedFilter;

                Bitmap bmFilter = filterscanner.applyFilter(bmOriginal, selectedFilter);
                // Only filterType 1 skips the extra processing.
                if (screen2.filterType != 1) {
                    bmFilter = ImageProcessing.processImage$default(ImageProcessing.INSTANCE, bmFilter, 0, false, 6);
                }

                Bitmap rotateImage = bmFilter;

                // Rotates by the negative value, so pendingFilter 90 turns the image by -90
                // degrees.
                if (screen2.pendingFilter != 0) {
                    p4.d_2.h(rotateImage, "image");
                    rotateImage = BitmapUtilsKt.rotate(rotateImage, -screen2.pendingFilter);
                }
                if (file != null) {
                    p4.d_2.h(rotateImage, "rotateImage");
                    FileOutputStream out = new FileOutputStream(file);

                    int quality1 = 100;
                    Bitmap.CompressFormat bitmFormat = Bitmap.CompressFormat.JPEG;
                    // Quality index 0 gives 30, 1 gives 50, 2 gives 80; any other value keeps 100.
                    switch (quality) {
                        case 0:
                            quality1 = 30;
                            break;
                        case 1:
                            quality1 = 50;
                            break;
                        case 2:
                            quality1 = 80;
                            break;
                        default:
                            break;
                    }
                    rotateImage.compress(bitmFormat, quality1, out);
                    out.close();
                    // In batch mode the width goes into dpi and the height into contrast on the
                    // batch item before its path is updated.
                    if (screen2.getIntent().getBooleanExtra("IsFromBatch", false)) {
                        batchImage.dpi = rotateImage.getWidth();
                        batchImage.contrast = rotateImage.getHeight();
                        a8.x0_2.f(screen2, vb.m0_2.b, 0, new FilePathUpdateContinuation(screen2, batchImage, file, null), 2, null);
                    }
                    else {
                        int width = rotateImage.getWidth();
                        int height = rotateImage.getHeight();
                        mb.p_2 upperId = new mb.p_2();
                        // A missing upperFolderId extra becomes 0.
                        upperId.n = screen2.getIntent().getLongExtra("upperFolderId", 0L);
                        a8.x0_2.f(screen2, vb.m0_2.b, 0, new CreateBatchCoroutine(screen2, upperId, file, width, height, null), 2, null);
                    }
                }
            }
            return db.i_2.a;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public QualityImageSaveTask(SingleProcessingScreen singleProcessingScreen, File file, int quality, ScanOptions batchImage, fb.d_2<? super QualityImageSaveTask> continuation) {
        super(2, (fb.d_2) continuation);
        this.screen = singleProcessingScreen;
        this.file = file;
        this.quality = quality;
        this.batchImage = batchImage;
    }

    @Override
    public final fb.d_2<db.i_2> a(Object obj, fb.d_2<?> continuation) {
        return (fb.d_2<db.i_2>) (fb.d_2) new QualityImageSaveTask(this.screen, this.file, this.quality, this.batchImage, (fb.d_2) continuation);
    }

    // Rethrows checked exceptions from the file writes without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
