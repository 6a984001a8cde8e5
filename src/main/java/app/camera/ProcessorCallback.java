/*
 * Receives image-ready events from the pipeline's intermediate queue and hands each acquired image
 * to the pipeline executor as a TaskRunnable.
 */
package app.camera;

import java.util.concurrent.RejectedExecutionException;

import app.dispatch.TaskRunnable;
import app.tasks.ImageQueue;

public final class ProcessorCallback implements ImageQueue.Listener {
    public final CaptureProcessorPipeline pipeline;

    @Override
    public final void onImageProxy(ImageQueue imageQueue) {
        CaptureProcessorPipeline pipeline = this.pipeline;
        ImageHandle image = imageQueue.acquireImage();
        try {
            pipeline.executor.execute(new TaskRunnable(pipeline, image, 4));
        } catch (RejectedExecutionException e) {
            CameraLog.error("CaptureProcessorPipeline",
                    "The executor for post-processing might have been shutting down or terminated!");
            // If the executor refuses the task, the image is closed here, since no task will own
            // it.
            image.close();
        }
    }

    public ProcessorCallback(CaptureProcessorPipeline pipeline) {
        this.pipeline = pipeline;
    }
}
