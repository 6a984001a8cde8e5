/*
 * Marker quirk that also exposes a fixed-size, one-entry list of model names.
 */
package camera.quirks;

import java.util.Arrays;
import java.util.List;

import app.tasks.DeviceQuirk;

public class Nexus4Quirk implements DeviceQuirk {
  public static final List<String> nexus4Models = Arrays.asList("NEXUS 4");
}
