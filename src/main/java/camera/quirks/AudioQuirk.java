/*
 * Empty marker implementing DeviceQuirk; it has no fields or behaviour.
 */
package camera.quirks;

import app.tasks.DeviceQuirk;

public class AudioQuirk implements DeviceQuirk {
}
