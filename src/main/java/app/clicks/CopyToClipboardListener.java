/*
 * Shared click handler that only writes a debug log line when the copy-to-clipboard label is
 * tapped.
 */
package app.clicks;

import android.view.View;
import timber.log.Timber;

public final class CopyToClipboardListener implements View.OnClickListener {
    public static final CopyToClipboardListener INSTANCE = new CopyToClipboardListener();
    @Override
    public final void onClick(View view) {
        int i = ShareBottomSheet.DEFAULT_ID;
        Timber.d("CopyToClipboard is called");
    }
}
