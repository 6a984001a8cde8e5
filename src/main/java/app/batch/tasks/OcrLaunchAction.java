package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;

import lite.fast.scanner.pdf.reader.languagePopup.Languages;
import com.pelveno.bitmapencrypt.ui.OCRScreen;

import lite.fast.scanner.room.database.Entities.FileRecord;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

/**
 * Opens the OCR Screen activity for a selected batch image
 * unless the batch screen is finishing.
 */
public final class OcrLaunchAction extends Lambda<Unit> implements Function1<Object, Unit> {

    public final BatchDetail detail;
    public final FileRecord image;

    /**
     * The language must be non-null; the intent holds the image path, the chosen language and the
     * pager position. Skipped while the batch screen is finishing, so nothing opens over a closing
     * screen.
     */
    @Override
    public Unit invoke(Object obj) {
        Languages language = (Languages) obj;
        Intrinsics.checkNotNullParameter(language, "it");
        if (!this.detail.isFinishing()) {
            Intent intent = new Intent(this.detail, OCRScreen.class);
            FileRecord image = this.image;
            BatchDetail screen = this.detail;
            intent.putExtra("imagePathOcr", image.label);
            intent.putExtra("Selected_Language", language);
            intent.putExtra("Position", screen.getBindingContent().pagerBatchDetail.getCurrentItem());
            screen.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public OcrLaunchAction(BatchDetail batchDetail, FileRecord scanOptions) {
        super(1);
        this.detail = batchDetail;
        this.image = scanOptions;
    }
}
