/*
 * Reacts to a session error by rebuilding the capture session for one camera, using the stream
 * config and resolution captured at construction.
 */
package app.camera;

import android.util.Size;

import app.tasks.SessionSpec;
import app.tasks.StreamConfig;

public final class PendingConfigureAction implements SessionSpec.ErrorListener {
    public final CameraController builder;
    public final String cameraId;
    public final StreamConfig characteristics;
    public final Size resolution;

    public PendingConfigureAction(CameraController controller, String cameraId, StreamConfig config, Size resolution) {
        this.builder = controller;
        this.cameraId = cameraId;
        this.characteristics = config;
        this.resolution = resolution;
    }

    @Override
    public final void run(SessionSpec sessionSpec, SessionSpec.SessionError error) {
        CameraController controller = this.builder;
        String id = this.cameraId;
        StreamConfig config = this.characteristics;
        Size size = this.resolution;
        // Nothing happens if the controller no longer has this camera active. Otherwise the new
        // session is applied before refresh runs. The error details and the failed spec are not
        // consulted.
        if (controller.isActive(id)) {
            controller.applySession(controller.createSessionBuilder(id, config, size).build());
            controller.refresh();
        }
    }
}
