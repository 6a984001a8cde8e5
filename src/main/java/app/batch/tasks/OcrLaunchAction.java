package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Intent;

import com.pelveno.bitmapencrypt.Adapter.Languages;
import com.pelveno.bitmapencrypt.ui.OCRScreen;

import app.model.ScanOptions;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

/**
 * Opens the OCR Screen activity for a selected batch image
 * unless the batch screen is finishing.
 */
public final class OcrLaunchAction extends Lambda<Unit> implements Function1<Object, Unit> {

    public final BatchDetail detail;
    public final ScanOptions image;

    /**
     * The language must be non-null but is not passed on; the intent holds only the image path and
     * pager position. Skipped while the batch screen is finishing, so nothing opens over a closing
     * screen.
     */
    @Override
    public Unit invoke(Object obj) {
        Languages language = (Languages) obj;
        Intrinsics.checkNotNullParameter(language, "it");
        if (!this.detail.isFinishing()) {
            Intent intent = new Intent(this.detail, OCRScreen.class);
            ScanOptions image = this.image;
            BatchDetail screen = this.detail;
            intent.putExtra("imagePathOcr", image.label);
            intent.putExtra("Position", screen.getContentBinding().viewPager.getCurrentItem());
            screen.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public OcrLaunchAction(BatchDetail batchDetail, ScanOptions scanOptions) {
        super(1);
        this.detail = batchDetail;
        this.image = scanOptions;
    }
}
