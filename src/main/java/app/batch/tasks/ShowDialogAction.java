/*
 * Asks the user to confirm deleting the current batch page: it opens the shared delete dialog with
 * the delete_confirmation text and passes BatchItemAction as the callback that does the delete.
 */
package app.batch.tasks;

import app.gallery.importer.DeleteDialogKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class ShowDialogAction extends Lambda<Unit> implements Function0<Unit> {
   public final BatchDetail detail;

   public ShowDialogAction(BatchDetail detail) {
      super(0);
      this.detail = detail;
   }

   @Override
   public Unit invoke() {
      BatchDetail activity = this.detail;
      DeleteDialogKt.showDeleteDialog(activity, R.string.delete_confirmation, new BatchItemAction(activity));
      return Unit.INSTANCE;
   }
}
