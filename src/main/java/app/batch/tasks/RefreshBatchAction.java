/*
 * Refreshes the batch screen on the main thread. It fills the action bar title and subtitle from
 * the batch folder record, gives the adapter the new item list, cancels the screen's previous job,
 * then calls BatchScreen.loadBatchItems with the folder's lastModified value and the same list. A
 * missing title bar, adapter or job is skipped, not treated as an error.
 */
package app.batch.tasks;

import java.util.ArrayList;

import app.batch2.BatchDetailAdapter;
import app.compat.CommonUtils;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.appcompat.app.ActionBar;
import kotlinx.coroutines.Job;
import lite.fast.scanner.room.database.Entities.FileRecord;
import lite.fast.scanner.room.database.Entities.FolderRecord;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import lite.fast.scanner.pdf.reader.ui.BatchScreen;
import kotlin.ResultKt;

@DebugMetadata(
   c = "lite.fast.scanner.pdf.reader.ui.BatchScreen$refreshBatch$1$1$1$1$1",
   f = "BatchScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RefreshBatchAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BatchScreen screen;
   public final FolderRecord batch;
   public final ArrayList<FileRecord> items;

   public RefreshBatchAction(BatchScreen screen, FolderRecord batch, ArrayList<FileRecord> items, Continuation<? super RefreshBatchAction> completion) {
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
      ResultKt.throwOnFailure($result);
      ActionBar infoHelper = this.screen.getTitleBar();
      if (infoHelper != null) {
         // The title is the record's mode field; the subtitle below is its createdTime, formatted
         // by CommonUtils.formatDate.
         infoHelper.setTitle(this.batch.mode);
      }

      infoHelper = this.screen.getTitleBar();
      if (infoHelper != null) {
         infoHelper.setSubtitle(CommonUtils.formatDate(this.batch.createdTime));
      }

      BatchDetailAdapter it = this.screen.getAdapter();
      if (it != null) {
         it.setItems(this.items);
      }

      // The earlier job is cancelled before loadBatchItems runs, so it is told to stop before the
      // next load begins.
      Job job = this.screen.getLastJob();
      if (job != null) {
         job.cancel(null);
      }

      BatchScreen screen = this.screen;
      // This folder comes from screen.getFolder(), not from the batch record passed to this step;
      // the list is the same one the adapter just received.
      BatchScreen.loadBatchItems(screen, screen.getFolder().lastModified, this.items);
      return Unit.INSTANCE;
   }
}
