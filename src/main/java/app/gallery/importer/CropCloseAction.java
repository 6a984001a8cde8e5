package app.gallery.importer;

import android.app.Activity;
import android.content.Intent;

import lite.fast.scanner.pdf.reader.ui.BatchCropping;
import lite.fast.scanner.pdf.reader.ui.CameraScreen;
import lite.fast.scanner.pdf.reader.ui.CroppingScreen;

/**
 * Closes the current cropping screen when invoked. Every path returns db.i_2.a.
 */
public final class CropCloseAction extends mb.j_2 implements lb.a_2 {
    public final androidx.appcompat.app.c_2 $activity;

    public CropCloseAction(androidx.appcompat.app.c_2 activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public Object d() {
        Activity batchCropping;
        // Does nothing once the activity is already finishing, so repeated invocations don't act
        // on a closing screen.
        if (!this.$activity.isFinishing()) {
            androidx.appcompat.app.c_2 activity = this.$activity;
            if (activity != null) {
                if (activity instanceof CroppingScreen) {
                    if (!((CroppingScreen) activity).isFinishing()) {
                        activity.finish();
                    }
                } else if (activity instanceof BatchCropping) {
                    batchCropping = (BatchCropping) activity;
                    if (!batchCropping.isFinishing()) {
                        Intent intent = new Intent();
                        // Result code 0 is Activity.RESULT_CANCELED, so the caller sees the batch
                        // crop as cancelled, with an empty intent.
                        batchCropping.setResult(0, intent);
                        batchCropping.finish();
                        batchCropping.finish();
                    }
                } else if (activity instanceof CameraScreen) {
                    batchCropping = (CameraScreen) activity;
                    if (!batchCropping.isFinishing()) {
                    }
                }
            }
        }
        return db.i_2.a;
    }
}
