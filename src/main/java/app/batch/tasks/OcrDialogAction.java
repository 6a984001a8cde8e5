/*
 * Zero-argument callback that looks up the record at the batch pager's current position. If a
 * record exists, it shows the OCR popup with an OcrLaunchAction bound to that record.
 */
package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.compat.FileUtils;
import lite.fast.scanner.room.database.Entities.FileRecord;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

/**
 * Lambda that displays the OCR popup for the active image
 * inside the batch viewport.
 */
public final class OcrDialogAction extends Lambda<Unit> implements Function0<Unit> {

    public final BatchDetail detail;

    @Override
    public Unit invoke() {
        BatchDetail detail = this.detail;
        // A null item skips the popup entirely.
        FileRecord item = detail.getAdapter().getItemCopy(detail.getBindingContent().pagerBatchDetail.getCurrentItem());
        if (item != null) {
            BatchDetail detail2 = this.detail;
            // The language picked in the popup is handed to OcrLaunchAction, which opens the OCR
            // screen for this record.
            FileUtils.showOcrPopup(detail2, new OcrLaunchAction(detail2, item));
        }
        return Unit.INSTANCE;
    }

    public OcrDialogAction(BatchDetail batchDetail) {
        super(0);
        this.detail = batchDetail;
    }
}
