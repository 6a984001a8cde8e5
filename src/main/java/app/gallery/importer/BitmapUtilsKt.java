/*
 * Bitmap helpers that encode to JPEG bytes at one of four quality levels, rotate a bitmap, and
 * write an encoded bitmap to a file. writeToFile$default fills in JPEG and quality 100 for the
 * arguments its mask flags, then calls writeToFile. File errors are printed, not thrown.
 */
package app.gallery.importer;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import lite.fast.scanner.pdf.reader.Utils.QualityType;

public final class BitmapUtilsKt {
    public static final byte[] compressToBytes(Bitmap bitmap, QualityType qualityType) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Low, Medium, Regular and Max map to JPEG quality 30, 50, 80 and 100. Any other constant
        // writes nothing and returns an empty array, and a null qualityType throws at the switch.
        switch (qualityType) {
            case Low:
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
                break;
            case Medium:
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                break;
            case Regular:
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                break;
            case Max:
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                break;
            default:
                break;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "bitOutputStream.toByteArray()");
        return byteArray;
    }

    public static final Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Rotates with filtering, and the result takes the rotated bounds: a 100x50 bitmap turned
        // 90 degrees comes back 50x100.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(rotated, "createBitmap(\n        th\u2026atrix,\n        true\n    )");
        return rotated;
    }

    public static final void writeToFile(Bitmap bitmap, File file, Bitmap.CompressFormat compressFormat, int quality) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(compressFormat, "extension");
        FileOutputStream fileOutputStream;
        try {
            // If the file can't be opened, for example because its folder doesn't exist, the error
            // is printed and nothing is written.
            fileOutputStream = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // A failure while encoding, flushing or closing jumps to the handler below.
            bitmap.compress(compressFormat, quality, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Throwable cause) {
            try {
                throw cause;
            } catch (Throwable rethrown) {
                try {
                    // Close the stream, keeping the original failure attached.
                    CloseableKt.closeFinally(fileOutputStream, cause);
                    throw rethrown;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        try {
            CloseableKt.closeFinally(fileOutputStream, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kotlin default-argument bridge. Mask bit 2 swaps in JPEG for compressFormat and bit 4 swaps
     * in quality 100. With mask 6, both defaults replace whatever values were passed.
     */
    public static void writeToFile$default(Bitmap bitmap, File file, Bitmap.CompressFormat compressFormat, int quality, int mask) {
        if ((mask & 2) != 0) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        if ((mask & 4) != 0) {
            quality = 100;
        }
        writeToFile(bitmap, file, compressFormat, quality);
    }
}
