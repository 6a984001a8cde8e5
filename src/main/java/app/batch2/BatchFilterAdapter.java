/*
 * Shows each page of a batch in a RecyclerView row with its filter and rotation applied, doing
 * bitmap work on background coroutines and view updates on the main dispatcher. onCreateViewHolder
 * binds the row views into a BatchFilterHolder. onBindViewHolder sets the row's rotation, cancels
 * the holder's previous job and starts a new one: BindFilterCoroutine when the page has no bitmap
 * yet, BindItemCoroutine when it has one. changeFilter stores a new filter index on the page and
 * starts ChangeFilterCoroutine, which flips and filters the bitmap before a nested main-thread
 * coroutine hides the progress bar and shows the result. The items list is shared by the adapter
 * and its holders.
 */
package app.batch2;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import bindings.BatchFilterItemBinding;





import fast.scan.FilterScanner;
import fast.scan.ImageProcessing;



import java.util.ArrayList;
import java.util.concurrent.CancellationException;


import lite.fast.scanner.pdf.reader.views.RotateLayout;
import lite.fast.scanner.room.database.Entities.ImageController;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * This class handles displaying images in a RecyclerView and applying filters or rotations to these images.
 */
public final class BatchFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Pages in display order, and its size is the item count. changeFilter writes filter indexes
     * back into this list, so holders and adapter always see the same page objects.
     */
    public final ArrayList<ImageController> items;

    public BatchFilterAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // i holds the ID currently being looked up, so the exception below names the first missing
        // view. For example, if imgFilter is absent, i is R.id.imgFilter when the checks stop.
        int i = R.id.filterRecycler;
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.batch_filter_item, viewGroup, false);
        final RecyclerView filterRecycler = ViewBindings.findChildViewById(inflate, R.id.filterRecycler);
        if (filterRecycler != null) {
            i = R.id.imgFilter;
            final AppCompatImageView imgFilter = ViewBindings.findChildViewById(inflate, R.id.imgFilter);
            if (imgFilter != null) {
                i = R.id.layout;
                final ConstraintLayout layout = ViewBindings.findChildViewById(inflate, R.id.layout);
                if (layout != null) {
                    i = R.id.progress;
                    final ProgressBar progress = ViewBindings.findChildViewById(inflate, R.id.progress);
                    if (progress != null) {
                        i = R.id.rotateLayout;
                        final RotateLayout rotateLayout = ViewBindings.findChildViewById(inflate, R.id.rotateLayout);
                        if (rotateLayout != null) {
                            // Reached only when all five child views were found; any null falls
                            // through to the exception.
                            BatchFilterItemBinding binding = new BatchFilterItemBinding((ConstraintLayout) inflate, filterRecycler, imgFilter, layout, progress, rotateLayout);
                            return new BatchFilterHolder(binding);
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID left in i into its resource name for the message.
        final String s = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(s);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int n) {
        // The cast relies on onCreateViewHolder, which only builds BatchFilterHolder.
        BatchFilterAdapter.BatchFilterHolder viewHolder2 = (BatchFilterAdapter.BatchFilterHolder) viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder2, "holder");
        Object obj = this.items.get(n);
        Intrinsics.checkNotNullExpressionValue(obj, "imageDetailList[position]");
        ImageController imageDetail = (ImageController) obj;
        BatchFilterAdapter owner = this;

        ((RotateLayout) viewHolder2.binding.rotateLayout).setAngle(imageDetail.getAngle());
        // A holder is reused for different positions. Cancelling its last job also cancels any
        // child that job launched in its own scope, as BindItemCoroutine does for its display
        // step.
        if (viewHolder2.bindJob != null) {
            viewHolder2.bindJob.cancel((CancellationException) null);
        }
        if (imageDetail.getBitmap() == null) {
            // The job from the previous bind of this holder is cancelled above, so an older
            // bitmap does not replace this one.
            viewHolder2.bindJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BindFilterCoroutine(scope, viewHolder2, imageDetail, owner, n).invoke(continuation));
        } else {
            // The page already has a bitmap, so only the filter at getFilterPosition needs
            // applying. The job is kept in bindJob so the next bind of this holder can cancel it.
            viewHolder2.bindJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindItemCoroutine(imageDetail, viewHolder2, null));
        }
    }

    /**
     * Row holder. It is an inner class so that changeFilter can reach the adapter's items.
     */
    public final class BatchFilterHolder extends RecyclerView.ViewHolder {

        public BatchFilterHolder(final BatchFilterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each holder gets its own FilterAdapter, built the first time lazyModel is read
            // rather than when the holder is made.
            this.lazyModel = LazyKt.lazy(NewModelSupplier.INSTANCE);
        }

        /**
         * Example: changeFilter(3, 0) sets page 0's filter index to 3, writes the page back at
         * index 0, and filters its bitmap on the Default dispatcher. itemPosition must be a valid
         * index into items. The returned Job goes to the caller; it is not stored in bindJob.
         */
        public final Job changeFilter(final int filterPosition, final int itemPosition) {
            BatchFilterAdapter adapter = BatchFilterAdapter.this;
            Object obj = adapter.items.get(itemPosition);
            Intrinsics.checkNotNullExpressionValue(obj, "imageDetailList[position]");
            final ImageController imageDetail = (ImageController) obj;
            ArrayList<ImageController> items = adapter.items;
            imageDetail.setFilterPosition(filterPosition);
            // set stores the same object that was just modified, so the list ends up holding the
            // updated page.
            items.set(itemPosition, imageDetail);
            return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangeFilterCoroutine(imageDetail, this, null));
        }

        public final Lazy lazyModel;

        /**
         * Last job started by onBindViewHolder for this holder; null until the first bind.
         */
        Job bindJob;

        public final BatchFilterItemBinding binding;

        /**
         * Supplier passed to LazyKt.lazy. The single INSTANCE is shared, but each invoke builds a
         * new FilterAdapter.
         */
        public static final class NewModelSupplier extends Lambda<Object> implements Function0<Object> {
            public NewModelSupplier() {
                super(0);
            }

            public final Object invoke() {
                FilterAdapter filterAdapter = new FilterAdapter();
                return (Object) filterAdapter;
            }

            public static final BatchFilterAdapter.BatchFilterHolder.NewModelSupplier INSTANCE = new BatchFilterAdapter.BatchFilterHolder.NewModelSupplier();
        }

        @DebugMetadata(
                c = "lite.fast.scanner.pdf.reader.Adapters.BatchFilterAdapter$BatchFilterHolder$changeFilter$1$2",
                f = "BatchFilterAdapter.kt",
                l = {},
                m = "invokeSuspend"
        )
        public final class ChangeFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            // Scope handed in by launch through create. invokeSuspend uses it to launch the
            // display step as a child of this coroutine.
            public Object scope;
            public final ImageController controller;
            public final BatchFilterAdapter.BatchFilterHolder holder;

            public ChangeFilterCoroutine(ImageController imageController, BatchFilterAdapter.BatchFilterHolder batchFilterHolder, Continuation<? super BatchFilterHolder.ChangeFilterCoroutine> completion) {
                super(2, (Continuation) completion);
                this.controller = imageController;
                this.holder = batchFilterHolder;
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                // create builds a fresh instance bound to the given scope, then that instance's
                // body runs with a Unit result; no step in it suspends.
                return ((BatchFilterHolder.ChangeFilterCoroutine) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                BatchFilterHolder.ChangeFilterCoroutine changeFilterCoroutine = new BatchFilterHolder.ChangeFilterCoroutine(this.controller, this.holder, (Continuation<? super BatchFilterHolder.ChangeFilterCoroutine>) completion);
                changeFilterCoroutine.scope = value;
                return (Continuation<Unit>) (Continuation) changeFilterCoroutine;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the resumed result is a failure; on a normal start it is Unit.
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Bitmap bitmap;
                // Flip type 1 filters the stored bitmap as it is. Any other value passes it
                // through ImageProcessing.flipBitmap first.
                if (controller.getFlipType() != 1) {
                    ImageProcessing imageProcessing = ImageProcessing.INSTANCE;
                    bitmap = controller.getBitmap();
                    // checkNotNull throws NullPointerException if the page has no bitmap.
                    Intrinsics.checkNotNull(bitmap);
                    bitmap = imageProcessing.flipBitmap(bitmap);
                } else {
                    bitmap = controller.getBitmap();
                }
                FilterScanner filterScanner = FilterScanner.INSTANCE;
                Intrinsics.checkNotNull(bitmap);
                // The filter index comes from the page, as set by changeFilter just before launch.
                Bitmap filteredBitmap = filterScanner.applyFilter(bitmap, controller.getFilterPosition());
                // The bitmap is shown from a separate coroutine on the main dispatcher,
                // while the processing stays here.
                BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowFilteredBitmapCoroutine(this.holder, filteredBitmap, null));
                // Returns before the display step has run, because that step is queued on the main
                // dispatcher.
                return Unit.INSTANCE;
            }

            // Main-thread step that hides the row's progress bar and shows the filtered bitmap. It
            // holds only the holder and the bitmap.
            @DebugMetadata(
                    c = "lite.fast.scanner.pdf.reader.Adapters.BatchFilterAdapter$BatchFilterHolder$changeFilter$1$2$1$1",
                    f = "BatchFilterAdapter.kt",
                    l = {},
                    m = "invokeSuspend"
            )
            public static final class ShowFilteredBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

                public final BatchFilterAdapter.BatchFilterHolder holder;

                public final Bitmap bitmap;

                public ShowFilteredBitmapCoroutine(BatchFilterAdapter.BatchFilterHolder batchFilterHolder, Bitmap bitmap, Continuation<? super BatchFilterHolder.ChangeFilterCoroutine.ShowFilteredBitmapCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                    this.holder = batchFilterHolder;
                    this.bitmap = bitmap;
                }

                public Object invoke(Object obj, Object obj2) {
                    return ((ShowFilteredBitmapCoroutine) (Continuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
                }

                public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                    // A new instance is made for each start. No scope is kept, since this step
                    // launches nothing.
                    return (Continuation<Unit>) (Continuation) new ShowFilteredBitmapCoroutine(this.holder, this.bitmap, (Continuation<? super BatchFilterHolder.ChangeFilterCoroutine.ShowFilteredBitmapCoroutine>) continuation);
                }

                public final Object invokeSuspend(Object obj) {
                    ResultKt.throwOnFailure(obj);
                    ProgressBar progress = (ProgressBar) this.holder.binding.progress;
                    Intrinsics.checkNotNullExpressionValue(progress, "binding.progress");
                    // GONE removes the progress bar from the layout as well as hiding it.
                    progress.setVisibility(View.GONE);
                    ((AppCompatImageView) this.holder.binding.imgFilter).setImageBitmap(this.bitmap);
                    return Unit.INSTANCE;
                }
            }
        }

    }
}
