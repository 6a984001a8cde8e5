package camera.quirks;

import app.tasks.DeviceQuirk;

/**
 * <p>A marker interface for a device-specific quirk.
 */
public interface CameraQuirk extends DeviceQuirk {
}
