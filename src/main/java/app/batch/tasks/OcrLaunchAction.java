package app.batch.tasks;

import android.content.Intent;

import com.pelveno.bitmapencrypt.Adapter.Languages;
import com.pelveno.bitmapencrypt.ui.OCRScreen;

import app.model.ScanOptions;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

/**
 * Opens the OCR Screen activity for a selected batch image
 * unless the batch screen is finishing.
 */
public final class OcrLaunchAction extends mb.j_2 implements lb.l_2 {

    public final BatchDetail detail;
    public final ScanOptions image;

    /**
     * The language must be non-null but is not passed on; the intent holds only the image path and
     * pager position. Skipped while the batch screen is finishing, so nothing opens over a closing
     * screen.
     */
    @Override
    public Object m(Object obj) {
        Languages language = (Languages) obj;
        p4.d_2.i(language, "it");
        if (!this.detail.isFinishing()) {
            Intent intent = new Intent(this.detail, OCRScreen.class);
            ScanOptions image = this.image;
            BatchDetail screen = this.detail;
            intent.putExtra("imagePathOcr", image.label);
            intent.putExtra("Position", screen.getContentBinding().viewPager.getCurrentItem());
            screen.startActivity(intent);
        }
        return db.i_2.a;
    }

    public OcrLaunchAction(BatchDetail batchDetail, ScanOptions scanOptions) {
        super(1);
        this.detail = batchDetail;
        this.image = scanOptions;
    }
}
