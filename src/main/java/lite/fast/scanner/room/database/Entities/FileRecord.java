/*
 * Serializable holder for a scanned file's settings and metadata as public fields. scanMode and
 * label start with fixed defaults, and their setters reject null through Kotlin's parameter check;
 * the other fields keep Java defaults.
 */
package lite.fast.scanner.room.database.Entities;

import android.graphics.Bitmap;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FileRecord implements Serializable {
    public boolean enabled;
    public Bitmap preview;
    public long startTime;
    /**
     * A boxed Integer, so unlike the primitive fields it can be null.
     */
    public Integer thumbnailId;
    public long endTime;
    public int pageCount;
    public long fileSize;


    public String scanMode = "fast_scan_lite";
    public String label = "empty";
    public int rotation;
    public int dpi;
    public int contrast;
    public boolean grayscale;
    public boolean multiPage;
    public boolean flashEnabled;
    public int quality;
    public boolean autoCrop;
    public long lastScanTime;


    public FileRecord() {
    }

    public final void setScanMode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        scanMode = str;
    }

    public final void setLabel(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        label = str;
    }
}
