/*
 * Background coroutine body that turns the batch screen's records into one PDF and hands it to
 * ShareResultTask for sharing. Any throwable during creation is turned into a Result failure
 * instead of escaping. On success, the sharing step is launched on the main dispatcher in the same
 * scope. On failure, the stack trace is printed and the screen's dialog is dismissed. The returned
 * object is either the list of created files or that failure.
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
import android.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;

import app.gallery.importer.FileKt;
import app.gallery.importer.FragmentExtendedKt;
import kotlin.Result;
import kotlinx.coroutines.CoroutineDispatcher;
import lite.fast.scanner.room.database.Entities.FileRecord;
import utils.AppUtils;
import app.batch.BatchViewModel;
import lite.fast.scanner.pdf.reader.Utils.QualityType;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

/**
 * Bundles documents into PDF, exports them, and launches the system sharing intent.
 */
@DebugMetadata(c = "lite.fast.scanner.pdf.reader.ui.BatchDetail$shareBatchImagesAsPdf$2", f = "BatchDetail.kt", l = {}, m = "invokeSuspend")
public final class SharePdfTask2 extends SuspendLambda implements Function2<Object, Object, Object> {

    // Filled by create or invoke before the body runs, and used to launch the sharing step in the
    // same scope.
    public Object scope;
    public final ArrayList<FileRecord> images;
    public final BatchDetail detail;
    public final File outputDir;
    public final QualityType quality;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SharePdfTask2 task2 = new SharePdfTask2(this.images, this.detail, this.outputDir, this.quality, continuation);
        task2.scope = coroutineScope;
        // This returns the body's result, so the caller receives the file list or the failure
        // object.
        return task2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Object imageList = this.images;
        BatchDetail detail = this.detail;
        File file = this.outputDir;
        QualityType qualityType = this.quality;

        Object failure;
        try {
            ArrayList list = new ArrayList();
            ArrayList arrayList = new ArrayList();
            // Holds the result list from the start, so success needs no further assignment. If
            // anything below throws, it is replaced by a failure.
            failure = arrayList;
            for (Object item : (Iterable) imageList) {
                // Each record's label is used as a file path, added in the list's order.
                list.add(new File(((FileRecord) item).label));
            }
            // The PDF is named from the sanitized folder mode. For example, a mode that sanitizes
            // to Receipts gives Receipts.pdf inside the output directory.
            File file2 = new File(file, FragmentExtendedKt.sanitizeFileName(detail.getFolder().mode) + ".pdf");
            FileKt.createPdf(detail, list, file2, qualityType, detail.getViewModel().isRepositoryReady());
            // Only one PDF is produced, so on success the list holds exactly one file.
            arrayList.add(file2);
        } catch (Throwable th) {
            // Because Throwable is caught, even errors from createPdf become a failure value and
            // are not thrown out of the coroutine.
            failure = ResultKt.createFailure(th);
        }
        BatchDetail detail2 = this.detail;

        if (!(failure instanceof Result.Failure)) {
            ArrayList arrayList2 = (ArrayList) failure;
            CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
            // The sharing step runs on the main dispatcher and dismisses the dialog itself.
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShareResultTask(detail2, arrayList2, null));
        }
        BatchDetail detail3 = this.detail;
        // The error is null on success, so the block below runs only on failure.
        Throwable error = failure instanceof Result.Failure ? ((Result.Failure) failure).exception : null;

        if (error != null) {
            error.printStackTrace();
            // On failure the dialog is dismissed here, because ShareResultTask is not launched.
            AlertDialog alertDialog = detail3.getDialog();
            if (alertDialog != null) {
                AppUtils.dismissDialog(alertDialog);
            }
        }
        return failure;
    }

    public SharePdfTask2(ArrayList<FileRecord> arrayList, BatchDetail batchDetail, File file, QualityType qualityType, Continuation<? super SharePdfTask2> continuation) {
        super(2, (Continuation) continuation);
        this.images = arrayList;
        this.detail = batchDetail;
        this.outputDir = file;
        this.quality = qualityType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SharePdfTask2 task2 = new SharePdfTask2(this.images, this.detail, this.outputDir, this.quality, (Continuation) continuation);
        task2.scope = obj;
        return (Continuation<Unit>) (Continuation) task2;
    }
}
