/*
 * Kinds of folder-list entry, each paired with an int code that starts equal to its ordinal
 * (Folder 0 through Empty 4). Because enum constants are single shared instances, setItemType
 * changes that code for every caller.
 */
package lite.fast.scanner.pdf.reader.Utils;

import androidx.annotation.Keep;

@Keep
public enum FolderItemType {
    Folder(0),
    GridFolder(1),
    Batch(2),
    GridBatch(3),
    Empty(4);

    private int itemType;

    private FolderItemType(int itemType) {
        this.itemType = itemType;
    }

    public final int getItemType() {
        return this.itemType;
    }

    public final void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
