/*
 * Serializable holder of a folder's properties as public fields. mode, path, folderName and
 * parentPath start non-null. The three setters enforce non-null through Kotlin's parameter check,
 * while parentPath has no setter and is assigned directly.
 */
package lite.fast.scanner.room.database.Entities;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FolderRecord implements Serializable {
    public String mode = "scan";
    public String path = "";
    public int sortOrder;
    public int fileCount;
    public long size;
    public long lastModified;
    public long createdTime;
    public long updatedTime;
    public boolean locked;
    public String folderName = "Folder";
    public boolean hidden;
    public String parentPath = "";

    public FolderRecord() {
    }

    public final void setMode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.mode = str;
    }

    public final void setPath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.path = str;
    }

    public final void setFolderName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.folderName = str;
    }

}
