package app.batch2;

import android.graphics.Bitmap;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import app.compat.CoroutineLauncher;
import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;
import app.eventloop.CoroutineDispatcher;
import app.eventloop.CoroutineScope;

import checks.Intrinsics;

import continuations.Continuation;

import core.Unit2;

import dispatch.DispatcherHolder;

import fast.scan.FilterScanner;

import function.Function2;

import helpers.ResultBuilder;

import lite.fast.scanner.room.database.Entities.ImageController;

/**
 * Launched by BatchFilterAdapter only after it sees a non-null bitmap. It applies the item's
 * stored filter, then shows the result from another coroutine.
 */
@DebugMetadata(
        c = "lite.fast.scanner.pdf.reader.Adapters.BatchFilterAdapter$BatchFilterHolder$bindItem$1$2",
        f = "BatchFilterAdapter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BindItemCoroutine extends SuspendLambda implements Function2 {

    public BindItemCoroutine(ImageController imageController, BatchFilterAdapter.BatchFilterHolder batchFilterHolder, Continuation<? super BindItemCoroutine> continuation) {
        super(2, continuation);
        controller = imageController;
        holder = batchFilterHolder;
    }

    public Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create and runs it once, with Unit as the resume
        // value.
        return ((BindItemCoroutine) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit2.INSTANCE);
    }

    public final Continuation<Unit2> create(Object obj, Continuation<?> continuation) {
        BindItemCoroutine bindItemCoroutine = new BindItemCoroutine(controller, holder, (Continuation<? super BindItemCoroutine>) continuation);
        // The receiving scope is kept so the display coroutine can be launched in that same scope.
        bindItemCoroutine.scope = obj;
        return (Continuation<Unit2>) (Continuation) bindItemCoroutine;
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value carries a failure, before any image work starts.
        ResultBuilder.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        FilterScanner filterScanner = FilterScanner.INSTANCE;
        Bitmap bitmap = this.controller.getBitmap();
        // The bitmap was non-null when onBindViewHolder checked it just before launching.
        Intrinsics.f(bitmap);
        // filterPosition is read at this point, so a change made after the launch can already be
        // visible.
        Bitmap filteredBitmap = filterScanner.applyFilter(bitmap, this.controller.getFilterPosition());
        // The bitmap is shown from a separate coroutine on DispatcherHolder.dispatcher, while the
        // filtering stays in this one.
        CoroutineLauncher.launch((CoroutineScope)coroutineScope, (CoroutineDispatcher) DispatcherHolder.dispatcher, 0, new ShowBitmapCoroutine(this.holder, filteredBitmap, (Continuation) null), 2, (Object) null);
        return Unit2.INSTANCE;
    }

    public final ImageController controller;

    public final BatchFilterAdapter.BatchFilterHolder holder;

    public Object scope;

    @DebugMetadata(
            c = "lite.fast.scanner.pdf.reader.Adapters.BatchFilterAdapter$BatchFilterHolder$bindItem$1$2$1$1",
            f = "BatchFilterAdapter.kt",
            l = {},
            m = "invokeSuspend"
    )
    public static final class ShowBitmapCoroutine extends SuspendLambda implements Function2 {

        public final BatchFilterAdapter.BatchFilterHolder holder;

        public final Bitmap bitmap;

        public ShowBitmapCoroutine(BatchFilterAdapter.BatchFilterHolder batchFilterHolder, Bitmap bitmap, Continuation<? super ShowBitmapCoroutine> continuation) {
            super(2, continuation);
            holder = batchFilterHolder;
            this.bitmap = bitmap;
        }

        public Object invoke(Object obj, Object obj2) {
            return ((ShowBitmapCoroutine) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit2.INSTANCE);
        }

        public final Continuation<Unit2> create(Object obj, Continuation<?> continuation) {
            // No scope is stored, because this coroutine launches nothing further.
            return (Continuation<Unit2>) (Continuation) new ShowBitmapCoroutine(this.holder, this.bitmap, (Continuation<? super BindItemCoroutine.ShowBitmapCoroutine>) continuation);
        }

        public final Object invokeSuspend(Object obj) {
            ResultBuilder.throwOnFailure(obj);
            ProgressBar progress = (ProgressBar) this.holder.binding.progress;
            Intrinsics.h(progress, "binding.progress");
            // The progress bar is hidden before the image is set, so the spinner never overlaps
            // the result.
            ResultBuilder.gone(progress);
            ((AppCompatImageView) this.holder.binding.imgFilter).setImageBitmap(this.bitmap);
            return Unit2.INSTANCE;
        }
    }
}
