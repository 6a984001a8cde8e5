/*
 * Marker quirk holding lower-case (manufacturer, model) pairs that QuirkRegistry compares against
 * the device's lower-cased Build values.
 */
package camera.quirks;

import android.util.Pair;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.tasks.DeviceQuirk;

public class SprdLempQuirk implements DeviceQuirk {

  // Pair format of <Manufacturer, Model>
  public static final Set<Pair<String, String>> sprdLempPairs =
          new HashSet<>(Arrays.asList(
              new Pair<String, String>("sprd", "lemp")
          ));
}
