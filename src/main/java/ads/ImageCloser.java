/*
 * Acquires the latest image from a queue and closes it at once, logging it as unrequested, and
 * turns small int codes into display names. discardImage is the listener callback, and the static
 * name methods are separate lookups that share no state with it.
 */
package ads;

import android.util.Log;

import app.camera.CaptureUseCase;
import app.camera.Image2;
import app.camera.capture.EnumValues;

import app.tasks.ImageQueue;

/**
 * Discards images that were acquired without being requested, and maps int-based
 * ad source and camera state values to their names.
 */
public final class ImageCloser implements ImageQueue.Listener {
    /**
     * One shared listener; the class has no instance fields, so a single object can serve every
     * queue.
     */
    public static final ImageCloser instance = new ImageCloser();

    @Override
    public void discardImage(ImageQueue imageQueue) {
        CaptureUseCase.Defaults defaults = CaptureUseCase.DEFAULTS;
        // Try-with-resources closes the acquired image right after it is logged, and skips the
        // close if acquireLatest returns null. An IllegalStateException from acquiring or closing
        // is logged rather than passed on.
        try (Image2 image = imageQueue.acquireLatest()) {
            Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " + image);
        } catch (
                IllegalStateException e) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e);
        }
    }

    public static int[] adSourceValues() {
        return EnumValues.of(3);
    }

    /**
     * Maps 1, 2 and 3 to source names; any other value, such as 0, reaches throw null and raises a
     * NullPointerException.
     */
    public static String adSourceName(int i) {
        if (i == 1) {
            return "AdMob1";
        }
        if (i == 2) {
            return "AdMob2";
        }
        if (i != 3) {
            throw null;
        }
        return "Facebook";
    }

    /**
     * Maps camera state codes 1 to 8; unlike cameraStateToString, a value outside that range
     * throws a NullPointerException.
     */
    public static String cameraStateName(int i) {
        if (i == 1) {
            return "INITIALIZED";
        }
        if (i == 2) {
            return "PENDING_OPEN";
        }
        if (i == 3) {
            return "OPENING";
        }
        if (i == 4) {
            return "OPENED";
        }
        if (i == 5) {
            return "CLOSING";
        }
        if (i == 6) {
            return "REOPENING";
        }
        if (i == 7) {
            return "RELEASING";
        }
        if (i != 8) {
            throw null;
        }
        return "RELEASED";
    }

    /**
     * Same mapping as cameraStateName, but an out-of-range code such as 9 returns the text "null"
     * instead of throwing.
     */
    public static String cameraStateToString(int i) {
        if (i == 1) {
            return "INITIALIZED";
        }
        if (i == 2) {
            return "PENDING_OPEN";
        }
        if (i == 3) {
            return "OPENING";
        }
        if (i == 4) {
            return "OPENED";
        }
        if (i == 5) {
            return "CLOSING";
        }
        if (i == 6) {
            return "REOPENING";
        }
        if (i == 7) {
            return "RELEASING";
        }
        if (i == 8) {
            return "RELEASED";
        }
        return "null";
    }
}
