/*
 * Two-argument callback from BatchDetail that shares one FileRecord with the chosen file type and
 * quality. For an image, the file named by the record's label is compressed into the cache under a
 * name built from the folder mode. The result is then shared as an image or, on any failure,
 * reported with a toast. For any other type, a coroutine on the main dispatcher hands the record
 * to shareImageContinuation.
 */
package app.batch.tasks;

import java.io.File;
import java.util.ArrayList;

import app.compat.CommonUtils;
import app.gallery.importer.FileKt;
import kotlin.coroutines.Continuation;
import lite.fast.scanner.room.database.Entities.FileRecord;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import lite.fast.scanner.pdf.reader.Utils.FileType;
import lite.fast.scanner.pdf.reader.Utils.QualityType;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

public final class ProcessBatchFile extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public ProcessBatchFile(BatchDetail batchDetail, FileRecord scanOptions) {
        super(2);

        this.screen = batchDetail;
        this.item = scanOptions;
    }


    @Override
    public Unit invoke(Object p1, Object p2) {
        Unit result=invoke((FileType) p1, (QualityType) p2);
        return result;
    }


    private Unit invoke(FileType fileType, QualityType quality) {
        if (fileType == FileType.Image) {
            BatchDetail context = this.screen;
            Object result ;
            try {
                StringBuilder sb = new StringBuilder();
                    sb.append(screen.getFolder().mode);
                    sb.append("_");
                    // Example: a mode of M and a label ending in scan.jpg give the cache name
                    // M_scan.jpg; only the file-name part of the label is kept.
                    sb.append(new File(item.label).getName());


                result = FileKt.compressImageToCache(context, quality, new File(item.label)
                        , sb.toString());

            }
            catch (Throwable error)
            {
                // Any throwable is wrapped as a Result failure, so sharing is skipped, the error
                // is printed and the user is told.
                result=ResultKt.createFailure(error);

            }
            // result holds either the compressed File or a Result.Failure, so each step tests for
            // Failure before using it.
            if(!(result instanceof Result.Failure))
            {
                File compressed = (File) result;

                ArrayList<File> files = new ArrayList<File>();
                    files.add(compressed);
                FileKt.shareFilesAsImages(context, files);
            }
            Throwable throwable = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (throwable != null) {
                throwable.printStackTrace();
                CommonUtils.showToast(context, "Unable to share images");
            }
        } else {
            ArrayList<FileRecord> files = new ArrayList<>();
            files.add(this.item);
            BatchDetail context = this.screen;
            // The list holds only this record and quality passes through unchanged; launch returns
            // without waiting for the share to finish.
            BuildersKt.launch(context, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> ShareImageContinuationKt.shareImageContinuation(context, files, quality, (Continuation<? super Unit>) continuation));
        }
        return Unit.INSTANCE;
    }

    public final BatchDetail screen;
    public final FileRecord item;
}
