package app.batch.tasks;

import app.gallery.importer.DeleteDialogKt;
import function.Function0;
import lambda.Lambda;
import lang.Unit;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;

public final class ShowDialogAction extends Lambda implements Function0 {
   public final BatchDetail detail;

   public ShowDialogAction(BatchDetail detail) {
      super(0);
      this.detail = detail;
   }

   @Override
   public Object invoke() {
      BatchDetail activity = this.detail;
      // BatchItemAction deletes the page that is current when the user confirms.
      DeleteDialogKt.showDeleteDialogDefault(activity, 0, new BatchItemAction(activity), 1);
      return Unit.INSTANCE;
   }
}
