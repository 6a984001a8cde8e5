/*
 * Click handler with two shared instances: kind 0 writes a debug log for the export label, and any
 * other kind takes no action.
 */
package app.clicks;

import android.view.View;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import timber.log.Timber;

public final class ExportClickListener implements View.OnClickListener {
    /**
     * Kind 0, which logs the export call.
     */
    public static final ExportClickListener exportInstance;
    /**
     * Kind 1, which falls to the branch that does nothing.
     */
    public static final ExportClickListener homeInstance;
    public final int kind;
    static {

        exportInstance = new ExportClickListener(0);
        homeInstance = new ExportClickListener(1);
    }

    public ExportClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int i = ShareBottomSheet.DEFAULT_ID;
                Timber.d("ExportAsFile is called");
                break;
            }

            default: {
                int i = HomeScreen.DEFAULT_INDEX;
                break;
            }
        }
    }
}
