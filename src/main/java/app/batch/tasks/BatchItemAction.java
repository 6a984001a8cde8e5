package app.batch.tasks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.model.ScanOptions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

public final class BatchItemAction extends Lambda<Unit> implements Function1<Object, Unit> {
   public final BatchDetail detail;

   public BatchItemAction(BatchDetail detail) {
      super(1);
      this.detail = detail;
   }

   @Override
   public Object invoke(Object value) {
      // Skipped while the activity is finishing.
      if (!this.detail.isFinishing()) {
         BatchDetail activity = this.detail;
         // The page is read when the callback runs, not when the dialog opened; a null item
         // deletes nothing.
         ScanOptions item = activity.adapter.getItem(activity.getContentBinding().viewPager.getCurrentItem());
         if (item != null) {
            // The delete runs on Dispatchers.getDefault().
            BuildersKt.launch(activity, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new DeleteCurrentItemTask(activity, item, null));
         }
      }

      return Unit.INSTANCE;
   }
}
