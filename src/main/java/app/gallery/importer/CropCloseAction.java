/*
 * Ends the activity it was built with when invoked, choosing the step by the activity's concrete
 * screen type. Each close first checks that the activity isn't already finishing, so a repeated
 * call does nothing. Activities other than the two cropping screens are not closed.
 */
package app.gallery.importer;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lite.fast.scanner.pdf.reader.ui.BatchCropping;
import lite.fast.scanner.pdf.reader.ui.CameraScreen;
import lite.fast.scanner.pdf.reader.ui.CroppingScreen;

/**
 * Closes the current cropping screen when invoked. Every path returns Unit.
 */
public final class CropCloseAction extends Lambda<Unit> implements Function0<Unit> {
    public final AppCompatActivity $activity;

    public CropCloseAction(AppCompatActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public Unit invoke() {
        Activity batchCropping;
        if (!this.$activity.isFinishing()) {
            AppCompatActivity activity = this.$activity;
            if (activity != null) {
                if (activity instanceof CroppingScreen) {
                    if (!((CroppingScreen) activity).isFinishing()) {
                        // A CroppingScreen is finished without setting any result.
                        activity.finish();
                    }
                } else if (activity instanceof BatchCropping) {
                    batchCropping = (BatchCropping) activity;
                    if (!batchCropping.isFinishing()) {
                        Intent intent = new Intent();
                        // Result code 0 is Activity.RESULT_CANCELED, sent with an empty intent, so
                        // the caller sees the batch crop as cancelled.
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
        return Unit.INSTANCE;
    }
}
