/*
 * Finishes sharing a batch as PDF on the main thread. It ends any active action mode, hands the
 * PDF files to FileKt.shareFilesAsPdf with the batch screen as context, and dismisses the screen's
 * dialog. SharePdfTask launches it on the main dispatcher after adding the new PDF to the list it
 * passes in.
 */
package app.batch.tasks;

import android.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;

import androidx.appcompat.view.ActionMode;
import app.compat.ActionModesKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.gallery.importer.FileKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import lite.fast.scanner.pdf.reader.ui.BatchScreen;
import kotlin.ResultKt;
import utils.AppUtils;

@DebugMetadata(
   c = "lite.fast.scanner.pdf.reader.ui.BatchScreen$shareBatchImagesAsPdf$2$2",
   f = "BatchScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShareCleanup extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BatchScreen screen;
   public final ArrayList<File> files;

   public ShareCleanup(BatchScreen screen, ArrayList<File> files, Continuation<? super ShareCleanup> completion) {
      super(2, (Continuation) completion);
      this.screen = screen;
      this.files = files;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ShareCleanup(this.screen, this.files, (Continuation) completion);
   }

   @Override
   public Object invoke(Object value, Object completion) {
      ShareCleanup task = new ShareCleanup(this.screen, this.files, (Continuation) completion);
      task.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // The action mode is read from a shared accessor, not from this screen, so whichever mode is
      // recorded there is the one finished.
      ActionMode actionMode = ActionModesKt.getActionMode();
      if (actionMode != null) {
         actionMode.finish();
      }

      FileKt.shareFilesAsPdf(this.screen, this.files);
      // The dialog is dismissed only after the share call returns, so it stays up while the share
      // is being started.
      AlertDialog dialog = this.screen.getDialog();
      if (dialog != null) {
         AppUtils.dismissDialog(dialog);
      }

      return Unit.INSTANCE;
   }
}
