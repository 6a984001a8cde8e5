package app.batch.tasks;

import android.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;

import app.gallery.importer.FileKt;
import app.model.ScanOptions;
import utils.AppUtils;
import app.batch.BatchViewModel;
import lite.fast.scanner.pdf.reader.Utils.QualityType;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

/**
 * Bundles documents into PDF, exports them, and launches the system sharing intent.
 */
@hb.e_2(c = "lite.fast.scanner.pdf.reader.ui.BatchDetail$shareBatchImagesAsPdf$2", f = "BatchDetail.kt", l = {}, m = "invokeSuspend")
public final class SharePdfTask2 extends hb.h_2 implements lb.p_2 {

    public Object scope;
    public final ArrayList<ScanOptions> images;
    public final BatchDetail detail;
    public final File outputDir;
    public final QualityType quality;

    @Override
    public Object l(Object obj, Object obj2) {
        vb.b0_2 coroutineScope = (vb.b0_2) obj;
        fb.d_2 continuation = (fb.d_2) obj2;
        SharePdfTask2 task2 = new SharePdfTask2(this.images, this.detail, this.outputDir, this.quality, continuation);
        task2.scope = coroutineScope;
        return task2.r(db.i_2.a);
    }

    // Builds one PDF from every image in outputDir, then shares it in a new coroutine. Any
    // throwable is caught and returned as a failure result instead of being thrown.
    @Override
    public final Object r(Object obj) {
        a1.c_2.k(obj);
        vb.b0_2 coroutineScope = (vb.b0_2) this.scope;
        Object imageList = this.images;
        BatchDetail detail = this.detail;
        File file = this.outputDir;
        QualityType qualityType = this.quality;

        Object failure;
        try {
            ArrayList list = new ArrayList();
            ArrayList arrayList = new ArrayList();
            failure = arrayList;
            // Each image's label is used as its file path.
            for (Object item : (Iterable) imageList) {
                list.add(new File(((ScanOptions) item).label));
            }
            // Example: folder name Receipts gives Receipts.pdf in outputDir.
            File file2 = new File(file, detail.folder.name + ".pdf");
            FileKt.createPdf(detail, list, file2, qualityType, ((BatchViewModel) detail.viewModel.getValue()).isRepositoryReady());
            // The file is added only after createPdf returns, so a failure leaves no entry.
            arrayList.add(file2);
        } catch (Throwable th) {
            failure = a1.c_2.a(th);
        }
        BatchDetail detail2 = this.detail;

        // Sharing starts only on success. On failure the dialog is dismissed here, because
        // ShareResultTask, which would dismiss it, never runs.
        if (!(failure instanceof db.e_2.a_2)) {
            ArrayList arrayList2 = (ArrayList) failure;
            vb.y_2 coroutineDispatcher = vb.m0_2.a;
            a8.x0_2.f(coroutineScope, ac.m_2.a, 0, new ShareResultTask(detail2, arrayList2, null), 2, null);
        }
        BatchDetail detail3 = this.detail;
        Throwable error = db.e_2.a(failure);

        if (error != null) {
            error.printStackTrace();
            AlertDialog alertDialog = detail3.dialog;
            if (alertDialog != null) {
                AppUtils.dismissDialog(alertDialog);
            }
        }
        // The result holds either the file list or the failure.
        return new db.e_2<>(failure);
    }

    public SharePdfTask2(ArrayList<ScanOptions> arrayList, BatchDetail batchDetail, File file, QualityType qualityType, fb.d_2<? super SharePdfTask2> continuation) {
        super(2, (fb.d_2) continuation);
        this.images = arrayList;
        this.detail = batchDetail;
        this.outputDir = file;
        this.quality = qualityType;
    }

    @Override
    public final fb.d_2<db.i_2> a(Object obj, fb.d_2<?> continuation) {
        SharePdfTask2 task2 = new SharePdfTask2(this.images, this.detail, this.outputDir, this.quality, (fb.d_2) continuation);
        task2.scope = obj;
        return (fb.d_2<db.i_2>) (fb.d_2) task2;
    }
}
