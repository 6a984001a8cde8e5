/*
 * Builds the set of device quirks for the running device once, in a static initializer that runs
 * when the class is first loaded. It tests Build fields such as model, manufacturer, brand, device
 * and SDK level against each quirk's criteria. Each match is instantiated and appended to a list,
 * and the list is wrapped in a QuirkSet. getQuirk then looks a quirk up by its class in that set.
 */
package camera.quirks;

import android.os.Build;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.tasks.DeviceQuirk;
import app.tasks.QuirkSet;

public class QuirkRegistry {

    public static final QuirkSet quirks;

    static {
        ArrayList<DeviceQuirk> allQuirks = new ArrayList<>();
        String model = Build.MODEL;

        if (SuspendCallable.models.contains(model) && "Google".equals(Build.MANUFACTURER)
                && Build.VERSION.SDK_INT >= 26) {
            allQuirks.add(new SuspendCallable());
        }

        if (BatchFilterItem.isAffected()) {
            allQuirks.add(new BatchFilterItem());
        }

        // The brand check result is not used; no quirk is registered here.
        List<String> nexus4Models = Nexus4Quirk.nexus4Models;
        "GOOGLE".equalsIgnoreCase(Build.BRAND);

        if (GoogleDeviceQuirk.isAffectedBrand() || GoogleDeviceQuirk.isAffectedModel()
                || GoogleDeviceQuirk.isAffectedDevice()) {
            allQuirks.add(new GoogleDeviceQuirk());
        }

        // Case is normalised with Locale.US so the match does not depend on the device's default
        // locale, for example the Turkish dotted and dotless i.
        if (UpperCaseModelQuirk.models.contains(model.toUpperCase(Locale.US))) {
            allQuirks.add(new UpperCaseModelQuirk());
        }

        List<String> deviceNames = DeviceNameQuirk.devices;
        String manufacturer = Build.MANUFACTURER;
        // The manufacturer match here is exact and case-sensitive, unlike the Samsung check below,
        // which upper-cases first.
        if ("Google".equals(manufacturer)
                && DeviceNameQuirk.devices.contains(Build.DEVICE.toLowerCase(Locale.US))) {
            allQuirks.add(new DeviceNameQuirk());
        }

        if ("SAMSUNG".equals(manufacturer.toUpperCase(Locale.US))
                && model.toUpperCase(Locale.US).startsWith("SM-A716")) {
            allQuirks.add(new SamsungA716Quirk());
        }

        if (LegacyPlatformQuirk.isAffectedModel() || LegacyPlatformQuirk.isAffectedDevice()) {
            allQuirks.add(new LegacyPlatformQuirk());
        }

        // Both parts are lower-cased so the pair can equal a set entry; Pair equality compares
        // both members.
        Pair<String, String> manufacturerModel =
                new Pair<>(manufacturer.toLowerCase(Locale.US), model.toLowerCase(Locale.US));
        if (SprdLempQuirk.sprdLempPairs.contains(manufacturerModel)) {
            allQuirks.add(new SprdLempQuirk());
        }

        if (SpecialCaseQuirk.isAffected()) {
            allQuirks.add(new SpecialCaseQuirk());
        }

        // VERSION_CODES.M is 23, so this holds on API 23 and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            allQuirks.add(new PreMarshmallowQuirk());
        }

        if (LowerModelQuirk.models.contains(model.toLowerCase(Locale.US))) {
            allQuirks.add(new LowerModelQuirk());
        }

        quirks = new QuirkSet(allQuirks, 0);
    }

    public static <T extends DeviceQuirk> T getQuirk(Class<T> quirkClass) {
        return (T) quirks.get(quirkClass);
    }

}
