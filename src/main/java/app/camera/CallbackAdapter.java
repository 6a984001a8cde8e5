package app.camera;

import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;

import timber.log.Timber;

// Camera result of the home screen. The CameraX/Firebase callbacks R8 merged into this class are
// left to those libraries' own classes.
public final class CallbackAdapter implements ActivityResultCallback<ActivityResult> {
    /**
     * The merged class's selector; the home screen's result is the only app use left.
     */
    public final int kind;
    public final Object target;

    @Override
    public void onActivityResult(ActivityResult result) {
        HomeScreen homeScreen = (HomeScreen) this.target;
        Timber.d("registerForActivityResult of handleResultCamera");
        // -1 is Activity.RESULT_OK; a cancelled or failed result is ignored.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // A result without an Intent is also ignored, so handleResultCamera runs only with
            // data.
            if (data != null) {
                // Missing extras fall back to folder id 0 and false.
                homeScreen.handleResultCamera(data.getLongExtra("upperFolderId", 0L), data.getBooleanExtra("RatusRquired", false));
            }
        }
    }

    /**
     * The target must match the interface method later called, or the cast there throws
     * ClassCastException.
     */
    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
