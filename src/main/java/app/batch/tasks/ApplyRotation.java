/*
 * Runs the single-page rotation on the main thread: it closes any open save dialog, shows a
 * rotating message dialog, advances the rotate view's angle by 90 degrees and dismisses that
 * dialog again. RotateImageTask launches it on the main dispatcher. The screen's saveDialog field
 * is shared state: this body replaces it and then dismisses it before returning.
 */
package app.batch.tasks;

import android.app.AlertDialog;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen;
import kotlin.ResultKt;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import utils.AppUtils;

@DebugMetadata(
   c = "lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen$implementationRotation$2$1",
   f = "SingleProcessingScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ApplyRotation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SingleProcessingScreen screen;

   public ApplyRotation(SingleProcessingScreen screen, Continuation<? super ApplyRotation> completion) {
      super(2, (Continuation) completion);
      this.screen = screen;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ApplyRotation(this.screen, (Continuation) completion);
   }

   @Override
   public Object invoke(Object value, Object completion) {
      ApplyRotation task = new ApplyRotation(this.screen, (Continuation) completion);
      task.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // A dialog left open by an earlier action is closed first, because saveDialog is about to be
      // overwritten with the rotating message.
      AlertDialog dialog = this.screen.saveDialog;
      if (dialog != null) {
         AppUtils.dismissDialog(dialog);
      }

      SingleProcessingScreen target = this.screen;
      String message = target.getString(R.string.Rotating);
      target.saveDialog = AppUtils.showMessageDialog(target, message);
      // Turn the image a further quarter turn
      int rot = this.screen.getBinding().rotateView.getAngle() % 360 + 90;
      target = this.screen;
      // The new angle is kept in rotation as well as in the view.
      target.rotation = rot;
      target.getBinding().rotateView.setAngle(rot);
      // Read back from the field, so the dialog dismissed is the one just shown; nothing suspends
      // in between, so it is up only while this body runs.
      dialog = this.screen.saveDialog;
      if (dialog != null) {
         AppUtils.dismissDialog(dialog);
      }

      return Unit.INSTANCE;
   }
}
