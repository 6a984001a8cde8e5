package app.batch.tasks;

import app.compat.CoroutineLauncher;
import dispatch.DispatcherHolder;
import function.Function0;
import lambda.Lambda;
import lang.Unit;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

public final class ProcessCurrentItem extends Lambda implements Function0 {
   public final BatchDetail detail;

   public ProcessCurrentItem(BatchDetail detail) {
      super(0);
      this.detail = detail;
   }

   @Override
   public Object invoke() {
      // The position is read now, so the job works on the page that was current when this ran,
      // even if the pager moves later.
      int position = this.detail.getContentBinding().viewPager.getCurrentItem();
      BatchDetail activity = this.detail;
      CoroutineLauncher.launch$default(activity, DispatcherHolder.MAIN, 0, new BatchRotateJob(activity, position, null), 2, null);
      return Unit.INSTANCE;
   }
}
