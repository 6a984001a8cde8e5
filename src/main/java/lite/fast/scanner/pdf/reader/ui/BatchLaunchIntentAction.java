/*
 * Zero-argument callback on a BatchScreen. On each call it asks IntentFactory for a folder intent
 * built from the screen and its folder's lastModified value, then hands that intent to the
 * screen's result launcher.
 */
package lite.fast.scanner.pdf.reader.ui;

import app.compat.IntentFactory;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Builds the capture intent for the shown document and starts it through the result launcher.
 */
public final class BatchLaunchIntentAction extends Lambda<Unit> implements Function0<Unit> {
    public final BatchScreen this$0;

    public BatchLaunchIntentAction(BatchScreen batchScreen) {
        super(0);
        this.this$0 = batchScreen;
    }

    @Override
    public Unit invoke() {
        BatchScreen batchScreen = this.this$0;
        Intent j2 = IntentFactory.createFolderIntent(batchScreen, batchScreen.getFolder().lastModified);
        ActivityResultLauncher<Intent> launcher = this.this$0.getResultLauncher();
        // Without a registered launcher the intent is built but never started.
        if (launcher != null) {
            launcher.launch(j2, null);
        }
        return Unit.INSTANCE;
    }
}
