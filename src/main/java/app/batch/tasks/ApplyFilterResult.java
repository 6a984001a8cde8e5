/*
 * Coroutine block run once a filter has been applied to one page of the batch. It clears the
 * screen's changed flag, selects that position in the list adapter, then recycles the bitmap it
 * was given. invoke and create each build a fresh copy from the same screen, position and bitmap.
 * invoke runs that copy at once and returns Unit rather than a suspension marker.
 */
package app.batch.tasks;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import app.batch2.BatchDetailAdapter;
import app.ui.list.BatchItemViewHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import lite.fast.scanner.pdf.reader.ui.BatchScreen;

@DebugMetadata(c = "lite.fast.scanner.pdf.reader.ui.BatchScreen$applyFilter$2", f = "BatchScreen.kt", l = {}, m = "invokeSuspend")
public final class ApplyFilterResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int position;
    public final Bitmap bitmap;
    public final BatchScreen screen;

    public ApplyFilterResult(BatchScreen batchScreen, int i, Bitmap bitmap, Continuation<? super ApplyFilterResult> continuation) {
        super(2, (Continuation) continuation);

        this.screen = batchScreen;
        this.position = i;
        this.bitmap = bitmap;
    }




    @Override
    public Object invoke(Object p1, Object p2) {
        ApplyFilterResult continuation = new ApplyFilterResult(screen, position, bitmap, (Continuation<? super ApplyFilterResult>) p2);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ApplyFilterResult(screen,position,bitmap,(Continuation<? super ApplyFilterResult>) completion);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        ResultKt.throwOnFailure(result);
        screen.setChanged(false);
        // findViewHolderForAdapterPosition returns null when the row at that position has no
        // laid-out holder, for instance when it is scrolled out of view. The code then falls back
        // to selecting by position alone.
        RecyclerView.ViewHolder adapterView = this.screen.getListBinding().recyclerBatch.findViewHolderForAdapterPosition(position);
        if (adapterView != null)
        {
            BatchDetailAdapter batchDetailAdapter = screen.getAdapter();
            if (batchDetailAdapter != null) {
                // The cast assumes every holder in recyclerBatch is a BatchItemViewHolder.
                batchDetailAdapter.selectItem((BatchItemViewHolder) adapterView,position);
            }
        }
        else
        {
            BatchDetailAdapter batchDetailAdapter = screen.getAdapter();
            if (batchDetailAdapter != null) {
                batchDetailAdapter.selectAt(position);
            }
        }


        // Recycling comes last, once selection is done; after it the bitmap's pixels are freed and
        // it can no longer be drawn.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return Unit.INSTANCE;
    }
}
