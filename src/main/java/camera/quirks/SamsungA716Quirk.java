package camera.quirks;

import app.tasks.DeviceQuirk;

/**
 * <p>Registered for Samsung devices whose model starts with SM-A716.
 */
public class SamsungA716Quirk implements DeviceQuirk {
}
