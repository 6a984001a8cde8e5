/*
 * Zero-argument callback that opens the signature editing screen for the record at the batch
 * pager's current position. It launches through the batch screen's activity result launcher, so
 * the result is delivered back to that screen.
 */
package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.pelveno.bitmapencrypt.ui.SignatureEditing;

import lite.fast.scanner.room.database.Entities.FileRecord;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

/**
 * Launches SignatureEditing for the image currently shown in the batch pager.
 */
public final class OpenSignatureAction extends Lambda<Unit> implements Function0<Unit> {

    public final BatchDetail detail;

    @Override
    public Unit invoke() {
        BatchDetail detail = this.detail;
        // When the adapter has no record for the position, nothing is launched.
        FileRecord item = detail.getAdapter().getItemCopy(detail.getBindingContent().pagerBatchDetail.getCurrentItem());
        if (item != null) {
            Intent intent = new Intent(this.detail, SignatureEditing.class);
            BatchDetail detail2 = this.detail;
            intent.putExtra("FileInformation", item);
            // The record travels as the FileInformation extra and the current page index as
            // Position. The receiving screen reads them under these exact keys.
            intent.putExtra("Position", detail2.getBindingContent().pagerBatchDetail.getCurrentItem());
            ActivityResultLauncher<Intent> activityResultLauncher = detail2.getResultLauncher();
            // With no launcher registered, the intent is built and then dropped without launching.
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent, null);
            }
        }
        return Unit.INSTANCE;
    }

    public OpenSignatureAction(BatchDetail batchDetail) {
        super(0);
        this.detail = batchDetail;
    }
}
