package camera.quirks;

import app.tasks.DeviceQuirk;

/**
 * Registered on API level 23 and below.
 */
public class PreMarshmallowQuirk implements DeviceQuirk {
}
