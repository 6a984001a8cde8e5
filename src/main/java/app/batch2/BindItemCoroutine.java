/*
 * Filters a page bitmap that is already loaded, then shows the result in the row. onBindViewHolder
 * passes this to launch on the Default dispatcher. launch calls invoke, which uses create to copy
 * the page and holder into a new instance bound to the coroutine's scope, and then runs
 * invokeSuspend. That body applies the page's filter and launches ShowBitmapCoroutine on the main
 * dispatcher as a child, so cancelling the holder's bindJob before the display runs also drops the
 * display.
 */
package app.batch2;

import android.graphics.Bitmap;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;





import fast.scan.FilterScanner;



import lite.fast.scanner.room.database.Entities.ImageController;

@DebugMetadata(
        c = "lite.fast.scanner.pdf.reader.Adapters.BatchFilterAdapter$BatchFilterHolder$bindItem$1$2",
        f = "BatchFilterAdapter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BindItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public BindItemCoroutine(ImageController imageController, BatchFilterAdapter.BatchFilterHolder batchFilterHolder, Continuation<? super BindItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        controller = imageController;
        holder = batchFilterHolder;
    }

    public Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit. Nothing in it suspends, so it returns Unit.INSTANCE
        // unless filtering throws.
        return ((BindItemCoroutine) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BindItemCoroutine bindItemCoroutine = new BindItemCoroutine(controller, holder, (Continuation<? super BindItemCoroutine>) continuation);
        // The scope must be stored before invokeSuspend runs, because the body casts it to
        // CoroutineScope to launch the display step.
        bindItemCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) bindItemCoroutine;
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        FilterScanner filterScanner = FilterScanner.INSTANCE;
        Bitmap bitmap = this.controller.getBitmap();
        // The adapter launches this only when getBitmap() is non-null. If the bitmap were null,
        // checkNotNull would throw NullPointerException.
        Intrinsics.checkNotNull(bitmap);
        // The stored bitmap is used as it is. Unlike ChangeFilterCoroutine, no flip is applied
        // here, whatever the flip type.
        Bitmap filteredBitmap = filterScanner.applyFilter(bitmap, this.controller.getFilterPosition());
        // The bitmap is shown from a separate coroutine on the main dispatcher, while the
        // filtering stays in this one.
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowBitmapCoroutine(this.holder, filteredBitmap, null));
        return Unit.INSTANCE;
    }

    public final ImageController controller;

    public final BatchFilterAdapter.BatchFilterHolder holder;

    // Set only by create; it is null on the instance the adapter constructs directly.
    public Object scope;

    // Main-thread step that hides the row's progress bar and puts the filtered bitmap into
    // imgFilter.
    @DebugMetadata(
            c = "lite.fast.scanner.pdf.reader.Adapters.BatchFilterAdapter$BatchFilterHolder$bindItem$1$2$1$1",
            f = "BatchFilterAdapter.kt",
            l = {},
            m = "invokeSuspend"
    )
    public static final class ShowBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        public final BatchFilterAdapter.BatchFilterHolder holder;

        public final Bitmap bitmap;

        public ShowBitmapCoroutine(BatchFilterAdapter.BatchFilterHolder batchFilterHolder, Bitmap bitmap, Continuation<? super ShowBitmapCoroutine> continuation) {
            super(2, (Continuation) continuation);
            holder = batchFilterHolder;
            this.bitmap = bitmap;
        }

        public Object invoke(Object obj, Object obj2) {
            return ((ShowBitmapCoroutine) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each start gets a fresh instance holding the same holder and bitmap.
            return (Continuation<Unit>) (Continuation) new ShowBitmapCoroutine(this.holder, this.bitmap, (Continuation<? super BindItemCoroutine.ShowBitmapCoroutine>) continuation);
        }

        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            ProgressBar progress = (ProgressBar) this.holder.binding.progress;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
            progress.setVisibility(View.GONE);
            ((AppCompatImageView) this.holder.binding.imgFilter).setImageBitmap(this.bitmap);
            return Unit.INSTANCE;
        }
    }
}
