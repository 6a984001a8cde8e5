package app.batch.tasks;

import app.compat.FileUtils;
import app.model.ScanOptions;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

/**
 * Lambda that displays the OCR popup for the active image
 * inside the batch viewport.
 */
public final class OcrDialogAction extends mb.j_2 implements lb.a_2 {

    public final BatchDetail detail;

    /**
     * The pager item is resolved before the popup opens, so OCR later runs on the page shown when
     * this was called. A null item shows no popup.
     */
    @Override
    public Object d() {
        BatchDetail detail = this.detail;
        ScanOptions item = detail.batchAdapter.getItem(detail.getContentBinding().viewPager.getCurrentItem());
        if (item != null) {
            BatchDetail detail2 = this.detail;
            FileUtils.showOcrPopup(detail2, new OcrLaunchAction(detail2, item));
        }
        return db.i_2.a;
    }

    public OcrDialogAction(BatchDetail batchDetail) {
        super(0);
        this.detail = batchDetail;
    }
}
