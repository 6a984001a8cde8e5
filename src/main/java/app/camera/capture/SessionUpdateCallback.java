/*
 * Pipeline step that checks each capture result for a Request against a mode mask and then
 * forwards the result to that request's resultStep.
 */
package app.camera.capture;

import android.hardware.camera2.TotalCaptureResult;

import async.ResultFuture;
import futures.FutureStep;

import java.util.Objects;

/** Passes a capture result on to the request's next step. */
public final class SessionUpdateCallback implements FutureStep {
    public final CapturePipeline.Request owner;
    public final int mask;

    public SessionUpdateCallback(CapturePipeline.Request owner, int mask) {
        this.owner = owner;
        this.mask = mask;
    }

    @Override
    public final ResultFuture onResult(Object result) {
        CapturePipeline.Request state = owner;
        int mask = this.mask;
        TotalCaptureResult cameraResult = (TotalCaptureResult) result;
        Objects.requireNonNull(state);
        // On a mode match, the request's timeout is raised to LONG_TIMEOUT before forwarding.
        // Later awaitResult calls that read request.timeout then use the longer limit. Without a
        // match, the timeout keeps its current value.
        if (CapturePipeline.matchesMode(mask, cameraResult)) {
            state.timeout = CapturePipeline.Request.LONG_TIMEOUT;
        }
        return state.resultStep.process(cameraResult);
    }
}
