/*
 * Declares a capture-session abstraction with camera2-style operations: burst and repeating
 * submission, abort, stop repeating, close and release. It also exposes the session's config, its
 * CameraDevice and a StateCallback object. Every StateCallback event has an empty default body, so
 * a listener overrides only the events it needs.
 */
package app.camera.capture;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import async.ResultFuture;
import session.CaptureSessionConfig;

import java.util.List;

/**
 * A camera capture session and the callbacks reporting its state changes.
 */
public interface CameraSession {
    CaptureSessionConfig getSessionConfig();

    StateCallback getStateCallback();

    /**
     * Both submission methods take a camera2 CaptureCallback and declare CameraAccessException, so
     * any caller must handle device-access failures.
     */
    int captureBurst(List<CaptureRequest> requests,
                     CameraCaptureSession.CaptureCallback callback)
            throws CameraAccessException;

    int setRepeatingRequest(CaptureRequest request,
                            CameraCaptureSession.CaptureCallback callback)
            throws CameraAccessException;

    void abortCaptures() throws CameraAccessException;

    void stopRepeating() throws CameraAccessException;

    void close();

    /**
     * Unlike close, release reports completion through a ResultFuture, so callers can wait on it
     * or chain further steps after it.
     */
    ResultFuture<Void> release();

    void finishClosing();

    /** Returns the CameraDevice of this session. */
    CameraDevice getDevice();

    /**
     * Callbacks reporting state changes for the associated camera session.
     */
    abstract class StateCallback {
        public void onConfigureFailed(CameraSession session) {
        }

        public void onSurfacePrepared(CameraSession session, Surface surface) {
        }

        public void onConfigured(CameraSession session) {
        }

        public void onReady(CameraSession session) {
        }

        public void onActive(CameraSession session) {
        }

        public void onCaptureQueueEmpty(CameraSession session) {
        }

        public void onClosed(CameraSession session) {
        }

        public void onSessionEnded(CameraSession session) {
        }
    }
}
