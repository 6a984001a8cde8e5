/*
 * Confirmation callback for the delete dialog opened by ShowDialogAction. It looks up the page the
 * batch detail pager is showing and starts a coroutine that deletes it through
 * DeleteCurrentItemTask; the argument passed to invoke is ignored.
 */
package app.batch.tasks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import lite.fast.scanner.room.database.Entities.FileRecord;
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
   public Unit invoke(Object value) {
      // No coroutine is started once the activity is finishing.
      if (!this.detail.isFinishing()) {
         BatchDetail activity = this.detail;
         FileRecord item = activity.getAdapter().getItemCopy(activity.getBindingContent().pagerBatchDetail.getCurrentItem());
         // getItemCopy can give null for the current position; then nothing is deleted.
         if (item != null) {
            // The delete runs on Dispatchers.getDefault().
            BuildersKt.launch(activity, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> DeleteCurrentItemTask.run(scope, activity, item, continuation));
         }
      }

      return Unit.INSTANCE;
   }
}
