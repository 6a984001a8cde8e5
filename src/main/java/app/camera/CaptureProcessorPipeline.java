/*
 * Chains two processing stages through an intermediate image reader. Bundles go to the input
 * processor, whose output surface is that reader, and ProcessorCallback hands each image the
 * reader yields to the pipeline executor. The closed and processing flags, guarded by lock, decide
 * whether closing finishes at once or has to wait. configureImageReader sets the reader, so it
 * must run before images flow and before close.
 */
package app.camera;

import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import app.camera.futures.AsyncFunctionWrapper;
import app.camera.futures.FutureUtils;
import app.camera.internal.YuvToJpegConverter;
import app.concurrent.CallbackFutures;
import app.future.CancellableTask;
import app.tasks.ImageBundle;
import app.tasks.ImageQueue;
import app.tasks.ProcessorStage;
import app.util.Checks;
import app.util.ExecutorUtils;

/* Feeds the input processor's output through an intermediate image reader into the output processor. */
public class CaptureProcessorPipeline implements ProcessorStage {
    public CallbackFutures.Completer<Void> closeCompleter;
    public CancellableTask<Void> closeFuture;
    public final Executor executor;
    public final CancellableTask<List<Void>> pendingFutures;
    public FrameInfo currentImage = null;
    public boolean closed = false;
    public boolean processing = false;
    public final ProcessorStage inputProcessor;
    public ImageQueue imageReaderProxy = null;
    public final int maxImages;
    public final ProcessorStage outputProcessor;
    public final Object lock = new Object();

    @Override
    public CancellableTask<Void> getCloseFuture() {
        synchronized (this.lock) {
            // While the pipeline is open or still processing, callers get a non-cancelling view of
            // one lazily created future, so cancelling that view cannot cancel the shared future.
            // Once the pipeline is closed and idle, the combined close futures of both stages are
            // mapped to a single Void result.
            if (!this.closed || this.processing) {
                if (this.closeFuture == null) {
                    this.closeFuture = CallbackFutures.getFuture(new CallbackAdapter(this, 0));
                }
                return FutureUtils.nonCancelling(this.closeFuture);
            }
            CancellableTask<List<Void>> future = this.pendingFutures;
            ToVoidFunction flyweight = ToVoidFunction.INSTANCE;
            Executor executor = ExecutorUtils.defaultExecutor();
            return FutureUtils.transform(future, new AsyncFunctionWrapper(flyweight), executor);
        }
    }

    @Override
    public void configureImageReader(Size size) {
        // The intermediate reader takes maxImages as its buffer count. Format 35 here must match
        // the format announced to the input processor on the next line.
        ImageReaderProxy readerProxy = new ImageReaderProxy(ImageReader.newInstance(size.getWidth(), size.getHeight(), 35, this.maxImages));
        this.imageReaderProxy = readerProxy;
        this.inputProcessor.onOutputSurface(readerProxy.getSurface(), 35);
        this.inputProcessor.configureImageReader(size);
        this.outputProcessor.configureImageReader(size);
        this.imageReaderProxy.setOnImageAvailableListener(new ProcessorCallback(this), ExecutorUtils.defaultExecutor());
    }

    @Override
    public void onImageBundle(ImageBundle bundle) {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            // This is set under the lock so that closeImageResources sees the in-flight bundle and
            // keeps the reader open.
            this.processing = true;
        }
        // Only the first capture id is read, so an empty id list fails here. checkState requires
        // that image to be ready, so get() does not block.
        Future future = bundle.getImageFuture((Integer) bundle.getCaptureIds().get(0));
        Checks.checkState(future.isDone());
        try {
            this.currentImage = ((ImageHandle) future.get()).getImageInfo();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalArgumentException("Can not successfully extract ImageProxy from the ImageProxyBundle.");
        }
        this.inputProcessor.onImageBundle(bundle);
    }

    @Override
    public void onOutputSurface(Surface surface, int format) {
        this.outputProcessor.onOutputSurface(surface, format);
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
        }
        this.inputProcessor.close();
        this.outputProcessor.close();
        closeImageResources();
    }

    public final void closeImageResources() {
        boolean closed;
        boolean processing;
        CallbackFutures.Completer<Void> completer;
        synchronized (this.lock) {
            closed = this.closed;
            processing = this.processing;
            completer = this.closeCompleter;
            // The reader is closed only when the pipeline is both closed and idle. This check runs
            // inside the lock, so no new bundle can flip processing in between.
            if (closed && !this.processing) {
                this.imageReaderProxy.close();
            }
        }
        // The listener is registered on pendingFutures outside the lock, and only when a completer
        // exists.
        if (closed && !processing && completer != null) {
            this.pendingFutures.addListener(new androidx.activity.c_2(completer, 3), ExecutorUtils.defaultExecutor());
        }
    }

    public CaptureProcessorPipeline(ProcessorStage inputProcessor, int maxImages, ProcessorStage outputProcessor, Executor executor) {
        this.inputProcessor = inputProcessor;
        this.outputProcessor = outputProcessor;
        // Both stages' close futures are collected once, at construction. The cast means the
        // output processor must be a YuvToJpegConverter, or construction throws
        // ClassCastException.
        this.pendingFutures = FutureUtils.allAsList(new ArrayList<>(Arrays.asList(new CancellableTask[]{inputProcessor.getCloseFuture(), ((YuvToJpegConverter) outputProcessor).getCloseFuture()})));
        this.executor = executor;
        this.maxImages = maxImages;
    }
}
