/*
 * Callback bound to a BatchCropping screen that receives a Boolean and acts only when it is true.
 * It takes the ViewPager2's current holder and position, reads the matching ImageController from
 * the pager adapter and removes its image and editing files. It then launches
 * BatchCroppingCoroutine on the IO dispatcher, with the screen as the coroutine scope. On false,
 * or with no current holder, nothing happens.
 */
package lite.fast.scanner.pdf.reader.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.viewpager2.widget.ViewPager2;

import java.io.File;

import kotlin.jvm.functions.Function1;

import lite.fast.scanner.room.database.Entities.ImageController;

import kotlinx.coroutines.Dispatchers;

import app.batch2.CropAdapter;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class BatchImageDeleteHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final BatchCropping $this_apply;

    public BatchImageDeleteHandler(BatchCropping batchCropping) {
        super(1);
        this.$this_apply = batchCropping;
    }

    @Override
    public Unit invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException here.
        boolean selected = ((Boolean) obj).booleanValue();
        if (selected) {
            BatchCropping batchCropping = this.$this_apply;
            int defaultPosition = BatchCropping.DEFAULT_POSITION;
            ViewPager2 viewPager2 = batchCropping.getBinding().pagerBatchDetail;

            final BatchCropping $this = this.$this_apply;

            // With no holder bound for the current page, neither the files nor the list are
            // touched.
            CropAdapter.CropHolder holder = $this.getCurrentHolder(viewPager2);
            if (holder != null) {
                int currentPosition = viewPager2.getCurrentItem();
                // removes the files of the shown image before the background update
                ImageController controller = $this.getPagerAdapter().items.get(currentPosition);
                File file = new File(controller.getImagePath());
                File file1 = new File(controller.getPathImageEditing());
                // Each path is checked on its own, so a missing editing copy does not stop the
                // original from being removed; delete's result is ignored.
                if (file.exists()) {
                    file.delete();
                }
                if (file1.exists()) {
                    file1.delete();
                }
                // The coroutine receives the same controller and pager, so it works on the item
                // whose files were just removed.
                BuildersKt.launch($this, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new BatchCroppingCoroutine($this, controller, viewPager2).invoke(scope, continuation));
            }
        }
        return Unit.INSTANCE;
    }
}
