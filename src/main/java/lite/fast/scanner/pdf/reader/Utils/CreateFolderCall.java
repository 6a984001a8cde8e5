package lite.fast.scanner.pdf.reader.Utils;

import androidx.annotation.Keep;

/**
 * Who opened the create-folder dialog, passed to it as the int "FolderCreateCall".
 */
@Keep
public enum CreateFolderCall {
    FromFragment(0),
    FromActivity(1),
    FromMoveWindow(2);

    private final int value;

    private CreateFolderCall(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
