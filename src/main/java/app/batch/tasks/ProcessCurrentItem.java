/*
 * Starts a main-dispatcher coroutine in the batch detail activity that runs BatchRotateJob for the
 * page the pager is currently showing.
 */
package app.batch.tasks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

public final class ProcessCurrentItem extends Lambda<Unit> implements Function0<Unit> {
   public final BatchDetail detail;

   public ProcessCurrentItem(BatchDetail detail) {
      super(0);
      this.detail = detail;
   }

   @Override
   public Unit invoke() {
      // The position is read once, before the launch, so the job gets the page shown at the moment
      // of the call even if the pager moves later.
      int position = this.detail.getBindingContent().pagerBatchDetail.getCurrentItem();
      BatchDetail activity = this.detail;
      BuildersKt.launch(activity, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new BatchRotateJob(activity, position).invoke(continuation));
      return Unit.INSTANCE;
   }
}
