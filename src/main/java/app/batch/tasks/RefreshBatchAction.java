package app.batch.tasks;

import java.util.ArrayList;

import app.batch2.BatchDetailAdapter;
import app.compat.CommonUtils;
import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;
import app.eventloop.CoroutineJob;
import app.model.FolderScanOptions;
import app.model.ScanOptions;
import coroutine.Continuation;
import function.Function2;
import lang.Unit;
import lite.fast.scanner.pdf.reader.ui.BatchScreen;
import result.ResultBuilder;
import toolbar.FolderInfoHelper;

@DebugMetadata(
   c = "lite.fast.scanner.pdf.reader.ui.BatchScreen$refreshBatch$1$1$1$1$1",
   f = "BatchScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RefreshBatchAction extends SuspendLambda implements Function2 {
   public final BatchScreen screen;
   public final FolderScanOptions batch;
   public final ArrayList<ScanOptions> items;

   public RefreshBatchAction(BatchScreen screen, FolderScanOptions batch, ArrayList<ScanOptions> items, Continuation<? super RefreshBatchAction> completion) {
      super(2, (Continuation) completion);
      this.screen = screen;
      this.batch = batch;
      this.items = items;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new RefreshBatchAction(this.screen, this.batch, this.items, (Continuation) completion);
   }

   @Override
   public Object invoke(Object value, Object completion) {
      RefreshBatchAction task = new RefreshBatchAction(this.screen, this.batch, this.items, (Continuation) completion);
      task.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // There is no suspension point, so the body runs straight through once started.
      ResultBuilder.throwOnFailure($result);
      FolderInfoHelper infoHelper = this.screen.folderInfoHelper;
      // Each screen member may still be null; a missing helper, adapter or job is skipped without
      // error.
      if (infoHelper != null) {
         infoHelper.setMode(this.batch.mode);
      }

      infoHelper = this.screen.folderInfoHelper;
      if (infoHelper != null) {
         infoHelper.setDate(CommonUtils.formatDate(this.batch.createdTime));
      }

      BatchDetailAdapter it = this.screen.adapter;
      if (it != null) {
         it.setItems(this.items);
      }

      // Any running job is cancelled before loadBatchItems is called, so the earlier load is
      // stopped before a new one starts.
      CoroutineJob job = this.screen.job;
      if (job != null) {
         job.cancel(null);
      }

      BatchScreen screen = this.screen;
      // The timestamp comes from the screen's batch field, not from the batch captured by this
      // task.
      BatchScreen.loadBatchItems(screen, screen.batch.lastModified, this.items);
      return Unit.INSTANCE;
   }
}
