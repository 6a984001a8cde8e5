/*
 * Continues a capture-pipeline future chain, using its kind code to choose which convergence wait
 * to start next and what the target object is.
 */
package app.camera.capture;

import async.ResultFuture;
import futures.FutureHelpers;
import futures.FutureStep;

import java.util.Objects;

public final class ChainedCallback implements FutureStep {
    public final int kind;
    public final Object target;

    public ChainedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // FutureStep
    public final ResultFuture onResult(Object result) {
        // Kind 0 treats the target as a Request. A TRUE result starts awaitResult with the
        // request's timeout and ConvergedCheck. FALSE or null returns an already-completed null
        // future and skips the wait. Every other kind treats the target as a Trigger and waits
        // with Trigger.TIMEOUT and TriggerCheck, regardless of the incoming value.
        switch (this.kind) {
            case 0:
                CapturePipeline.Request request = (CapturePipeline.Request) this.target;
                Boolean proceed = (Boolean) result;
                Objects.requireNonNull(request);
                return Boolean.TRUE.equals(proceed) ? CapturePipeline.awaitResult(request.timeout, request.control, ConvergedCheck.INSTANCE) : FutureHelpers.immediate(null);
            default:
                CapturePipeline.Trigger trigger = (CapturePipeline.Trigger) this.target;
                Void ignored = (Void) result;
                return CapturePipeline.awaitResult(CapturePipeline.Trigger.TIMEOUT, trigger.control, TriggerCheck.INSTANCE);
        }
    }
}
