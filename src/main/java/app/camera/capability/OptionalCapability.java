/*
 * Looks up DeviceListQuirk from the camera info source once at construction, and isAvailable
 * reports whether that lookup returned non-null.
 */
package app.camera.capability;

import app.tasks.CameraInfoSource;

import camera.quirks.DeviceListQuirk;

public class OptionalCapability {
    public final DeviceListQuirk capability;

    public OptionalCapability(CameraInfoSource cameraInfoInternal) {
        capability = (DeviceListQuirk) cameraInfoInternal.getQuirk(DeviceListQuirk.class);
    }

    public boolean isAvailable() {
        return capability != null;
    }
}
