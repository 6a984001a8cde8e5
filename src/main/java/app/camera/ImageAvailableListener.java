/*
 * Bridges an ImageReader callback onto a chosen executor. Each availability event posts a
 * ListenerRunnable carrying the proxy and its queue listener, so the work runs on that executor.
 */
package app.camera;

import android.media.ImageReader;

import java.util.concurrent.Executor;

import app.dispatch.ListenerRunnable;
import app.tasks.ImageQueue;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final Executor executor;
    public final ImageQueue.Listener callback;
    public final ImageReaderProxy pipeline;

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ImageReaderProxy pipeline = this.pipeline;
        Executor executor = this.executor;
        ImageQueue.Listener callback = this.callback;
        // The ImageReader argument is ignored, and the stored proxy is passed instead.
        executor.execute(new ListenerRunnable(pipeline, callback, 3));
    }

    public ImageAvailableListener(ImageReaderProxy imageReaderProxy, Executor executor, ImageQueue.Listener callback) {
        this.pipeline = imageReaderProxy;
        this.executor = executor;
        this.callback = callback;
    }
}
