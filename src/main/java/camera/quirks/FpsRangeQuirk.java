package camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import app.tasks.DeviceQuirk;

import device.CharacteristicsWrapper;

/**
 * <p>Picks the available target FPS range with an upper bound of 30 fps
 * and the lowest lower bound.
 */
public class FpsRangeQuirk implements DeviceQuirk {

    /**
     * Selected range with an upper bound of 30 fps, or null if there is none.
     */
    public final Range<Integer> fpsRange;

    /**
     * Keeps only ranges whose upper bound is 30 after scaling, and picks the lowest lower bound
     * among them. On a tie the first one wins. For example, [7,30] beats [15,30]. The result is
     * null if no range reaches 30.
     */
    public FpsRangeQuirk(CharacteristicsWrapper cameraCharacteristics) {
        Range<Integer>[] original = cameraCharacteristics.get(
                CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);

        int bestRangeLower = 0;

        Range<Integer> resultRange = null;

        if (original != null && original.length != 0) {
            for (Range<Integer> range : original) {
                int upper = range.getUpper();
                int lower = range.getLower();
                // Values of 1000 or more are scaled down by 1000.
                if (range.getUpper() >= 1000) {
                    upper = range.getUpper() / 1000;
                }
                if (range.getLower() >= 1000) {
                    lower = range.getLower() / 1000;
                }
                range = new Range<Integer>(lower, upper);
                if (range.getUpper() == 30) {
                    if ((resultRange == null) || (range.getLower() < bestRangeLower)) {
                        resultRange = range;
                        bestRangeLower = resultRange.getLower();
                    }
                }
            }

        }

        fpsRange = resultRange;
    }
}
