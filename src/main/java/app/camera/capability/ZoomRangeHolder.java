/*
 * Copies fpsRange from the source's FpsRangeQuirk into zoomRange at construction, leaving
 * zoomRange null when the quirk is absent.
 */
package app.camera.capability;

import android.util.Range;

import app.tasks.CameraInfoSource;

import camera.quirks.FpsRangeQuirk;

public class ZoomRangeHolder {

    public final Range<Integer> zoomRange;

    public ZoomRangeHolder(CameraInfoSource cameraInfoInternal) {
        FpsRangeQuirk quirk = cameraInfoInternal.getQuirk(FpsRangeQuirk.class);
        zoomRange = quirk == null ? null : quirk.fpsRange;
    }
}
