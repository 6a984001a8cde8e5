/*
 * Background coroutine body that re-renders the image being edited on a single processing screen
 * and saves it. It loads the bitmap from the screen's editing path, applies the pending filter,
 * passes it through flipBitmap unless the filter type is 1, rotates it, and compresses it as JPEG
 * at a quality picked from a level. When the screen was opened from a batch, it stores the new
 * size on the existing record and updates its file path. Otherwise it creates a new batch entry
 * under the folder id from the launch intent. Either follow-up runs on the IO dispatcher in the
 * screen's scope.
 */
package app.batch.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;
import android.graphics.Bitmap;

import fast.scan.FilterScanner;
import fast.scan.ImageProcessing;

import java.io.File;
import java.io.FileOutputStream;

import app.compat.ImageHelper;
import app.gallery.importer.BitmapUtilsKt;
import kotlin.jvm.internal.Ref;
import lite.fast.scanner.room.database.Entities.FileRecord;
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen;

@DebugMetadata(c = "lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen$qualityImageSave$2", f = "SingleProcessingScreen.kt", l = {}, m = "invokeSuspend")
public final class QualityImageSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SingleProcessingScreen screen;
    public final File file;
    // Compression level index, translated to a JPEG quality by the switch in the body.
    public final int quality;
    // Read only on the IsFromBatch path, where it must be non-null.
    public final FileRecord batchImage;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each run uses a new instance with the same inputs and returns Unit without passing on
        // the body's result.
        QualityImageSaveTask task = new QualityImageSaveTask(this.screen, this.file, this.quality, this.batchImage, continuation);
        Unit marker = Unit.INSTANCE;
        task.invokeSuspend(marker);
        return marker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            SingleProcessingScreen screen = this.screen;
            // If loading returns null, the task ends without writing anything or launching a
            // follow-up.
            Bitmap bmOriginal = ImageHelper.loadBitmap(screen, screen.imageController.getPathImageEditing());
            if (bmOriginal != null) {
                SingleProcessingScreen screen2 = this.screen;
                File file = this.file;
                int quality = this.quality;
                FileRecord batchImage = this.batchImage;
                Timber.Forest logger = Timber.Forest;

                String type = String.valueOf(screen2.pendingFilter);
                logger.d(new StringBuilder("Filter Applied ").append(type).toString());

                FilterScanner filterscanner = FilterScanner.INSTANCE;
                int selectedFilter = screen2.pendingFilter;

                Bitmap bmFilter = filterscanner.applyFilter(bmOriginal, selectedFilter);
                // filterType 1 keeps the filtered bitmap as is. Every other value passes it
                // through flipBitmap.
                if (screen2.filterType != 1) {
                    bmFilter = ImageProcessing.flipBitmap(bmFilter);
                }

                Bitmap rotateImage = bmFilter;

                // Rotates by the negative value, so rotation 90 turns the image by -90
                // degrees.
                if (screen2.rotation != 0) {
                    Intrinsics.checkNotNullExpressionValue(rotateImage, "image");
                    rotateImage = BitmapUtilsKt.rotate(rotateImage, -screen2.rotation);
                }
                // With a null file, the image is processed but not saved, and no database work
                // follows.
                if (file != null) {
                    Intrinsics.checkNotNullExpressionValue(rotateImage, "rotateImage");
                    FileOutputStream out = new FileOutputStream(file);

                    int quality1 = 100;
                    Bitmap.CompressFormat bitmFormat = Bitmap.CompressFormat.JPEG;
                    // Level 0 gives quality 30, 1 gives 50 and 2 gives 80. Any other level, such
                    // as 3 or a negative value, keeps 100.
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
                    // IsFromBatch defaults to false, so a screen opened without that extra takes
                    // the new-batch path.
                    if (screen2.getIntent().getBooleanExtra("IsFromBatch", false)) {
                        // The saved width goes into dpi and the height into contrast before the
                        // record is handed to updateFilePath.
                        batchImage.dpi = rotateImage.getWidth();
                        batchImage.contrast = rotateImage.getHeight();
                        // The screen serves as both the coroutine scope and the context, and the
                        // record update runs on the IO dispatcher.
                        BuildersKt.launch(screen2, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> FilePathUpdateContinuationKt.updateFilePath(screen2, batchImage, file, screen2, (Continuation<? super Unit>) continuation));
                    }
                    else {
                        int width = rotateImage.getWidth();
                        int height = rotateImage.getHeight();
                        Ref.LongRef upperId = new Ref.LongRef();
                        // Without the upperFolderId extra the id is 0. It reaches
                        // createBatchCoroutine wrapped in a LongRef.
                        upperId.element = screen2.getIntent().getLongExtra("upperFolderId", 0L);
                        BuildersKt.launch(screen2, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> CreateBatchCoroutineKt.createBatchCoroutine(scope, screen2, upperId, file, width, height, (Continuation<? super Unit>) continuation));
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Every failure, checked or not, is rethrown unchanged, so the coroutine fails with
            // the original exception.
            throw rethrow(th);
        }
    }

    public QualityImageSaveTask(SingleProcessingScreen singleProcessingScreen, File file, int quality, FileRecord batchImage, Continuation<? super QualityImageSaveTask> continuation) {
        super(2, (Continuation) continuation);
        this.screen = singleProcessingScreen;
        this.file = file;
        this.quality = quality;
        this.batchImage = batchImage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QualityImageSaveTask(this.screen, this.file, this.quality, this.batchImage, (Continuation) continuation);
    }

    // Rethrows checked exceptions from the file writes without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
