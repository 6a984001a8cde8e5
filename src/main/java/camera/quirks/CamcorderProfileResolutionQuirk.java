/*
 * Reads the camera's stream configuration map once, at construction, and keeps the output sizes it
 * reports for ImageFormat.PRIVATE as a list. A missing map and a missing size array both end in an
 * empty list, so readers of mSupportedResolutions need no null check.
 */
package camera.quirks;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.camera.Logger2;

import app.tasks.DeviceQuirk;

import device.CharacteristicsWrapper;

/**
 * <p>Holds the output sizes the camera supports for {@link ImageFormat#PRIVATE}.
 */
public class CamcorderProfileResolutionQuirk implements DeviceQuirk {
    private static final String TAG = "CamcorderProfileResolutionQuirk";

    public final List<Size> mSupportedResolutions;

    public CamcorderProfileResolutionQuirk(CharacteristicsWrapper cameraCharacteristics) {
        StreamConfigurationMap map =
                cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

        // Only logged here; the null map is handled by the conditional below.
        if (map == null) {
            Logger2.warn(TAG, "StreamConfigurationMap is null");
        }

        Size[] supportedResolutionArray = map != null ?
                map.getOutputSizes(ImageFormat.PRIVATE) : null;

        // The array is cloned before wrapping, so the list does not share storage with the array
        // the map returned; Arrays.asList makes the list fixed-size.
        mSupportedResolutions = supportedResolutionArray != null ?
                Arrays.asList(supportedResolutionArray.clone()) :
                Collections.emptyList();
        Logger2.debug(TAG, "mSupportedResolutions = " + mSupportedResolutions);
    }
}
