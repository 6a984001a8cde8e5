/*
 * Runnable that CropAdapter.onBindViewHolder posts to a row's root view. When run, it starts
 * bindCropItemJob in a Default-dispatcher coroutine, passing the holder, adapter, page and
 * position captured at bind time.
 */
package app.batch2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import lite.fast.scanner.room.database.Entities.ImageController;

public final class CropRunnable implements Runnable {

    public CropRunnable(CropAdapter.CropHolder cropHolder, CropAdapter cropAdapter, ImageController imageController, int i) {
        holder = cropHolder;
        owner = cropAdapter;
        controller = imageController;
        position = i;
    }

    public final void run() {
        CropAdapter.CropHolder holder1 = this.holder;
        CropAdapter cropAdapter = this.owner;
        ImageController imageController = this.controller;
        int i = this.position;

        // These checks throw NullPointerException if any captured reference is null, before any
        // coroutine is started.
        Intrinsics.checkNotNullParameter(holder1, "$this_run");
        Intrinsics.checkNotNullParameter(cropAdapter, "this$0");
        Intrinsics.checkNotNullParameter(imageController, "$information");
        // Each run makes a new scope, and the returned Job is dropped.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BindCropItemJobKt.bindCropItemJob(scope, holder1, cropAdapter, imageController, i, continuation));
    }

    public final CropAdapter.CropHolder holder;

    public final CropAdapter owner;
    public final ImageController controller;
    /**
     * Adapter position at bind time, passed through unchanged.
     */
    public final int position;
}
