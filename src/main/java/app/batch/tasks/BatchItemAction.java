package app.batch.tasks;

import app.compat.CoroutineLauncher;
import app.eventloop.Dispatchers;
import app.model.ScanOptions;
import function.Function1;
import lambda.Lambda;
import lang.Unit;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

public final class BatchItemAction extends Lambda implements Function1 {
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
            // The delete runs on Dispatchers.DEFAULT.
            CoroutineLauncher.launch$default(activity, Dispatchers.DEFAULT, 0, new DeleteCurrentItemTask(activity, item, null), 2, null);
         }
      }

      return Unit.INSTANCE;
   }
}
