/*
 * Evaluates two quirk checks once at construction into final flags: one through the given camera
 * info source and one through the static QuirkRegistry lookup.
 */
package app.camera.capability;

import app.tasks.CameraInfoSource;

import camera.quirks.CaptureQuirk;
import camera.quirks.FrameRateQuirk;
import camera.quirks.QuirkRegistry;

public class CapabilityFlags {

    public final boolean supportsCapture;


    public final boolean supportsFrameRate;

    public CapabilityFlags(CameraInfoSource cameraInfoInternal) {
        supportsCapture = cameraInfoInternal.hasQuirk(CaptureQuirk.class);
        supportsFrameRate = QuirkRegistry.getQuirk(FrameRateQuirk.class) != null;
    }
}
