/*
 * Opens the cropping screen for the page the batch detail pager is showing. It shows a processing
 * dialog and reads a copy of the current item, wrapping both steps in a Result so that a failure
 * is logged and the dialog dismissed instead of thrown. When the item exists and both its
 * grayscale and autoCrop flags are set, CroppingScreen is started through the activity's edit
 * launcher; otherwise a processing_running toast is shown.
 */
package app.batch.tasks;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.compat.CommonUtils;
import lite.fast.scanner.room.database.Entities.FileRecord;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Result;
import kotlin.Unit;
import lite.fast.scanner.pdf.reader.ui.BatchDetail;
import lite.fast.scanner.pdf.reader.ui.CroppingScreen;
import kotlin.ResultKt;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import utils.AppUtils;

public final class OpenCroppingTask extends Lambda<Unit> implements Function0<Unit> {
   public final BatchDetail detail;

   public OpenCroppingTask(BatchDetail detail) {
      super(0);
      this.detail = detail;
   }

   @Override
   public Unit invoke() {
      BatchDetail $this$launchCatching = this.detail;
      Object result;

      // Any throwable from showing the dialog or looking up the item becomes a Result.Failure, so
      // the dialog is dismissed on both the success path and the failure path below.
      try {
         String message = $this$launchCatching.getString(R.string.processing);
         $this$launchCatching.setDialog(AppUtils.showMessageDialog($this$launchCatching, message));
         result = $this$launchCatching.getAdapter().getItemCopy($this$launchCatching.getBindingContent().pagerBatchDetail.getCurrentItem());
      } catch (Throwable error) {
         result = ResultKt.createFailure(error);
      }

      $this$launchCatching = this.detail;
      if (!(result instanceof Result.Failure)) {
         FileRecord item = (FileRecord) result;
         AlertDialog dialog = $this$launchCatching.getDialog();
         if (dialog != null) {
            AppUtils.dismissDialog(dialog);
         }

         // A null item (no page at the current position) only dismisses the dialog.
         if (item != null) {
            // Only a page whose processing has finished can be opened for cropping
            if (item.grayscale && item.autoCrop) {
               Intent intent = new Intent($this$launchCatching, CroppingScreen.class);
               // The extras carry the item's endTime, its lastScanTime and the whole record under
               // these keys; IsFromBatch is copied from this activity's own intent and defaults to
               // false.
               intent.putExtra("upperFolderId", item.endTime);
               intent.putExtra("IsFromBatch", $this$launchCatching.getIntent().getBooleanExtra("IsFromBatch", false));
               intent.putExtra("FileId", item.lastScanTime);
               intent.putExtra("FileInformation", item);
               ActivityResultLauncher<Intent> launcher = $this$launchCatching.editLauncher;
               // If editLauncher has not been set, nothing opens, though the dialog has already
               // been dismissed.
               if (launcher != null) {
                  launcher.launch(intent, null);
               }
            } else {
               String message = $this$launchCatching.getString(R.string.processing_running);
               CommonUtils.showToast($this$launchCatching, message);
            }
         }
      }

      $this$launchCatching = this.detail;
      // This branch and the one above are exclusive: result holds either the item or a
      // Result.Failure.
      Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
      if (failure != null) {
         failure.printStackTrace();
         AlertDialog dialog = $this$launchCatching.getDialog();
         if (dialog != null) {
            AppUtils.dismissDialog(dialog);
         }
      }

      return Unit.INSTANCE;
   }
}
